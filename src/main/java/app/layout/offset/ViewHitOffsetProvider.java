/*
 * Finds one view in the container by a resource name fixed when the class loads and returns the
 * center of its hit rectangle, in its parent's coordinates, as the offset; otherwise (0, 0).
 */
package app.layout.offset;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import decoding.StringDecoder;

import util.NameMapper;

public final class ViewHitOffsetProvider implements OffsetProvider {

    public static final String HIT_VIEW_ID_NAME = NameMapper.Companion.map(StringDecoder.decode(new byte[]{}, new byte[]{}));

    @Override
    public Pair<Float, Float> measureOffset(ViewGroup container) {
        // Looks the view up by resource name and measures its hit rectangle.
        int hitViewId = container.getContext().getResources().getIdentifier(HIT_VIEW_ID_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}), container.getContext().getPackageName());
        float dx = 0f;
        float dy = 0f;
        // getIdentifier returns 0 when no resource matches, which leaves the (0, 0) result.
        if (hitViewId > 0) {
            View hitView = container.findViewById(hitViewId);
            if (hitView != null && hitView.isShown()) {
                Rect hitRect = new Rect();
                hitView.getHitRect(hitRect);
                if (!hitRect.isEmpty()) {
                    // Example: a hit rect spanning 10 to 31 across and 0 to 40 down gives (20.5,
                    // 20.0).
                    dx = hitRect.exactCenterX();
                    dy = hitRect.exactCenterY();
                }
            }
        }
        return new Pair<>(dx, dy);
    }
}
