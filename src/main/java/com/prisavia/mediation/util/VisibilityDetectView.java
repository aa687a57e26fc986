/*
 * A FrameLayout that decides whether it is meaningfully on screen and tells a listener when that
 * changes. While attached and visible it runs checkVisibility once a second on the main thread,
 * and it also checks after children are added or removed. A broadcast receiver follows the screen
 * going off and on, stopping or restarting the polling. Atomic flags let the listener hear only
 * transitions, and onFirstVisible fires at most once per instance.
 */
package com.prisavia.mediation.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import decoding.StringDecoder;

public class VisibilityDetectView extends FrameLayout {

    public interface VisibilityChangeListener {
        void onVisibilityChanged2(boolean visible);
        void onFirstVisible();
    }

    /**
     * Optional; each callback checks it for null, and a transition that happens while it is unset
     * is lost because the flags still flip.
     */
    public VisibilityChangeListener listener;

    /**
     * Main-looper handler used only for the polling loop, so stopPolling can clear everything
     * queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reused by every check to receive the global visible rectangle instead of allocating one per
     * poll.
     */
    public final Rect visibleRect = new Rect();

    public final AtomicBoolean polling = new AtomicBoolean(false);
    public final AtomicBoolean visible = new AtomicBoolean(false);
    /**
     * Never set back to true, so onFirstVisible fires at most once for the view's lifetime.
     */
    public final AtomicBoolean firstShowPending = new AtomicBoolean(true);

    public final BroadcastReceiver screenReceiver;
    public final IntentFilter screenFilter;

    /**
     * Starts from PowerManager.isInteractive and is then changed only by the screen broadcasts.
     */
    public boolean screenOn;

    public VisibilityDetectView(Context context) {
        this(context, null);
    }

    public VisibilityDetectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisibilityDetectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        PowerManager pm = (PowerManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        screenOn = pm.isInteractive();

        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The first action marks the screen off and reports hidden immediately; the second
                // restarts polling, whose first run rechecks at once.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
                    screenOn = false;
                    stopPolling();
                    markHidden();
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
                    screenOn = true;
                    startPolling();
                }
            }
        };

        screenFilter = new IntentFilter();
        screenFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        screenFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(screenReceiver, screenFilter);
        startPolling();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(screenReceiver);
        stopPolling();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Posted through the child so the check runs after the add has finished rather than in the
        // middle of it.
        child.post(this::checkVisibility);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        post(this::checkVisibility);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any non-VISIBLE value, for this view or an ancestor, stops polling and reports hidden at
        // once instead of waiting for the next poll.
        if (visibility == VISIBLE) startPolling();
        else {
            stopPolling();
            markHidden();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) startPolling();
        else {
            stopPolling();
            markHidden();
        }
    }

    public final void startPolling() {
        // compareAndSet makes repeated calls from attach, visibility and screen-on events start
        // just one loop; the runnable checks now and reposts itself every 1000 ms.
        if (polling.compareAndSet(false, true)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    checkVisibility();
                    handler.postDelayed(this, 1000L);
                }
            });
        }
    }

    public final void stopPolling() {
        if (polling.compareAndSet(true, false)) {
            // A null token removes every callback and message on this handler, which ends the
            // self-reposting loop.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each early return covers one way of being unseen: screen off, this view not VISIBLE, an
     * ancestor hidden, zero size, or no part inside the visible window area.
     */
    public final void checkVisibility() {
        if (!screenOn) {
            markHidden();
            return;
        }

        if (getVisibility() != VISIBLE) {
            markHidden();
            return;
        }

        if (!this.isShown()) {
            markHidden();
            return;
        }

        int width = getWidth();
        int height = getHeight();

        if (width == 0 || height == 0) {
            markHidden();
            return;
        }

        boolean globalVisible = getGlobalVisibleRect(visibleRect);

        if (!globalVisible) {
            markHidden();
            return;
        }

        int visibleW = visibleRect.width();
        int visibleH = visibleRect.height();

        if (visibleW <= 0 || visibleH <= 0) {
            markHidden();
            return;
        }

        // share of the view's area that is actually on screen
        float visibleRatio = (float) (visibleW * visibleH) / (width * height);

        // Example: a 200x100 view with a 200x40 visible part gives 8000/20000 = 0.4, so it counts
        // as visible; a share of exactly 0.3 or less counts as hidden.
        if (visibleRatio <= 0.3f) {
            markHidden();
        } else {
            becomeVisible();
        }
    }

    public final void becomeVisible() {
        // Acts only on the hidden-to-visible transition; the first time, onFirstVisible is called
        // before onVisibilityChanged2(true).
        if (visible.compareAndSet(false, true)) {
            if (firstShowPending.compareAndSet(true, false)) {
                if (listener != null) {
                    listener.onFirstVisible();
                }
            }
            if (listener != null) {
                listener.onVisibilityChanged2(true);
            }
        }
    }

    public final void markHidden() {
        // Acts only on the visible-to-hidden transition, so many repeated hidden checks produce a
        // single callback.
        if (visible.compareAndSet(true, false)) {
            if (listener != null) {
                listener.onVisibilityChanged2(false);
            }
        }
    }

    public void setOnVisibilityChangeListener(VisibilityChangeListener l) {
        listener = l;
    }

    public boolean isVisible() {
        return visible.get();
    }
}
