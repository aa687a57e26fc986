package pet.action;

/**
 * One of the pet's "pose" frame folders, played once on the floor.
 */
public class PetPoseAction extends PetAction {

    public PetPoseAction(String name) {
        super(name, 2, LOCATION_FLOOR, false);
    }
}
