/*
 * Supplies RxJava schedulers that run work on an Android Looper, mainly the main thread. The
 * static initializer registers the main scheduler with RxAndroidPlugins through a Callable. That
 * Callable resolves to a scheduler kept in a nested holder class, so the Looper-backed scheduler
 * is built when the holder class is first loaded. Every factory method ends in
 * createHandlerScheduler, which turns the async flag off on platform levels without asynchronous
 * messages and then delegates to AndroidSchedulers.from.
 */
package app.threading;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * =============================================================================
 * 主线程调度器工具类。
 * =============================================================================
 */
public final class MainThreadSchedulers {

    /**
     * 持有 Android 主线程的调度器。
     */
    public static final Scheduler mainScheduler;

    static {
        // initMainThreadScheduler runs the Callable and lets any registered init hook replace its
        // result; the outcome is then fixed in this final field.
        mainScheduler = RxAndroidPlugins.initMainThreadScheduler(() -> {
            return createMainScheduler();
        });
    }

    /**
     * The constructor is public but always throws, so the class is only usable through its static
     * members.
     */
    public MainThreadSchedulers() {
        throw new AssertionError("No instances.");
    }

    /**
     * 返回 Android 主线程的单例调度器。
     *
     * @return Android 主线程调度器，不能为 {@code null}。
     */
    public static Scheduler getMainScheduler() {
        // The stored scheduler goes through RxAndroidPlugins on every call, so a hook set at
        // runtime can substitute a different scheduler without touching the field.
        return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }

    @SuppressLint("NewApi")
    public static Scheduler createHandlerScheduler(Looper looper, boolean async) {
        // Below API 16 the flag is forced off, and from API 22 the requested value passes through
        // unchanged; only API 16 to 21 with async requested reaches the probe.
        if (Build.VERSION.SDK_INT < 16) {
            async = false;
        } else if (async && Build.VERSION.SDK_INT < 22) {
            // API 22 以下 setAsynchronous 可能不可用，先试探调用一次，不可用则关闭异步。
            Message message = Message.obtain();
            try {
                message.setAsynchronous(true);
            } catch (NoSuchMethodError e) {
                async = false;
            }
            // The probe message goes back to the Message pool whether or not setAsynchronous
            // succeeded.
            message.recycle();
        }
        return AndroidSchedulers.from(looper, async);
    }

    public static Scheduler createMainScheduler() throws Exception {
        return MainSchedulerHolder.mainScheduler;
    }

    public static Scheduler forLooper(Looper looper, boolean async) {
        return createHandlerScheduler(looper, async);
    }

    public static Scheduler forLooperChecked(Looper looper, boolean async) {
        Objects.requireNonNull(looper, "looper == null");
        return createHandlerScheduler(looper, async);
    }

    public static Scheduler forLooperAsync(Looper looper) {
        return forLooperChecked(looper, true);
    }

    /**
     * Initialization-on-demand holder: the first access to this class, which happens through
     * createMainScheduler, creates a main-looper scheduler that is asynchronous when the platform
     * allows.
     */
    public static final class MainSchedulerHolder {

        /**
         * 持有 Android 主线程 looper 的 Handler 调度器实例: {@link HandlerScheduler}。
         */
        public static final Scheduler mainScheduler =
                forLooper(Looper.getMainLooper(), true);
    }
}
