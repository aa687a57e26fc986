/*
 * Only starts if the rao config value is 1. addTask queues a task, and when nothing is current,
 * scheduleNext moves it into current and posts a delayed message. The handler calls processQueue,
 * which runs current, skips past tasks that fail, requeues a task that has runs left and schedules
 * the next one. The app state callback pauses by clearing pending messages and resumes by
 * scheduling again. Every method reads and writes the shared fields while holding this scheduler's
 * monitor.
 */
package app.ssp.download;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.util.LinkedList;

import callback.ImageCallback;
import config.ConfigStore;
import ssp.util.AppContext;

/**
 * Runs the queued reminder tasks one after another on its own handler thread.
 */
public final class ReminderScheduler implements ImageCallback {

    public static volatile ReminderScheduler instance;

    /**
     * Pending tasks in FIFO order. addTask allows at most one queued task per package name.
     */
    public final LinkedList<ReminderTask> queue = new LinkedList<>();
    public Handler handler;
    public HandlerThread thread;
    /**
     * While true, no message is posted and processQueue does nothing.
     */
    public boolean paused = false;
    /**
     * Stays false when the config switch is off, which turns addTask, scheduleNext and
     * processQueue into no-ops.
     */
    public boolean started = false;
    /**
     * The task waiting for the next handler message; null means nothing is scheduled.
     */
    public ReminderTask current;

    public ReminderScheduler() {
        startIfEnabled();
    }

    public static ReminderScheduler getInstance() {
        if (instance == null) {
            synchronized (ReminderScheduler.class) {
                if (instance == null) {
                    instance = new ReminderScheduler();
                }
            }
        }
        return instance;
    }

    /**
     * Duplicates are checked only against the queue, not against current. The first task into an
     * idle scheduler waits 20 s and later ones wait 60 s. For example, A added to an empty
     * scheduler fires after 20 s, and B added meanwhile fires 60 s after A has run.
     */
    public synchronized void addTask(ReminderTask task) {
        if (!started) {
            return;
        }

        for (ReminderTask t : queue) {
            if (TextUtils.equals(task.getPackageName(), t.getPackageName())) {
                return;
            }
        }

        task.toString();
        if (queue.isEmpty() && current == null) {
            task.setInterval(20000);
        } else {
            task.setInterval(60000);
        }
        queue.addLast(task);

        if (current == null) {
            scheduleNext();
        }
    }

    public final synchronized void scheduleNext() {
        if (!started) {
            return;
        }
        // An existing current task is kept, otherwise the queue is polled. Nothing is posted while
        // paused or before the handler exists, so onLooperPrepared and resume post current later.
        if (current != null || (current = queue.poll()) != null) {
            if (!paused) {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, current.getInterval());
                }
            }
        }
    }

    public static void processQueue(ReminderScheduler scheduler) {
        synchronized (scheduler) {
            if (!scheduler.started) {
                return;
            }
            if (scheduler.paused) {
                return;
            }
            if (scheduler.current == null) {
                return;
            }

            // A failed execute discards that task and runs the next queued one immediately,
            // without waiting for its interval.
            boolean successful = scheduler.current.execute();
            while (!successful) {
                scheduler.current = scheduler.queue.poll();
                if (scheduler.current == null) {
                    return;
                }

                successful = scheduler.current.execute();
            }

            // A task with runs left goes back to the tail with a 60 s interval, so a maxCount of 3
            // gives three runs at least 60 s apart.
            scheduler.current.advanceIndex();
            if (scheduler.current.getRemainingCount() > 0) {
                scheduler.current.setInterval(60000);
                scheduler.queue.addLast(scheduler.current);
            }
            scheduler.current = null;

            scheduler.scheduleNext();
        }
    }

    @Override
    public void onResult(Object o) {
        // True pauses and drops every pending message but keeps current, and false reposts current
        // with its full interval. Repeated values of the same kind are ignored.
        if ((Boolean) o) {
            synchronized (this) {
                if (paused) {
                    return;
                }

                paused = true;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        } else {
            synchronized (this) {
                if (!paused) {
                    return;
                }

                paused = false;
                scheduleNext();
            }
        }
    }

    public synchronized void startIfEnabled() {
        if (started) {
            return;
        }

        // Unless the value is exactly 1, nothing starts, and since started stays false a later
        // call reads the config again.
        if (!"1".equals(ConfigStore.getInstance(AppContext.getContext()).getValue("rao"))) {
            return;
        }

        AppContext.addStateCallback(this);

        // The handler is built on the new thread's looper and stored under the lock, so a
        // scheduleNext call before that only fills current.
        thread = new HandlerThread("qy_ssp_remind_thread") {
            @Override
            public void onLooperPrepared() {
                Handler h = new Handler(thread.getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        ReminderScheduler.processQueue(ReminderScheduler.this);
                    }
                };
                synchronized (ReminderScheduler.this) {
                    ReminderScheduler.this.handler = h;
                    scheduleNext();
                }
            }
        };
        thread.start();

        // This is set after thread.start but still inside the lock. onLooperPrepared needs the
        // same lock, so its scheduleNext already sees started as true.
        started = true;
    }
}
