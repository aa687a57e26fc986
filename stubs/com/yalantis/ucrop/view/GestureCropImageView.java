// Stands in for uCrop's GestureCropImageView (com.github.yalantis:ucrop, not served by Maven
// Central): keeps a crop rectangle in view coordinates and, on cropAndSaveImage, writes the part of
// the fitted picture under it to the output Uri. It has no gestures and no animations.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.IOException;
import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {

    private final RectF mCropRect = new RectF();

    private float mTargetAspectRatio;

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
    }

    public void setCropRect(RectF cropRect) {
        mCropRect.set(cropRect);
    }

    public void cancelAllAnimations() {
    }

    /**
     * Crops on a worker thread; the callback runs on the main thread. Without a crop rectangle the
     * whole picture is written.
     */
    public void cropAndSaveImage(@NonNull Bitmap.CompressFormat compressFormat, int compressQuality,
                                 @Nullable BitmapCropCallback cropCallback) {
        Bitmap bitmap = getViewBitmap();
        Uri outputUri = getOutputUri();
        Handler main = new Handler(Looper.getMainLooper());
        if (bitmap == null || outputUri == null) {
            if (cropCallback != null) {
                cropCallback.onCropFailure(new IllegalStateException("No image or output Uri"));
            }
            return;
        }
        Rect area = bitmapArea(bitmap);
        Context context = getContext().getApplicationContext();
        new Thread(() -> {
            try {
                Bitmap cropped = Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
                try (OutputStream out = context.getContentResolver().openOutputStream(outputUri)) {
                    if (out == null) {
                        throw new IOException("Cannot write " + outputUri);
                    }
                    cropped.compress(compressFormat, compressQuality, out);
                }
                if (cropCallback != null) {
                    main.post(() -> cropCallback.onBitmapCropped(outputUri, area.left, area.top, area.width(), area.height()));
                }
            } catch (Exception e) {
                if (cropCallback != null) {
                    main.post(() -> cropCallback.onCropFailure(e));
                }
            }
        }).start();
    }

    /**
     * Maps the crop rectangle through the inverse of the image matrix into bitmap pixels, clamped
     * to the bitmap.
     */
    private Rect bitmapArea(Bitmap bitmap) {
        RectF area = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix inverse = new Matrix();
        if (!mCropRect.isEmpty() && getImageMatrix().invert(inverse)) {
            RectF mapped = new RectF(mCropRect);
            mapped.offset(-getPaddingLeft(), -getPaddingTop());
            inverse.mapRect(mapped);
            // The matrix maps the drawable's size, which differs from the bitmap's when the
            // densities differ.
            if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
                Matrix toBitmap = new Matrix();
                toBitmap.setScale(bitmap.getWidth() / (float) getDrawable().getIntrinsicWidth(),
                        bitmap.getHeight() / (float) getDrawable().getIntrinsicHeight());
                toBitmap.mapRect(mapped);
            }
            if (!mapped.intersect(area)) {
                mapped.set(area);
            }
            area = mapped;
        }
        Rect rect = new Rect();
        area.round(rect);
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (rect.isEmpty()) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        return rect;
    }
}
