package helper;

import android.app.Application;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Bookkeeping of the ad containers ViewAdManager handles: what state each container is in (0 none,
 * 1 shown, 2 filled). It changes no view. Nothing in the app registers a container under a tag,
 * so bindGroup callbacks never run and findGroup finds nothing.
 */
public final class ViewGroupHelper {

    public interface GroupListener {
        void onGroup(Object tag, ViewGroup group);
    }

    public static final Map<ViewGroup, Integer> states = new WeakHashMap<>();

    public static void init(Application app, boolean debugMode) {
    }

    public static void bindGroup(Object tag, GroupListener listener) {
    }

    public static ViewGroup findGroup(int code, Object tag) {
        return null;
    }

    public static synchronized void setVisible(ViewGroup group, boolean visible) {
        if (group != null) {
            states.put(group, visible ? 1 : 0);
        }
    }

    public static synchronized void showFill(ViewGroup group, float progress, String label, int code) {
        if (group != null) {
            states.put(group, 2);
        }
    }

    public static synchronized int getType(ViewGroup group) {
        Integer state = states.get(group);
        return state == null ? 0 : state;
    }

    public static synchronized void remove(ViewGroup group) {
        states.remove(group);
    }
}
