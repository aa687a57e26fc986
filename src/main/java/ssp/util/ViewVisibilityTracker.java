/*
 * Polls a view on a handler tied to TaskExecutor's looper and tells a listener when the view
 * crosses a visible-area threshold. start schedules check, check reschedules itself every
 * intervalMillis and reports the first result and each later change, and stop cancels polling,
 * reports hidden and allows a later start. Listener calls are dispatched through
 * TaskExecutor.execute.
 */
package ssp.util;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.annotation.MainThread;

import java.util.concurrent.atomic.AtomicBoolean;

import executor.TaskExecutor;

public class ViewVisibilityTracker {

    private static final float VISIBLE_VALUE = 0.5f;
    private static final long DEFAULT_INTERVAL_MILLIS = 300;

    public final View view;
    public final float visibleRatio;
    public final Handler handler = new Handler(TaskExecutor.getLooper());
    public final AtomicBoolean started = new AtomicBoolean(false);
    public boolean initialCheck = true;
    public boolean visible = false;
    public long intervalMillis;
    public VisibilityListener listener;

    /**
     * initialDelay serves as both the first delay and the repeat interval; start replaces a
     * negative value with 300 ms.
     */
    public ViewVisibilityTracker(View view, float visibleRatio, long initialDelay) {
        this.view = view;
        this.visibleRatio = visibleRatio;
        this.intervalMillis = initialDelay;
    }

    public final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            check();
        }
    };

    private void check() {
        if (view == null || listener == null) {
            stop();
            return;
        }

        boolean isCurrentlyVisible = false;

        if (view.getVisibility() == View.VISIBLE && view.getParent() != null && view.getAlpha() > 0.9F) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                double visibleArea = rect.width() * rect.height();
                double totalArea = view.getWidth() * view.getHeight();
                // The required share is visibleRatio capped at 1, or 0.5 when visibleRatio is zero
                // or negative; a 100x100 view showing 60x100 pixels has 6000 >= 10000 * 0.5 and
                // counts as visible.
                double requiredRatio = visibleRatio > 0 ? Math.min(1F, visibleRatio) : Math.min(1, VISIBLE_VALUE);
                if (visibleArea >= totalArea * requiredRatio) {
                    isCurrentlyVisible = true;
                }
            }
        }

        // The first check always reports, even when hidden; later checks report only on a change.
        if (initialCheck) {
            visible = isCurrentlyVisible;
            initialCheck = false;
            notifyVisibility(visible);
        } else if (visible != isCurrentlyVisible) {
            visible = isCurrentlyVisible;
            notifyVisibility(visible);
        }

        handler.postDelayed(checkRunnable, intervalMillis);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        // Hidden is reported unconditionally. initialCheck stays false afterwards, so after a
        // restart a hidden view is not reported again until it becomes visible.
        visible = false;
        notifyVisibility(false);
        started.set(false);
    }

    public final void notifyVisibility(boolean visible) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    listener.onShown();
                } else {
                    listener.onHidden();
                }
            }
        });
    }

    public void start(VisibilityListener listener) {
        // compareAndSet makes repeated start calls do nothing until stop resets the flag.
        if (started.compareAndSet(false, true)) {
            this.listener = listener;
            intervalMillis = intervalMillis >= 0 ? intervalMillis : DEFAULT_INTERVAL_MILLIS;
            handler.postDelayed(checkRunnable, intervalMillis);
        }
    }

    public interface VisibilityListener {

        @MainThread
        void onShown();

        @MainThread
        void onHidden();
    }
}
