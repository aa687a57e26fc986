/*
 * Shows the default idle animation and finishes after (frame count of "default" + 2) ×
 * IdleAction.FRAME_DURATION; for example, 6 frames wait 8 frame durations. Stopping cancels that
 * pending finish.
 */
package app.pet.behavior;

import com.prisavia.shimeji.utils.Effect;

import pet.action.IdleAction;
import pet.view.PetViewHost;

public class PetIdleBehavior extends PetBehavior {
    public final int actionId;
    public Effect scheduledAction;

    public PetIdleBehavior(PetViewHost petView) {
        super(petView);
        // Read once at construction; 0 without config.
        actionId = getActionId("default");
    }

    @Override
    public void onResume() {
        // ignored
    }

    @Override
    public void onStop() {
        if (scheduledAction != null) {
            scheduledAction.runOnce();
        }
    }

    @Override
    public void onPause() {
        // ignored
    }

    @Override
    public void perform() {
        controller.setTransform(IdleAction.DEFAULT);
        scheduledAction = scheduleAction((long) (actionId + 2) * IdleAction.FRAME_DURATION);
    }
}
