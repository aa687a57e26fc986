package app.layout.offset;

import android.util.Pair;
import android.view.ViewGroup;

public final class OffsetFactory {
    public static Pair<Float, Float> create(ViewGroup container, int adapterType) {
        // Only type 11 gets a measured offset; every other type gets none.
        if (adapterType == 11) {
            return new ViewHitOffsetProvider().measureOffset(container);
        }
        return new Pair<>(0f, 0f);
    }
}
