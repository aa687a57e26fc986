package pet.action;

/**
 * The rising or falling half of a run across the screen, starting from an edge.
 */
public class PetDirectionAction extends PetAction {

    public final int frameCount;

    public PetDirectionAction(boolean up, int location, int direction, int frameCount) {
        super(actionName(up, location, direction), direction, location, true);
        this.frameCount = frameCount;
    }

    /** Frame folder of the move: "jump" going up, "drop" coming down. */
    public static String actionName(boolean up, int location, int direction) {
        return up ? JUMP : DROP;
    }
}
