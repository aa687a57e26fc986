// Stands in for uCrop's TransformImageView (com.github.yalantis:ucrop, not served by Maven
// Central): an image view that loads a picture from a Uri, shown fitted to the view, and reports
// the load to a listener. It has no gestures, so the picture keeps its fitted size.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;
import com.yalantis.ucrop.util.BitmapLoadUtils;

public class TransformImageView extends AppCompatImageView {

    private static final int MAX_BITMAP_SIZE = 2048;

    protected TransformImageListener mTransformImageListener;

    private Uri mOutputUri;

    private Bitmap mBitmap;

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        mTransformImageListener = transformImageListener;
    }

    /**
     * Loads the picture on a worker thread; the listener hears onLoadComplete and onScale(1), or
     * onLoadFailure.
     */
    public void setImageUri(@NonNull Uri imageUri, @Nullable Uri outputUri, boolean useSourceCompression) throws Exception {
        mOutputUri = outputUri;
        BitmapLoadUtils.decodeBitmapInBackground(getContext(), imageUri, outputUri, MAX_BITMAP_SIZE, MAX_BITMAP_SIZE,
                new BitmapLoadCallback() {
                    @Override
                    public void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ExifInfo exifInfo,
                                               @NonNull String imageInputPath, @Nullable String imageOutputPath) {
                        mBitmap = bitmap;
                        setImageBitmap(bitmap);
                        if (mTransformImageListener != null) {
                            mTransformImageListener.onLoadComplete();
                            mTransformImageListener.onScale(1f);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Exception bitmapWorkerException) {
                        if (mTransformImageListener != null) {
                            mTransformImageListener.onLoadFailure(bitmapWorkerException);
                        }
                    }
                });
    }

    @Nullable
    public Uri getOutputUri() {
        return mOutputUri;
    }

    @Nullable
    public Bitmap getViewBitmap() {
        return mBitmap;
    }

    public interface TransformImageListener {

        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }
}
