/*
 * Contract for a pet image transform. Implementations report rotation, mirror and flip state, a
 * name and validity, and apply themselves to a Matrix around a given centre. PetTransformUtil
 * compares the rotation against ROTATION_90 and ROTATION_270 and the flip state against the FLIP_*
 * values. The nested annotation types only mark int parameters.
 */
package pet.view;

import android.graphics.Matrix;

public interface PetTransform {

    int ORIENTATION_NORMAL = 1;

    int ORIENTATION_ROTATE_90 = 6;

    int ORIENTATION_ROTATE_270 = 8;

    int ORIENTATION_HORIZONTAL_FLIP = 2;

    int ORIENTATION_ROTATE_90_MIRROR = 5;

    int ORIENTATION_ROTATE_270_MIRROR = 7;

    int ORIENTATION_TRANSVERSE = 4;

    int ROTATION_90 = 1;

    int ROTATION_270 = 2;

    int FLIP_NORMAL = 1;

    int FLIP_HORIZONTAL = 2;

    int FLIP_VERTICAL = 3;

    int FLIP_REVERSE = 4;

    int LEVEL_ZERO = 0;

    int LEVEL_THREE = 3;

    int LEVEL_NINE = 9;

    int SIZE_SMALL = 5;

    int LOCATION_BOTTOM = 3;

    @interface Orientation {}

    @interface MirrorMode {}

    // 变换类型，取值为 FLIP_* 常量
    @interface TransformType {}

    int getRotation();

    int getMirror();

    int getFlipState();

    // 将变换应用到 Matrix
    void apply(Matrix matrix, int centerX, int centerY);

    String getName();

    boolean isValid(); // 是否有效
}
