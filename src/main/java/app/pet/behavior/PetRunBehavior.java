/*
 * Runs the pet along a path on its current side, but only when a side picked at random from
 * SIDE_ORDER equals its location. Otherwise it falls back, so a pet at one of those four locations
 * runs one time in four. PathEvaluator computes the path from the current position to a point a
 * random distance along the side, through a control point. While it animates, the position follows
 * the path and the facing action is reset when vertical motion starts or reverses. At the end the
 * pet gets the action for its side and the behavior finishes.
 */
package app.pet.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import pet.action.FaceEvent;
import pet.action.MoveEvent;
import pet.action.PetDirectionAction;
import pet.evaluator.PathEvaluator;
import pet.view.PetTransform;
import pet.view.PetTransformUtil;
import pet.view.PetViewHost;

public class PetRunBehavior extends PetBehavior {
    /**
     * Candidate location codes; each is picked with equal chance.
     */
    public static final int[] SIDE_ORDER = new int[]{
            3, 4, 2, 1
    };
    public ValueAnimator animator;

    public PetRunBehavior(PetViewHost petView) {
        super(petView);
    }

    // buildActionForLocation build the action for the target position and facing direction
    public final PetTransform buildActionForLocation(int position, int direction) {
        PetTransform action = null;
        // Codes 1 to 3 give a MoveEvent on that location and 4 gives a FaceEvent; any other code
        // returns null.
        switch (position) {
            case 1:
                action = new MoveEvent(direction, 1, getActionId("topleft"));
                break;
            case 2:
                action = new MoveEvent(direction, 2, getActionId("topleft"));
                break;
            case 3:
                action = new MoveEvent(direction, 3, getActionId("topleft"));
                break;
            case 4:
                action = new FaceEvent(direction, getActionId("goleft"));
                break;
        }
        return action;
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
        final int[] position = controller.getPetPosition();
        final int currentLocation = controller.getPetLocation();
        // only runs when the randomly picked side is the current location
        final int randomLocation = SIDE_ORDER[(int) (Math.random() * SIDE_ORDER.length)];
        if (randomLocation == currentLocation) {
            boolean moveForward = Math.random() > 0.5;
            boolean isRotated = PetTransformUtil.isRotated(currentLocation);
            // A magnitude only; the sign comes from moveForward below.
            final int borderDistance = randomFrom(moveForward, isRotated);
            // 1 when moving forward, 2 when moving backward; used for the direction actions and
            // the final action.
            final int direction = moveForward ? 1 : 2;
            final int[] end = new int[2];
            end[0] = position[0];
            end[1] = position[1];
            final int[] control;
            if (isRotated) {
                end[1] += moveForward ? borderDistance : -borderDistance;
                // The control point sits midway along the run axis and at the bounds' center on
                // the cross axis. For example, a run from x 100 to 700 at y 1800, with bounds
                // center y 1000, gives control (400, 1000).
                control = new int[]{controller.getBounds().centerX(), (position[1] + end[1]) / 2};
            } else {
                end[0] += moveForward ? borderDistance : -borderDistance;
                control = new int[]{(position[0] + end[0]) / 2, controller.getBounds().centerY()};
            }

            final int distance = (int) PathEvaluator.pathLength(position, control, end);
            animator = ValueAnimator.ofObject(new PathEvaluator(control), position, end);
            final Interpolator interpolator = new LinearInterpolator();
            animator.setInterpolator(interpolator);
            // Multiplier 1.7 makes the run faster than a walk: a path length of 600 with a pet
            // width of 200 takes 2647 ms instead of 4500.
            animator.setDuration(duration(distance, 1.7f));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                // lastPosition is updated only after a vertical change, because the y check below
                // returns first. Both early checks therefore compare against the last point where
                // y changed.
                private final int[] lastPosition = new int[]{position[0], position[1]};
                private int lastDirection = -1;

                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    int[] point = (int[]) animation.getAnimatedValue();
                    // dont set position if the position is not changed
                    if (point[0] == lastPosition[0] && point[1] == lastPosition[1]) return;
                    controller.setPosition(point[0], point[1]);
                    // change direction only when the vertical position is changed
                    if (point[1] == lastPosition[1]) return;
                    // 1 when moving up (y decreasing), 0 when moving down.
                    final int newDirection = point[1] < lastPosition[1] ? 1 : 0;
                    // The transform is set only on the first vertical move or a reversal, not on
                    // every frame.
                    if (lastDirection == -1 || lastDirection != newDirection) {
                        lastDirection = newDirection;
                        controller.setTransform(new PetDirectionAction(newDirection != 0, currentLocation, direction,
                                getActionId(PetDirectionAction.actionName(newDirection != 0, currentLocation, direction))));
                    }
                    lastPosition[0] = point[0];
                    lastPosition[1] = point[1];
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // randomLocation equals the pet's location here, so the final action matches
                    // the side it ran on.
                    controller.setTransform(buildActionForLocation(randomLocation, direction));
                    finish();
                }
            });
            animator.start();
        } else {
            fallback();
        }
    }
}
