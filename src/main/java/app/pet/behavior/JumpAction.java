/*
 * Makes the pet hop a random distance along the surface it is on. A rotated location moves along
 * y; location code 3 moves along x; any other location goes to fallback(). One random flag picks
 * both the direction and the facing of the MoveEvent applied at animation start. The animation end
 * calls finish(), and pause, resume and stop are forwarded to the animator.
 */
package app.pet.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import pet.action.MoveEvent;
import pet.view.PetTransformUtil;
import pet.view.PetViewHost;

public class JumpAction extends PetBehavior {
    public Animator animator;

    public JumpAction(PetViewHost behaviorQueue) {
        super(behaviorQueue);
    }

    @Override
    public void onResume() {
        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    public void onStop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onPause() {
        if (animator != null) {
            animator.pause();
        }
    }

    @Override
    public void perform() {
        final int pos = controller.getPetLocation();
        if (!PetTransformUtil.isRotated(pos) && pos != 3) {
            fallback();

            return;
        }

        int[] position = controller.getPetPosition();
        final int startX = position[0];
        final int startY = position[1];
        // Shared by both branches and the listener, so facing and direction always agree: true
        // moves toward larger coordinates with facing 1.
        final boolean flip = Math.random() > 0.5d;
        final LinearInterpolator interpolator = new LinearInterpolator();
        final AnimatorListenerAdapter listenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                super.onAnimationEnd(animation);

                // Also reached when onStop cancels the animator, since cancel delivers
                // onAnimationEnd.
                finish();
            }

            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                super.onAnimationStart(animation);

                // The location is re-read when the animation starts, not taken from pos.
                controller.setTransform(new MoveEvent(flip ? 1 : 2, controller.getPetLocation(), getActionId("topleft")));
            }
        };
        if (PetTransformUtil.isRotated(pos)) {
            // The second argument tells randomFrom whether the jump runs along the rotated,
            // vertical axis.
            int distance = randomFrom(flip, true);
            animator = animatePointToPoint(
                    startX,
                    startY,
                    startX,
                    flip ? startY + distance : startY - distance,
                    duration(distance),
                    interpolator,
                    listenerAdapter
            );
        } else {
            int distance = randomFrom(flip, false);
            animator = animatePointToPoint(
                    startX,
                    startY,
                    flip ? (startX + distance) : (startX - distance),
                    startY,
                    duration(distance),
                    interpolator,
                    listenerAdapter
            );
        }

    }
}
