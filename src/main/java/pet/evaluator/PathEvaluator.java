package pet.evaluator;

import android.animation.TypeEvaluator;

/**
 * Points ({x, y}) on the quadratic Bezier curve from the start to the end value through the
 * control point.
 */
public class PathEvaluator implements TypeEvaluator<int[]> {

    public final int[] control;

    public PathEvaluator(int[] control) {
        this.control = control;
    }

    @Override
    public int[] evaluate(float t, int[] start, int[] end) {
        float u = 1 - t;
        return new int[]{
                Math.round(u * u * start[0] + 2 * u * t * control[0] + t * t * end[0]),
                Math.round(u * u * start[1] + 2 * u * t * control[1] + t * t * end[1]),
        };
    }

    /** Length of the curve, summed over short straight pieces. */
    public static double pathLength(int[] start, int[] control, int[] end) {
        PathEvaluator evaluator = new PathEvaluator(control);
        double length = 0;
        int[] previous = start;
        for (int i = 1; i <= 32; i++) {
            int[] point = evaluator.evaluate(i / 32f, start, end);
            length += Math.hypot(point[0] - previous[0], point[1] - previous[1]);
            previous = point;
        }
        return length;
    }
}
