/*
 * Moves the pet in a straight line along its current side to one end of the anchor bounds, then
 * applies an action for the edge reached. The mode picks the end: random, nearer or farther. The
 * movement is horizontal for unrotated locations and vertical for rotated ones. perform stores
 * location and direction in fields, which finish() later passes through performEdgeAction.
 * Location 4 falls back without moving, and a pet already at the chosen edge finishes at once.
 */
package app.pet.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import pet.action.FaceEvent;
import pet.action.MoveEvent;
import pet.view.PetTransform;
import pet.view.PetTransformUtil;
import pet.view.PetViewHost;

/**
 * 从当前位置移动到对应的边
 */
public class PetEdgeJumpBehavior extends PetBehavior {
    /**
     * Expected to be RANDOM_SIDE, NEAREST_EDGE or FARTHEST_EDGE; any other value always moves
     * forward.
     */
    public final int mode;
    public Animator animator;
    public boolean moveForward;
    /**
     * Pet location captured in perform and read again by performEdgeAction after the move.
     */
    public int location;
    /**
     * Set in perform: 1 for the left end, 2 for the right, 3 for the top, 4 for the bottom.
     */
    public int direction;

    public PetEdgeJumpBehavior(PetViewHost petView) {
        this(petView, RANDOM_SIDE);
    }

    public PetEdgeJumpBehavior(PetViewHost petView, int mode) {
        super(petView);
        this.mode = mode;
    }

    public final void performEdgeAction(@PetTransform.TransformType int direction) {
        // Cases 1 and 2 build the same kind of MoveEvent. Case 3 uses first argument 2 unless
        // location is 1. Case 4 sets a FaceEvent. Any other value, including the initial 0,
        // changes nothing.
        switch (direction) {
            case 1:
                controller.setTransform(new MoveEvent(1, direction, getActionId("topleft")));
                break;
            case 2:
                controller.setTransform(new MoveEvent(1, direction, getActionId("topleft")));
                break;
            case 3:
                controller.setTransform(new MoveEvent(location != 1 ? 2 : 1,
                        direction, getActionId("topleft")));
                break;
            case 4:
                controller.setTransform(new FaceEvent(location != 1 ? 2 : 1, getActionId("goleft")));
                break;
        }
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
    public void finish() {
        // Runs before super.finish. The edge action is therefore applied even when stopRequested
        // is already set and the host is not notified.
        performEdgeAction(direction);
        super.finish();
    }

    @Override
    public void onPause() {
        if (animator != null) animator.pause();
    }

    @Override
    public void perform() {
        // not performed when the pet is at location 4
        location = controller.getPetLocation();
        if (location == 4) {
            fallback();
            return;
        }
        final int[] position = controller.getPetPosition();
        final int startX = position[0], startY = position[1];
        final int leftDistance, rightDistance, endX, endY;
        final long duration;
        final Interpolator interpolator = new LinearInterpolator();

        // Rotated locations measure distances along y, against the anchor's top and bottom.
        if (PetTransformUtil.isRotated(location)) {
            leftDistance = Math.abs(startY - controller.getAnchorBounds().top);
            rightDistance = Math.abs(startY - controller.getAnchorBounds().bottom);
        } else {
            leftDistance = Math.abs(startX - controller.getAnchorBounds().left);
            rightDistance = Math.abs(startX - controller.getAnchorBounds().right);
        }

        // Example: with left 300 and right 700, NEAREST_EDGE moves backward to the left end and
        // FARTHEST_EDGE moves forward to the right end.
        if (mode == RANDOM_SIDE) {
            moveForward = Math.random() > 0.5;
        } else if (mode == NEAREST_EDGE) {
            moveForward = leftDistance > rightDistance;
        } else if (mode == FARTHEST_EDGE) {
            moveForward = leftDistance < rightDistance;
        } else {
            moveForward = true;
        }

        if (PetTransformUtil.isRotated(location)) {
            endX = startX;
            endY = moveForward ? controller.getAnchorBounds().bottom : controller.getAnchorBounds().top;
            direction = moveForward ? 4 : 3;
            if (endY == startY) { // already at the edge
                // No animation runs, but finish() still applies the edge action.
                finish();
                return;
            }
        } else {
            endX = moveForward ? controller.getAnchorBounds().right : controller.getAnchorBounds().left;
            endY = startY;
            direction = moveForward ? 2 : 1;
            if (endX == startX) { // already at the edge
                finish();
                return;
            }
        }

        final int actionId = getActionId("topleft");
        // The duration covers the distance to the chosen end. For example, 700 px with a pet width
        // of 200 gives 5250 ms.
        duration = duration(moveForward ? rightDistance : leftDistance);
        animator = animatePointToPoint(startX, startY, endX, endY, duration, interpolator, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The first argument is 1 when moving forward and 2 when moving backward; location
                // is the side being travelled.
                controller.setTransform(new MoveEvent(moveForward ? 1 : 2,
                        location, actionId));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });
    }

    public static final int RANDOM_SIDE = 0;
    public static final int NEAREST_EDGE = 1;
    public static final int FARTHEST_EDGE = 2;
}
