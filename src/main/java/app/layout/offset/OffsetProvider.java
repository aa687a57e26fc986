/*
 * Contract for computing an (x, y) float pair from a view container.
 */
package app.layout.offset;

import android.util.Pair;
import android.view.ViewGroup;

public interface OffsetProvider {
    Pair<Float, Float> measureOffset(ViewGroup container);
}
