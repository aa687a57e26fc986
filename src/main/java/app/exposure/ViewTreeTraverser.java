/*
 * Walks one level of a view hierarchy. createViewJson describes a view as a screen rectangle, and
 * traverse hands each direct child of a ViewGroup to the visitor with this traverser, in child
 * order or in ascending z.
 */
package app.exposure;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import tracker.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 视图树遍历器
 */

public class ViewTreeTraverser implements ExposureTraverser {

    /**
     * Reused by every createViewJson call, so concurrent calls on one instance would overwrite
     * each other's coordinates.
     */
    public final int[] location;

    public ViewTreeTraverser() {
        location = new int[2];
    }

    @Override
    public JSONObject createViewJson(View view) {
        // A null view gives a zero rectangle rather than throwing.
        if (view == null) {
            return JsonUtils.createRect(0, 0, 0, 0);
        }

        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(location);
        return JsonUtils.createRect(
                location[0],
                location[1],
                width,
                height
        );
    }

    @Override
    public void traverse(View view, JSONObject viewJson, ExposureVisitor visitor, boolean useZOrder, boolean checkReset) {
        // Leaves have no children, so nothing is visited. Z ordering needs getZ, which is
        // available from API 21.
        if (!(view instanceof ViewGroup)) return;
        ViewGroup viewGroup = (ViewGroup) view;
        if (useZOrder && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            traverseChildrenByZ(viewGroup, viewJson, visitor, checkReset);
        } else {
            traverseChildren(viewGroup, viewJson, visitor, checkReset);
        }
    }

    public final void traverseChildren(ViewGroup parent, JSONObject parentJson, ExposureVisitor visitor, boolean checkReset) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            visitor.visit(child, this, parentJson, checkReset);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void traverseChildrenByZ(ViewGroup parent, JSONObject parentJson, ExposureVisitor visitor, boolean checkReset) {
        // Children are grouped by exact z value and visited group by group in ascending z, keeping
        // child-index order inside a group: z values 1, 0, 1 visit index 1, then 0, then 2.
        HashMap<Float, ArrayList<View>> zGroups = new HashMap<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float z = child.getZ();
            ArrayList<View> zGroup = zGroups.get(z);
            if (zGroup == null) {
                zGroup = new ArrayList<>();
                zGroups.put(z, zGroup);
            }
            zGroup.add(child);
        }

        ArrayList<Float> zList = new ArrayList<>(zGroups.keySet());
        Collections.sort(zList);

        for (float z : zList) {
            ArrayList<View> group = zGroups.get(z);
            for (View child : group) {
                visitor.visit(child, this, parentJson, checkReset);
            }
        }
    }


}
