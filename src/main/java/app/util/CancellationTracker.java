/*
 * Wraps a platform CancellationSignal and runs the registered cleanup tasks when the signal is
 * canceled. A task added after cancellation runs at once on the caller's thread instead of being
 * queued. addTask locks on the signal, so a task is either queued before cancellation or runs
 * immediately, never both.
 */
package app.util;

import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CancellationTracker implements Cancelable {


    public final CancellationSignal signal;
    public final List<CancelTask> tasks;

    public interface CancelTask {

        void run();

    }

    public CancellationTracker() {
        tasks = new ArrayList<>();
        signal = new CancellationSignal();
        // The signal calls notifyTasks when cancel() fires, so tasks run on the thread that
        // cancels.
        signal.setOnCancelListener(this::notifyTasks);
    }

    // Runs every registered task once and drops it, even if the task fails.
    private void notifyTasks() {
        Iterator<CancelTask> i = tasks.iterator();
        while (i.hasNext()) {
            CancelTask task = i.next();
            try {
                if (task != null)
                    try {
                        task.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            } finally {
                // An Error thrown by a task escapes the inner catch, but this removal still
                // happens before it propagates and ends the loop.
                i.remove();
            }
        }
    }

    @Override
    public void cancel() {
        signal.cancel();
    }

    @Override
    public boolean isCanceled() {
        return signal.isCanceled();
    }

    @Override
    public void throwIfCanceled() {
        signal.throwIfCanceled();
    }

    public void addTask(CancelTask task) {
        synchronized (signal) {
            if (isCanceled()) {
                // The listener has already fired and emptied the list, so a task queued now would
                // never run; it is run directly instead.
                task.run();
            } else {
                tasks.add(task);
            }
        }
    }

}
