package pet.action;

/**
 * Crawling along an edge (wall or ceiling) with the "topleft" frames.
 */
public class MoveEvent extends PetAction {

    /** Frame count of the "topleft" frames. */
    public final int frameCount;

    public MoveEvent(int direction, int location, int frameCount) {
        super(CLIMB, direction, location, true);
        this.frameCount = frameCount;
    }
}
