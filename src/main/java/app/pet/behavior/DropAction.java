/*
 * Drops the pet straight down from its current point to the bottom of the anchor bounds, but only
 * from location codes 3 or 5; any other location goes to fallback(). The animation start shows the
 * DROP state. The end shows LAND and schedules a delayed step whose handle onStop runs once.
 */
package app.pet.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.prisavia.shimeji.utils.Effect;

import pet.action.PetActions;
import pet.action.PetStates;
import pet.view.PetViewHost;

/**
 * 落下动作
 */
public class DropAction extends PetBehavior {
    public Effect runOnce;
    public Animator animator;

    public DropAction(PetViewHost actionController) {
        super(actionController);
    }

    @Override
    public void onStop() {
        // Runs the pending landing step now, so stopping mid-landing still completes it.
        if (runOnce != null) {
            runOnce.runOnce();
        }

        if (animator != null) {
            // Listeners are removed before cancel, because cancel also delivers onAnimationEnd,
            // which would otherwise apply LAND and schedule again.
            animator.removeAllListeners();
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
        final int pos = controller.getPetLocation();
        if (pos == 3 || pos == 5) {

        } else {
            fallback();
            return;
        }

        int[] position = controller.getPetPosition();
        final int startX = position[0];
        final int startY = position[1];
        final int endX = startX;
        final int endY = controller.getAnchorBounds().bottom;

        // The fall length drives the duration; for example, y 200 to a bottom of 1000 passes 800
        // with factor 3.
        final long fallDuration = duration(endY - startY, 3);
        animator = animatePointToPoint(startX, startY, endX, endY, fallDuration, new AccelerateDecelerateInterpolator(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                controller.setTransform(PetStates.DROP);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                final int actionDuration = getActionId("default");

                controller.setTransform(PetActions.LAND);

                // The delay is the "default" action id plus 2 landing units, times
                // PetActions.TIME_UNIT.
                runOnce = scheduleAction((long) (actionDuration + /*落地*/2) * PetActions.TIME_UNIT);
            }
        });
    }
}
