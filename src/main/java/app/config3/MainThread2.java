/*
 * Runs work on the main thread through one Handler bound to the main Looper; postDelayed queues
 * the runnable to run there after the given delay in milliseconds.
 */
package app.config3;

import android.os.Handler;
import android.os.Looper;

public class MainThread2 {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable,long delay)
    {
        mainHandler.postDelayed(runnable,delay);
    }

}
