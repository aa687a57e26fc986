package pet.action;

import pet.view.PetTransform;

/**
 * States a pet enters without a behaviour choosing a direction.
 */
public final class PetStates {

    /** Dropping straight down. */
    public static final PetTransform DROP = new PetAction(PetAction.DROP, 2, PetAction.LOCATION_AIR, true);

    /** A freshly loaded pet that has no state yet. */
    public static final PetTransform PET_DRAWABLE = new PetAction(PetAction.IDLE, PetAction.DIRECTION_NONE, 0, false);

    private PetStates() {
    }
}
