package pet.action;

import pet.view.PetTransform;

/**
 * Standing on the floor with the "default" frames.
 */
public final class IdleAction {

    public static final int FRAME_DURATION = PetAction.FRAME_DURATION;

    public static final PetTransform DEFAULT = new PetAction(PetAction.IDLE, 2, PetAction.LOCATION_FLOOR, false);

    private IdleAction() {
    }
}
