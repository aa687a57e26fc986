package pet.action;

import android.graphics.Matrix;

import pet.view.PetTransform;
import pet.view.PetTransformUtil;

/**
 * A pet state as PetView plays it: the frame folder of the pet resource (getName), the facing
 * direction (getRotation: 1 or 2, 3 for none), the edge the pet is on (getFlipState: 1 left wall,
 * 2 right wall, 3 ceiling, 4 floor, 5 in the air, 0 none), the frame interval in ms (getMirror)
 * and whether the frames loop (isValid). apply() turns direction and edge into the image matrix.
 */
public class PetAction implements PetTransform {

    /** Milliseconds per animation frame. */
    public static final int FRAME_DURATION = 200;

    public static final String WALK = "goleft";
    public static final String CLIMB = "topleft";
    public static final String IDLE = "default";
    public static final String DROP = "drop";
    public static final String JUMP = "jump";

    public static final int DIRECTION_NONE = 3;
    public static final int LOCATION_FLOOR = 4;
    public static final int LOCATION_AIR = 5;

    public final String name;
    public final int direction;
    public final int location;
    public final boolean loop;

    public PetAction(String name, int direction, int location, boolean loop) {
        this.name = name;
        this.direction = direction;
        this.location = location;
        this.loop = loop;
    }

    @Override
    public int getRotation() {
        return direction;
    }

    @Override
    public int getMirror() {
        return FRAME_DURATION;
    }

    @Override
    public int getFlipState() {
        return location;
    }

    @Override
    public void apply(Matrix matrix, int centerX, int centerY) {
        PetTransformUtil.applyTransform(this, matrix, centerX, centerY);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isValid() {
        return loop;
    }
}
