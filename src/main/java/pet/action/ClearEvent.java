package pet.action;

/**
 * The pet is picked up: all actions are cleared and it hangs in the air until released.
 */
public class ClearEvent extends PetAction {

    public ClearEvent() {
        super(IDLE, DIRECTION_NONE, LOCATION_AIR, false);
    }
}
