/*
 * Guards an action so that it runs at most once; an action supplied after run has fired runs
 * immediately instead of being stored.
 */
package app.util;

import java.util.concurrent.atomic.AtomicBoolean;

public class RunOnce {

    public volatile Runnable action;
    public final AtomicBoolean started = new AtomicBoolean(false);

    public RunOnce() {
    }

    public RunOnce(Runnable action) {
        this.action = action;
    }

    public synchronized void run() {
        if (started.compareAndSet(false, true)) {
            if (action != null) action.run();
        }
    }

    /**
     * Before run fires, a new action replaces any earlier stored one.
     */
    public synchronized void runWhenReady(Runnable action) {
        if (started.get()) {
            action.run();
        } else {
            this.action = action;
        }
    }

}
