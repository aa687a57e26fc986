/*
 * Holds one image's file path, a display name derived from that path, and numeric values for
 * editing and placing the image. Fields are public and also exposed through getters and setters,
 * none of which checks ranges. MediaUtils.composeAvatar reads the rotation and the x and y
 * offsets.
 */
package app.media;

import java.io.File;

public class ImageItem {
    public String path;

    public String displayName;

    /**
     * Degrees; composeAvatar passes it to rotateBitmap.
     */
    public int rotation;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Also sets displayName to the last two path segments joined by the separator. For example,
     * /sdcard/DCIM/a.jpg gives DCIM/a.jpg, while a.jpg alone gives an empty name. A null argument
     * throws from split after path is already assigned.
     */
    public void setPath(String newString) {
        path = newString;
        String separator = File.separator;
        String[] split = newString.split(separator);
        setDisplayName(split.length > 1 ? split[split.length - 2] + separator + split[split.length - 1] : "");
    }

    public int cropLeft;

    public int cropTop;

    public float zoom;

    /**
     * composeAvatar draws the rotated frame layer at offsetX, offsetY.
     */
    public int offsetX;

    public int offsetY;

    public int alpha;

    public int padding;

    public int frameIndex;

    public float scale;

    public int imageWidth;

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int newRotation) {
        rotation = newRotation;
    }

    public String getPath() {
        return path;
    }

    public int getCropLeft() {
        return cropLeft;
    }

    public void setCropLeft(int newCropLeft) {
        cropLeft = newCropLeft;
    }

    public int getCropTop() {
        return cropTop;
    }

    public void setCropTop(int newCropTop) {
        cropTop = newCropTop;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float newZoom) {
        zoom = newZoom;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int newOffsetX) {
        offsetX = newOffsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int newOffsetY) {
        offsetY = newOffsetY;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int newAlpha) {
        alpha = newAlpha;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int newPadding) {
        padding = newPadding;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public void setFrameIndex(int newFrameIndex) {
        frameIndex = newFrameIndex;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float newScale) {
        scale = newScale;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int newImageWidth) {
        imageWidth = newImageWidth;
    }
}
