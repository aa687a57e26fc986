package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's shared threads: background work, delayed work, and posting to the main thread.
 * As an Executor it runs commands in the background (HTTP callbacks are delivered through it).
 */
public final class ThreadExecutor implements Executor {

    public final ScheduledExecutorService background = new ScheduledThreadPoolExecutor(4, runnable -> {
        Thread thread = new Thread(runnable, "ad-worker");
        thread.setDaemon(true);
        return thread;
    });
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static class InstanceHolder {
        public static final ThreadExecutor INSTANCE = new ThreadExecutor();
    }

    public static ThreadExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        background.execute(command);
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        return background.schedule(runnable, delay, unit);
    }
}
