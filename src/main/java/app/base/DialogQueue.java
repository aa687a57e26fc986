/*
 * Shows dialogs one at a time from a static, process-wide queue and tells listeners when dialogs
 * appear and when the queue empties. enqueue adds a dialog, fires onShow, and shows the dialog at
 * once only if it is the only one queued. dismissCurrent removes the current dialog and either
 * shows the new head or fires onDismiss. The queue is a PriorityQueue with natural ordering, so
 * BaseDialog must be Comparable, and the next dialog shown is the smallest rather than the oldest.
 */
package app.base;

import com.prisavia.app.lib.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;

/**
 * 弹窗队列
 */
public class DialogQueue {

    public static final String TAG = "\u0eb3";

    public static final Queue<BaseDialog<?>> dialogQueue = new PriorityQueue<>();
    public static final List<DialogListener> listeners = new ArrayList<>();
    private static BaseDialog<?> shownDialog;

    public static void addListener(DialogListener listener) {
        // Null is ignored, but duplicates are kept, so a listener added twice is called twice.
        if (listener == null) return;
        listeners.add(listener);
    }

    public static void removeListener(DialogListener listener) {
        listeners.remove(listener);
    }

    public static void enqueue(BaseDialog<?> dialog) {
        dialogQueue.add(dialog);
        // onShow fires on every enqueue, even when the new dialog waits behind one already
        // showing.
        notifyShow();
        // 如果是第一个弹窗，确保立即显示
        if (dialogQueue.size() == 1) {
            shownDialog = dialog;
            dialog.showWithParams();
        }
    }

    public static void dismissCurrent() {
        // Removes the shown dialog (or the head if none is shown) without dismissing it. On an
        // empty queue this is null and onDismiss still fires.
        BaseDialog<?> currentDialog = shownDialog != null ? shownDialog : dialogQueue.peek();
        dialogQueue.remove(currentDialog);
        BaseDialog<?> nextDialog = dialogQueue.peek();
        shownDialog = nextDialog;
        if (nextDialog != null) {
            nextDialog.showWithParams();
        } else {
            notifyDismiss();
        }
    }

    public static boolean hasDialogs() {
        return !dialogQueue.isEmpty();
    }

    public static void notifyDismiss() {
        // Callbacks must not add or remove listeners, since changing the ArrayList during this
        // for-each throws ConcurrentModificationException.
        for (DialogListener listener : listeners) {
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    public static void notifyShow() {
        for (DialogListener listener : listeners) {
            if (listener != null) {
                listener.onShow();
            }
        }
    }

    public interface DialogListener {

        void onShow();

        void onDismiss();
    }
}
