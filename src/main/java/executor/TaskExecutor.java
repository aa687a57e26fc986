package executor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work for the SDK: a worker pool, a background looper and posting to the main thread.
 */
public class TaskExecutor implements Executor {

    public static final TaskExecutor INSTANCE = new TaskExecutor();

    public final ExecutorService workers = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public HandlerThread handlerThread;

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /** Looper of a shared background thread, started on first use. */
    public static synchronized Looper getLooper() {
        if (INSTANCE.handlerThread == null) {
            INSTANCE.handlerThread = new HandlerThread("task-executor");
            INSTANCE.handlerThread.start();
        }
        return INSTANCE.handlerThread.getLooper();
    }

    @Override
    public void execute(Runnable runnable) {
        workers.execute(runnable);
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
