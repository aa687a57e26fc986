/*
 * Base class for the pet's timed behaviors. The host supplies the view controller and resource
 * config. start() runs perform() once, and pause, resume and stop reach the subclass hooks through
 * atomic flags. A behavior ends through finish(), which calls the host's addListener, or through
 * fallback(), which calls removeListener. stop(), finish() and fallback() all set stopRequested,
 * so only the first of them has effect, and isFinished() reports true afterwards. An end reached
 * while paused is stored in pendingAction and runs on the next resume. Shared helpers compute
 * durations and random distances and animate the pet between points.
 */
package app.pet.behavior;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Interpolator;

import com.prisavia.shimeji.utils.Effect;

import java.util.concurrent.atomic.AtomicBoolean;

import app.pet.resource.PetResource;
import pet.view.AnimationController;
import pet.view.PetViewController;
import pet.view.PetViewHost;

public abstract class PetBehavior implements AnimationController {
    public final PetViewController controller;
    public final PetResource config;
    /**
     * Set once by start(); pause, resume and stop do nothing until it is true.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Whichever of stop, finish or fallback sets this first wins; the later calls do nothing.
     */
    public final AtomicBoolean stopRequested = new AtomicBoolean(false);
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final PetViewHost manager;
    /**
     * Runs the delayed finish calls from scheduleAction on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Host call deferred by finish() or fallback() while paused; resume() runs it in place of
     * onResume() and clears it.
     */
    public Runnable pendingAction;

    public PetBehavior(PetViewHost manager) {
        this.manager = manager;
        this.config = manager.getPetController();
        this.controller = manager.getPetView();
    }

    public abstract void onResume();

    public abstract void onStop();

    public abstract void onPause();

    public abstract void perform();

    @Override
    public final void pause() {
        // compareAndSet makes repeated pause calls fire onPause only once until the next resume.
        if (started.get() && paused.compareAndSet(false, true)) {
            onPause();
        }
    }

    @Override
    public final void resume() {
        if (started.get() && paused.compareAndSet(true, false)) {
            // With a pending action the behavior has already ended, so onResume is skipped and
            // only the host call runs.
            if (pendingAction == null) {
                onResume();
            } else {
                // we must run the pending action when it is resumed
                pendingAction.run();
                pendingAction = null;
            }
        }
    }

    @Override
    public final void start() {
        // The flag is never cleared, so perform runs at most once per instance.
        if (started.compareAndSet(false, true)) {
            perform();
        }
    }

    @Override
    public final void stop() {
        // This also sets stopRequested. A finish() reached afterwards, such as from the end
        // callback of an animator that onStop cancelled, therefore does not call the host.
        if (started.get() && stopRequested.compareAndSet(false, true)) {
            onStop();
        }
    }

    /**
     * Ends the behavior and reports it as finished to the host.
     */
    public void finish() {
        if (stopRequested.compareAndSet(false, true)) {
            if (paused.get()) {
                pendingAction = () -> {
                    manager.addListener(this);
                };
            } else manager.addListener(this);
        }
    }

    /**
     * Ends the behavior when it can't be performed and reports it to the host.
     */
    public void fallback() {
        if (stopRequested.compareAndSet(false, true)) {
            if (paused.get()) {
                pendingAction = () -> {
                    manager.removeListener(this);
                };
            } else manager.removeListener(this);
        }
    }

    @Override
    public final boolean isFinished() {
        return stopRequested.get();
    }

    /**
     * Same as duration(blocks, 1).
     */
    public long duration(int blocks) {
        return duration(blocks, 1);
    }

    public long duration(int blocks, float sizeMultiplier) {
        // The multiplier is clamped to at least 0.1, so a zero or negative value cannot make the
        // float division infinite or negative.
        sizeMultiplier = Math.max(sizeMultiplier, 0.1f);
        float bounds = controller.getBounds().width();
        float petSize = controller.getPetSize()[0];
        // The bounds width cancels out and the result is |blocks| × 1500 / (petSize × multiplier)
        // ms. Bounds is used only in the zero check. For example, 600 px with a pet width of 200
        // gives 4500 ms at multiplier 1 and 2647 ms at 1.7.
        return bounds == 0 || petSize == 0 ? 0 : (long) (Math.abs(blocks) / (bounds / ((bounds / petSize) * (10 * 150 / sizeMultiplier))));
    }

