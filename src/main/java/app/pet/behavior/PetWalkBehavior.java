/*
 * While the pet is at location 4, walks it horizontally by a random distance from randomFrom,
 * facing the way it moves, and finishes when the animation ends. At any other location it falls
 * back. Pause and resume pause and resume the animator; stop cancels it.
 */
package app.pet.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import pet.action.FaceEvent;
import pet.view.PetViewHost;

public class PetWalkBehavior extends PetBehavior {
    public Animator animator;

    public PetWalkBehavior(PetViewHost petView) {
        super(petView);
    }


    @Override
    public void onResume() {
        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    public void onStop() {
        if (animator != null)
            animator.cancel();
    }

    @Override
    public void onPause() {
        if (animator != null) animator.pause();
    }

    @Override
    public void perform() {
        if (controller.getPetLocation() == 4) {
            final int[] currentPosition = controller.getPetPosition();
            final int startX = currentPosition[0], startY = currentPosition[1];
            final boolean forward = Math.random() > 0.5;
            // Example: width 1000 and pet width 200 give 240 to 1200 px before edge adjustment. A
            // 600 px walk lasts 4500 ms.
            final int randomFrom = randomFrom(forward, false);
            final int endX = startX + (forward ? randomFrom : -randomFrom);
            final int endY = startY;
            final Interpolator interpolator = new LinearInterpolator();

            animator = animatePointToPoint(startX, startY, endX, endY,
                    duration(randomFrom), interpolator,
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(@NonNull Animator animation) {
                            super.onAnimationStart(animation);
                            // The first argument is 1 when walking forward and 2 when walking
                            // backward.
                            controller.setTransform(new FaceEvent(forward ? 1 : 2,
                                    getActionId("goleft")));
                        }

                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {
                            super.onAnimationEnd(animation);
                            finish();
                        }
                    });
        } else {
            fallback();
        }
    }
}
