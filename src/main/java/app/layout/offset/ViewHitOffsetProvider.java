package app.layout.offset;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import codec.StringCodec;

import util.Geometry;
import util.NameMapper;

public final class ViewHitOffsetProvider implements OffsetProvider {

    public static final String HIT_VIEW_ID_NAME = NameMapper.Companion.map(StringCodec.decode(new byte[]{}, new byte[]{}));

    @Override
    public Pair<Float, Float> measureOffset(ViewGroup container) {
        // Looks the view up by resource name and measures its hit rectangle.
        int hitViewId = container.getContext().getResources().getIdentifier(HIT_VIEW_ID_NAME, StringCodec.decode(new byte[]{}, new byte[]{}), container.getContext().getPackageName());
        float dx = 0f;
        float dy = 0f;
        if (hitViewId > 0) {
            View hitView = container.findViewById(hitViewId);
            if (hitView.isShown()) {
                Rect hitRect = new Rect();
                hitView.getHitRect(hitRect);
                if (!hitRect.isEmpty()) {
                    dx = Geometry.center(hitRect.left, hitRect.right);
                    dy = Geometry.center(hitRect.top, hitRect.bottom);
                }
            }
        }
        return new Pair<>(dx, dy);
    }
}
