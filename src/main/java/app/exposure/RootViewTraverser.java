/*
 * Walks the top level of exposure tracking. It ignores the view it is given and instead gathers
 * the distinct visible root views of all registered tracked views, ordered by z. It passes each
 * root to the visitor together with the delegate traverser.
 */
package app.exposure;

import android.view.View;

import androidx.annotation.NonNull;

import tracker.DeviceInfo;
import tracker.Effect;
import tracker.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

import monitor.TrackedView;
import registry.ViewRegistry;

/**
 * 根视图遍历器
 */

public class RootViewTraverser implements ExposureTraverser {

    public final ExposureTraverser delegate;

    public RootViewTraverser(ExposureTraverser delegate) {
        this.delegate = delegate;
    }

    @Override
    public JSONObject createViewJson(View view) {
        // The view argument is ignored; the result is a zero-sized rectangle tagged with the
        // device id.
        JSONObject json = JsonUtils.createRect(0, 0, 0, 0);
        JsonUtils.putValue(json, DeviceInfo.getId());
        return json;
    }

    @Override
    public void traverse(View root, JSONObject rootJson, ExposureVisitor visitor, boolean checkVisible, boolean checkReset) {
        // root and checkVisible are unused; rootJson becomes the parent JSON for every root view.
        for (View view : collectRootViews()) {
            visitor.visit(view, this.delegate, rootJson, checkReset);
        }
    }

    /**
     * 收集根视图列表，按 Z 排序
     *
     * @return 根视图列表，按照 Z 的升序排列（Z 值相同的保持加入顺序），不重复
     */
    @NonNull
    public ArrayList<View> collectRootViews() {
        ArrayList<View> rootViews = new ArrayList<>();
        ViewRegistry viewRegistry = ViewRegistry.getInstance();
        if (viewRegistry == null) return rootViews;

        Collection<TrackedView> trackedViews = viewRegistry.getTrackedViews();
        // Identity comparison removes duplicate roots shared by several tracked views; for
        // example, two views in one window yield that window's root once.
        IdentityHashMap<View, View> rootViewMap = new IdentityHashMap<>(trackedViews.size() * 2 + 3);
        for (TrackedView tv : trackedViews) {
            View target = tv.getView();
            boolean isViewAvailable = target != null && Effect.isVisible(target);
            if (isViewAvailable) {
                View root = target.getRootView();
                if (root == null) continue;
                if (rootViewMap.containsKey(root)) continue;
                rootViewMap.put(root, root);

                // Fetch and compare z-indices for sorting.
                float layerView = Effect.getZOrder(root);
                int i;
                // Walk back past roots with a higher z so the list stays in ascending order.
                for (i = rootViews.size(); i > 0; i--) {
                    float layerCurrent = Effect.getZOrder(rootViews.get(i - 1));
                    if (layerCurrent <= layerView)
                        break;
                }
                rootViews.add(i, root);
            }
        }
        return rootViews;
    }



}
