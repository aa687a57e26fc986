/*
 * Gson-mapped picture metadata: a point kept as text, an angle string, and pixel width and height.
 * parsePoint turns the text point into a mutable Point2 so callers get numeric coordinates without
 * parsing the string themselves.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Picture information
 */
public class ImageInfo {
    @SerializedName("point")
    private String point;

    @SerializedName("angel")
    private String angel;

    @SerializedName("imgWidth")
    private int imgWidth;

    @SerializedName("imgHeight")
    private int imgHeight;

    public String getAngel() {
        return angel;
    }

    /**
     * Reads point as "x,y": "12,34" gives (12,34) and "5,6,7" gives (5,6). Null, empty, a single
     * value, or any part parseInt rejects (such as "12, 34" with a space) falls back to (0,0)
     * instead of throwing.
     */
    public Point2 parsePoint() {
        Point2 point2 = new Point2(0, 0);
        try {
            if (point != null && !point.isEmpty()) {
                String[] split = point.split(",");
                if (split.length > 1) {
                    point2 = new Point2(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                }
            }
        } catch (Exception ignore) {
        }
        return point2;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public String getPoint() {
        return point;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    /**
     * Plain mutable coordinate pair with public fields and accessors, so callers can shift a
     * parsed point in place.
     */
    public static class Point2 {
        public int x;
        public int y;

        public Point2(int x, int y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "Point{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public void setX(int x) {
            this.x = x;
        }
    }
}
