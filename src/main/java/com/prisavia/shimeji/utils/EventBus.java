/*
 * A static publish/subscribe hub keyed by String tags. dispatch calls each listener for a tag in
 * list order, on the posting thread. Sticky events are kept per tag and replayed as listeners
 * register, so a late subscriber still sees the last value given to postSticky.
 */
package com.prisavia.shimeji.utils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {

    public static final ConcurrentHashMap<String, CopyOnWriteArrayList<EventListener<?>>> listeners = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Object> stickyEvents = new ConcurrentHashMap<>();

    /**
     * 注册事件监听器
     */
    public static <T> void register(String tag, EventListener<T> listener) {
        if (!listeners.containsKey(tag)) {
            listeners.put(tag, new CopyOnWriteArrayList<>());
        }
        CopyOnWriteArrayList<EventListener<?>> eventListeners = listeners.get(tag);
        if (eventListeners != null) {
            // Duplicate registrations are ignored by equals, but the sticky replay below still
            // runs on every call.
            if(!eventListeners.contains(listener))
            eventListeners.add(listener);
        }
        T stickyEvent = (T) stickyEvents.get(tag);
       // A type mismatch surfaces as a ClassCastException inside onEvent; it is logged rather than
       // propagated.
       if( stickyEvent!=null) {
            try {
                listener.onEvent(stickyEvent);
            } catch (ClassCastException e) {
                System.err.println("Sticky event type mismatch for tag: " + tag);
            }
        }
    }

    /**
     * 取消注册事件监听器
     */
    public static <T> void unregister(String tag, EventListener<T> listener) {
        List<EventListener<?>> eventListeners = listeners.get(tag);
        if (eventListeners != null) {
            eventListeners.remove(listener);
            // 如果列表为空，移除键值对
            if (eventListeners.isEmpty()) {
                // Dropping the empty list keeps dead tags out of the map; register recreates the
                // list when needed.
                listeners.remove(tag);
            }
        }
    }

    /**
     * 发送普通事件
     */
    public static void postEvent(String tag) {
        // Delivers null as the event and stores nothing, so listeners on such tags must accept
        // null.
        dispatch(tag, null);
    }

    /**
     * 发送粘性事件
     */
    public static <T> void postSticky(String tag, T event) {
        // Storing first means any later register replays this value; removeSticky clears it
        // without notifying anyone.
        stickyEvents.put(tag, event);
        dispatch(tag, event);
    }

    /**
     * 移除粘性事件
     */
    public static void removeSticky(String tag) {
        stickyEvents.remove(tag);
    }

    /**
     * 分发事件给所有监听器
     */
    @SuppressWarnings("unchecked")
    public static <T> void dispatch(String tag, T event) {
        List<EventListener<?>> eventListeners = listeners.get(tag);
        if (eventListeners != null) {
            // CopyOnWriteArrayList iterates over a snapshot, so a listener may unregister itself
            // during delivery without breaking the loop.
            for (EventListener<?> listener : eventListeners) {
                try {
                    // 尝试转换为正确的类型
                    ((EventListener<T>) listener).onEvent(event);
                } catch (ClassCastException e) {
                    System.err.println("Event type mismatch for tag: " + tag);
                }
            }
        }
    }

    /**
     * 清除所有监听器
     */
    public static void removeAllListeners(String tag) {
        listeners.remove(tag);
    }


    /**
     * 事件监听器接口
     */
    public interface EventListener<T> {
        void onEvent(T event);
    }
}
