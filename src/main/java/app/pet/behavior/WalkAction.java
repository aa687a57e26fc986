/*
 * Walks the pet horizontally to the left or right edge of the anchor bounds, only from location
 * code 4; any other location goes to fallback(). The mode picks the side: random, nearer or
 * farther. The walk runs at constant speed, showing a FaceEvent while moving. The overridden
 * finish() leaves a MoveEvent for the chosen side before handing on to the base finish.
 */
package app.pet.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.LinearInterpolator;

import pet.action.FaceEvent;
import pet.action.MoveEvent;
import pet.view.PetViewHost;

/**
 * 行走向左或者向右
 */
public class WalkAction extends PetBehavior {
    public static final int MODE_RANDOM = 0;

    /**
     * 移动到距离更近的一侧
     */
    public static final int MODE_NEAREST = 1;

    /**
     * 移动到距离更远的一侧
     */
    public static final int MODE_FARTHEST = 2;

    public final int mode;
    /**
     * Written by perform and read by finish, so it must be set before finish runs.
     */
    public boolean goRight;
    public Animator animator;

    public WalkAction(PetViewHost actionDirector) {
        this(actionDirector, MODE_RANDOM);
    }

    public WalkAction(PetViewHost actionDirector, int mode) {
        super(actionDirector);

        this.mode = mode;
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
    public void finish() {
        // This runs on every completion path, including an immediate finish when already at the
        // edge, and a stop, because cancel delivers onAnimationEnd.
        controller.setTransform(new MoveEvent(2, goRight ? 2 : 1, getActionId("topleft")));

        super.finish();
    }

    @Override
    public void onPause() {
        if (animator != null) {
            animator.pause();
        }
    }

    @Override
    public void perform() {
        if (controller.getPetLocation() != 4) {
            fallback();

            return;
        }

        int[] position = controller.getPetPosition();

        final int startX = position[0];
        final int startY = position[1];
        // Example: startX 300 with bounds 0 to 1000 gives left 300 and right 700. MODE_NEAREST
        // then walks left and MODE_FARTHEST walks right.
        final int leftDistance = Math.abs(startX - controller.getAnchorBounds().left);
        final int rightDistance = Math.abs(startX - controller.getAnchorBounds().right);

        if (mode == MODE_RANDOM) {
            goRight = Math.random() > 0.5;
        } else if (mode == MODE_NEAREST) {
            // A tie (equal distances) goes left under both NEAREST and FARTHEST.
            goRight = leftDistance > rightDistance;
        } else if (mode == MODE_FARTHEST) {
            goRight = leftDistance < rightDistance;
        } else {
            // Any unrecognised mode value walks right.
            goRight = true;
        }

        final int endX = goRight ? controller.getAnchorBounds().right : controller.getAnchorBounds().left;
        // Already at the target edge: finish without animating, so there is no zero-length walk.
        if (startX == endX) {
            finish();

            return;
        }

        final int endY = startY;
        // The duration uses the distance to the chosen edge, so speed is the same on either side.
        final long walkDuration = duration(goRight ? rightDistance : leftDistance);
        LinearInterpolator interpolator = new LinearInterpolator();
        final int actionId = getActionId("goleft");
        animator = animatePointToPoint(startX, startY, endX, endY, (long) walkDuration, interpolator, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Facing here is the reverse of the side value that finish() uses (right uses 1
                // here and 2 there).
                controller.setTransform(new FaceEvent(
                        goRight ? 1 : 2,
                        actionId
                ));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });
    }
}
