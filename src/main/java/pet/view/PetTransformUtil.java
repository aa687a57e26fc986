/*
 * Static helpers that read a PetTransform's rotation and flip state. applyTransform changes the
 * caller's Matrix in place, choosing steps by rotation first and then by flip state. Any other
 * rotation, or a flip value with no case, leaves the matrix unchanged.
 */
package pet.view;

import android.graphics.Matrix;

/**
 * 方便用于解析PetTransform数据
 */
public final class PetTransformUtil {

    /**
     * 判断是否为需要旋转的变换
     */
    public static boolean isRotated(@PetTransform.TransformType int transform) {
        // True only for FLIP_NORMAL and FLIP_HORIZONTAL; FLIP_VERTICAL and FLIP_REVERSE are the
        // ones isFlipped accepts.
        return transform == PetTransform.FLIP_NORMAL ||
                transform == PetTransform.FLIP_HORIZONTAL;
    }

    /**
     * 判断是否为需要水平翻转的变换
     */
    public static boolean isFlipped(@PetTransform.TransformType int transform) {
        return transform == PetTransform.FLIP_VERTICAL ||
                transform == PetTransform.FLIP_REVERSE;
    }

    /**
     * 应用旋转变换到Matrix
     */
    public static void applyTransform(PetTransform transform, Matrix matrix, int centerX, int centerY) {
        int flip = transform.getFlipState();
        int rotate = transform.getRotation();

        if (rotate == PetTransform.ROTATION_90) {
            switch (flip){
                case PetTransform.FLIP_HORIZONTAL:
                    // 先旋转-90°，再水平镜像
                    matrix.preRotate(-90, centerX, centerY);
                    matrix.postScale(-1, 1, centerX, centerY);
                    break;
                case PetTransform.FLIP_VERTICAL:
                case PetTransform.FLIP_REVERSE:
                    // With a 90° rotation, vertical and reverse flips only mirror horizontally and
                    // add no rotation.
                    matrix.postScale(-1, 1, centerX, centerY);
                    break;
                case PetTransform.FLIP_NORMAL:
                    // setRotate replaces whatever the matrix held, whereas the other branches
                    // combine with it through preRotate, postScale or postRotate.
                    matrix.setRotate(-90, centerX, centerY);
                    break;
                default:
            }
        } else if (rotate == PetTransform.ROTATION_270) {
            switch (flip){
                case PetTransform.FLIP_NORMAL:
                    // 先旋转-90°，再垂直镜像
                    matrix.preRotate(-90, centerX, centerY);
                    matrix.postScale(1, -1, centerX, centerY);
                    break;
                case PetTransform.FLIP_HORIZONTAL:
                    // 旋转90°
                    matrix.postRotate(90, centerX, centerY);
                    break;
                default:
            }
        }
    }

    /**
     * 获取默认对齐位置
     */
    public static int getDefaultLocation(PetTransform transform) {
        // Returns LOCATION_BOTTOM for every transform; the argument is never read.
        return PetTransform.LOCATION_BOTTOM;
    }
}
