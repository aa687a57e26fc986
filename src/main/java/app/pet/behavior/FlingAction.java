/*
 * Continues a fast throw by animating the pet to an edge of the anchor bounds with deceleration,
 * then applying a SlideEvent for that edge. The dominant velocity axis picks the edge: right (id
 * 2), left (id 1) or top (id 3). A mostly downward throw goes to fallback() instead.
 */
package app.pet.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.DecelerateInterpolator;

import pet.action.SlideEvent;
import pet.view.PetViewHost;

/**
 * 飞行动作
 */
public class FlingAction extends PetBehavior {
    public final float vx, vy;
    public Animator animator;

    public FlingAction(PetViewHost actionController, float velocityX, float velocityY) {
        super(actionController);

        vx = velocityX;
        vy = velocityY;
    }

    @Override
    public void onStop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void perform() {
        int[] position = controller.getPetPosition();
        final int startX = position[0];
        final int startY = position[1];
        final int endX, endY, distance;
        final int actionId;
        // The float division gives Infinity when vy is 0, which counts as horizontal; for example,
        // vx -1500 and vy 500 give 3, so the pet goes to the left edge with id 1.
        if (Math.abs(vx)/ Math.abs(vy) > 1) {
            if (vx > 0) {
                endX = controller.getAnchorBounds().right;
                endY = startY;
                distance = endX - startX;
                actionId = 2;
            } else {
                endX = controller.getAnchorBounds().left;
                endY = startY;
                distance = startX - endX;
                actionId = 1;
            }
        } else {
            if (vy > 0) {
                fallback();
                return;
            } else {
                endX = startX;
                endY = controller.getAnchorBounds().top;
                distance = startY - endY;
                actionId = 3;
            }
        }

        // distance is measured toward the target edge, so it stays non-negative while the pet is
        // inside the bounds.
        final long duration = duration(distance, 10);
        animator = animatePointToPoint(startX, startY, endX, endY, duration, new DecelerateInterpolator(), new AnimatorListenerAdapter() {
            // cancel() from onStop also triggers onAnimationEnd; this flag keeps a stopped fling
            // from sliding.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (!cancelled) {
                    slideTo(actionId);
                }
            }
        });
    }

    public final void slideTo(int actionId) {
        controller.setTransform(new SlideEvent(actionId));
    }
}
