package helper;

import android.app.Application;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Bookkeeping of the ad containers ViewAdManager handles: which container belongs to which tag
 * and what state it is in (0 none, 1 shown, 2 filled). It changes no view; a container is only
 * known once it has been registered with {@link #register}, which nothing in the app does, so
 * bindGroup callbacks wait and findGroup finds nothing.
 */
public final class ViewGroupHelper {

    public interface GroupListener {
        void onGroup(Object tag, ViewGroup group);
    }

    public static Application application;
    public static boolean debug;
    public static final Map<Object, GroupListener> listeners = new WeakHashMap<>();
    public static final Map<Object, ViewGroup> groups = new WeakHashMap<>();
    public static final Map<ViewGroup, Integer> states = new WeakHashMap<>();

    public static void init(Application app, boolean debugMode) {
        application = app;
        debug = debugMode;
    }

    public static synchronized void bindGroup(Object tag, GroupListener listener) {
        ViewGroup group = groups.get(tag);
        if (group != null) {
            listener.onGroup(tag, group);
        } else {
            listeners.put(tag, listener);
        }
    }

    public static synchronized void register(Object tag, ViewGroup group) {
        groups.put(tag, group);
        GroupListener listener = listeners.remove(tag);
        if (listener != null) {
            listener.onGroup(tag, group);
        }
    }

    public static synchronized ViewGroup findGroup(int code, Object tag) {
        return groups.get(tag);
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
        groups.values().remove(group);
    }
}
