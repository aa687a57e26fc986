package pet.action;

import pet.view.PetTransform;

/**
 * Falling and landing.
 */
public final class PetActions {

    public static final int TIME_UNIT = PetAction.FRAME_DURATION;

    /** Falling from the top of the screen to the floor. */
    public static final PetTransform FALL = new PetAction(PetAction.DROP, 2, PetAction.LOCATION_AIR, true);

    /** Standing again after a drop. */
    public static final PetTransform LAND = new PetAction(PetAction.IDLE, 2, PetAction.LOCATION_FLOOR, false);

    private PetActions() {
    }
}
