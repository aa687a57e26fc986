package pet.action;

/**
 * After a fling the pet clings to the edge it reached: 1 left wall, 2 right wall, 3 ceiling.
 */
public class SlideEvent extends PetAction {

    public SlideEvent(int location) {
        super(CLIMB, 1, location, false);
    }
}