    /**
     * Returns a positive distance, not a position; callers apply the sign. The base distance is
     * 20–100% of stage size plus pet size. The vertical stage is the bounds height divided by
     * 1.68. For example, width 1000 and pet 200 give 240 to 1200.
     */
    public int randomFrom(boolean forward, boolean vertical) {
        final Rect bound = controller.getBounds();
        int stageSize = vertical ? (int) (bound.height() / 1.68f) : bound.width();
        int windowSize = vertical ? controller.getPetSize()[1] : controller.getPetSize()[0];
        int startPosition = vertical ? controller.getPetPosition()[1] : controller.getPetPosition()[0];
        int screenStart = vertical ? controller.getAnchorBounds().top : controller.getAnchorBounds().left;
        int screenEnd = vertical ? controller.getAnchorBounds().bottom : controller.getAnchorBounds().right;
        int distance = (int) ((0.2 + 0.8 * Math.random()) * (stageSize + windowSize));
        int endPosition = startPosition + (forward ? distance : -distance);
        // if the pet was out of the screen, make the pet into the screen
        if (screenEnd > 0 && endPosition > screenEnd) {
            // Example: screenEnd 1080 and endPosition 1200 give offscreen 120. With a pet of 200,
            // offscreenRandom falls between 400 and 599. At 500 the distance grows by 380.
            int offscreen = endPosition % screenEnd;
            int offscreenRandom = (int) (windowSize * (Math.random() + 2));
            if (offscreen < offscreenRandom) {
                return distance + (offscreenRandom - offscreen);
            }
        }
        // endPosition > 0 also keeps the modulo below from dividing by zero.
        if (endPosition > 0 && endPosition < screenStart) {
            int offscreen = screenStart % endPosition;
            int offscreenRandom = (int) (windowSize * (Math.random() + 2));
            if (offscreen < offscreenRandom) {
                return distance + (offscreenRandom - offscreen);
            }
        }
        return distance;
    }

    /**
     * Posts finish() after the delay. The returned Effect's onRunOnce removes that callback, which
     * lets onStop keep a stopped behavior from finishing later.
     */
    public Effect scheduleAction(long delay) {
        Runnable action = this::finish;
        handler.postDelayed(action, delay);
        return new Effect() {
            @Override
            public void onRunOnce() {
                handler.removeCallbacks(action);
            }
        };
    }

    /**
     * Returns the frame count of the named animation, or 0 when there is no config; subclasses use
     * it both as an action id and as a loop count.
     */
    public int getActionId(String action) {
        return config == null ? 0 : config.countFrames(action);
    }

    public Animator animatePointToPoint(int x1, int y1, int x2, int y2, long duration, Interpolator interpolator, Animator.AnimatorListener listener) {
        final int xDiff = x2 - x1, yDiff = y2 - y1;
        // Animates a 0 to 1 fraction and maps it to integer positions, truncating toward zero. For
        // example, x from 100 to 300 at fraction 0.5 sets x 200. The animator starts at once and
        // is returned so callers can pause or cancel it.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener((animation) -> {
            float fraction = (Float) animation.getAnimatedValue();
            int x = x1 + (int) (xDiff * fraction);
            int y = y1 + (int) (yDiff * fraction);
            controller.setPosition(x, y);
        });
        if (listener != null)
            animator.addListener(listener);
        animator.start();
        return animator;
    }

    public Animator animateRectPointToRectPoint(float x1, float y1, float x2, float y2, Rect rect, long duration, Interpolator interpolator, Animator.AnimatorListener listener) {
        // Points are fractions of the rect. For example, left 0, width 1080 and fraction 0.5 give
        // x 540.
        int startX = rect.left + (int) (rect.width() * x1);
        int startY = rect.top + (int) (rect.height() * y1);
        int endX = rect.left + (int) (rect.width() * x2);
        int endY = rect.top + (int) (rect.height() * y2);
        return animatePointToPoint(startX, startY, endX, endY, duration, interpolator, listener);
    }

    public Animator animateToRectPoint(float px, float py, Rect rect, long duration, Interpolator interpolator, Animator.AnimatorListener listener) {
        // Starts from the pet's current position instead of a rect point.
        int[] position = controller.getPetPosition();
        int x = position[0];
        int y = position[1];
        return animatePointToPoint(x, y, rect.left + (int) (rect.width() * px), rect.top + (int) (rect.height() * py), duration, interpolator, listener);
    }
}
