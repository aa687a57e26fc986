package pet.action;

/**
 * Walking on the floor with the "goleft" frames; direction 1 faces right, 2 faces left.
 */
public class FaceEvent extends PetAction {

    /** Frame count of the "goleft" frames. */
    public final int frameCount;

    public FaceEvent(int direction, int frameCount) {
        super(WALK, direction, LOCATION_FLOOR, true);
        this.frameCount = frameCount;
    }
}
