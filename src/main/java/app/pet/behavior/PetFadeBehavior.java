package app.pet.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import pet.action.PetActions;
import pet.view.PetViewHost;

public class PetFadeBehavior extends PetBehavior {
    public Animator animator;

    public PetFadeBehavior(PetViewHost petView) {
        super(petView);
    }

    @Override
    public void onResume() {
        // ignored
    }

    @Override
    public void onStop() {
        if (animator != null)
            animator.cancel();
    }

    @Override
    public void onPause() {
        // ignored
    }

    @Override
    public void perform() {
        // Drops from top centre to bottom centre of the bounds, whatever the current position. The
        // speed increases on the way.
        animator = animateRectPointToRectPoint(0.5f, 0, 0.5f, 1,
                controller.getBounds(), computeAnimationDuration(),
                new AccelerateInterpolator(), new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                        super.onAnimationStart(animation);
                        controller.setTransform(PetActions.FALL);
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        super.onAnimationEnd(animation);
                        finish();
                    }
                });
    }

    public final long computeAnimationDuration() {
        final Rect rect = controller.getBounds();
        final int[] size = controller.getPetSize();
        // Uses integer division. For example, height 2000 with pet height 300 gives 6 × 300 = 1800
        // ms. A pet taller than the bounds gives 0, and so does a pet not measured yet (height 0:
        // a resource already in memory arrives before the first layout).
        return size[1] == 0 ? 0 : rect.height() / size[1] * 300L;
    }
}
