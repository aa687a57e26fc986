/*
 * Lets the user frame a photo in a uCrop view behind the HeadRectView mask, then saves the
 * head-shaped result and reports it to the caller. A caller uses startForResult. onCreate puts the
 * intent's image Uri into HeadCropViewModel, whose imageUri observer calls loadImage, and the view
 * model's crop event triggers cropAndSave. That writes the crop, applies the mask, stores the
 * square result at the body segmentation cache path and finishes with RESULT_OK. onCropResult
 * turns that into onCropSuccess with the path; any other outcome becomes onCropCancelled.
 */
package com.prisavia.shimeji.module.changeface.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.ActivityHeadCropBinding;
import com.prisavia.shimeji.utils.ActivityForResultUtil;
import com.prisavia.shimeji.utils.BitmapUtils2;
import com.prisavia.shimeji.utils.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.TransformImageView;

import java.io.File;

import app.util.AppLogger;

import app.util.ScreenUtils;

@AndroidEntryPoint
public class HeadCropActivity extends Hilt_HeadCropActivity<ActivityHeadCropBinding> {
    public static final String TAG = "HeadCropActivity";
    public static final String KEY_IMG_URI = "key_head_crop_img_uri";
    /**
     * Created in initData. onCreate uses it right after super.onCreate, so initData has to have
     * run by then.
     */
    public HeadCropViewModel viewModel;
    /**
     * Cleared in the first onScale callback so setDefaultCropRect runs only once; later scale
     * changes must not reset the rectangle.
     */
    public boolean needInitCrop = true;

    public static Intent createIntent(Context context, Uri imgUri) {
        Intent intent = new Intent(context, HeadCropActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_IMG_URI, imgUri);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the Uri is stored before observeViewModel registers, and the LiveData
        // then delivers it to loadImage once the activity starts.
        loadImageFromIntent();
        configureCropRatio();
        observeViewModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops uCrop's pending animations while the activity is not visible.
        binding.cropImageView.cancelAllAnimations();
    }

    public final void loadImageFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri imgUri = intent.getParcelableExtra(KEY_IMG_URI);
            viewModel.setImageUri(imgUri);
        }
    }

    public final void configureCropRatio() {
        // 2:3 matches the 200×300 dp mask window in HeadRectView and the rectangle set by
        // setDefaultCropRect.
        binding.cropImageView.setTargetAspectRatio(2.0f / 3);
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
        super.configImmersionBar(immersionBar);
        immersionBar.statusBarDarkFont(true);
    }

    public final void loadImage(Uri imgUri) {
        // A null Uri, such as from a missing extra, loads nothing.
        if (imgUri == null) {
            return;
        }
        try {
            binding.cropImageView.setTransformImageListener(new TransformImageView.TransformImageListener() {
                @Override
                public void onLoadComplete() {
                    AppLogger.debug(TAG, "onLoadComplete");
                }

                @Override
                public void onLoadFailure(@NonNull Exception e) {
                    ToastHelper.showText(e.getMessage(), ToastHelper.SHORT);
                }

                @Override
                public void onRotate(float currentAngle) {
                    AppLogger.debug(TAG, "onRotate: " + currentAngle);
                }

                @Override
                public void onScale(float currentScale) {
                    AppLogger.debug(TAG, "onScale: " + currentScale);
                    if (needInitCrop) {
                        // 图片缩放完毕后设置默认初始裁剪区域
                        setDefaultCropRect();
                        needInitCrop = false;
                    }
                }
            });
            // The output Uri comes from getCropHeadUri, which deletes any earlier file first. An
            // exception here, such as from an unreadable Uri, is shown as a toast and the activity
            // stays open.
            binding.cropImageView.setImageUri(imgUri, CropImageUtils.getCropHeadUri(getBaseContext()), false);
        } catch (Exception e) {
            ToastHelper.showText(e.getMessage(), ToastHelper.SHORT);
        }
    }

    public final void cropAndSave() {
        // PNG keeps the alpha channel and is lossless, so the quality value of 100 has no effect
        // on it.
        binding.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // The mask is the bitmap returned by headRectView.getCropMask(), applied to the
                // file uCrop just wrote.
                Bitmap result = CropImageUtils.applyBodySegMask(binding.headRectView.getCropMask(), resultUri);
                // Passing true deletes the previous result before saving, so the caller never
                // reads an older file after RESULT_OK.
                File cacheFile = new File(CropImageUtils.getBodySegCacheUri(HeadCropActivity.this, true).getPath());
                boolean success = BitmapUtils2.saveBitmapToDir(result, cacheFile.getParent(), cacheFile.getName());
                // Both outcomes finish the activity; only a successful save returns RESULT_OK,
                // which is what makes onCropResult report the cache path.
                if (success) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastHelper.showRes(R.string.crop_head_fail, ToastHelper.SHORT);
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                ToastHelper.showRes(R.string.crop_head_fail, ToastHelper.SHORT);
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    public final void observeViewModel() {
        // The activity is the lifecycle owner, so these events reach cropAndSave and finish only
        // while it is started.
        viewModel.getCropEvent().observe(this, unused -> cropAndSave());
        viewModel.getFinishEvent().observe(this, o -> finish());
        viewModel.getImageUri().observe(this, this::loadImage);
    }

    public final void setDefaultCropRect() {
        // Centres a 200×300 dp rectangle on the full screen size. If dp2px gives 600 and 900 px on
        // a 1080×2340 screen, then l = 240, t = 720, r = 840 and b = 1620. This lines up with
        // HeadRectView's window only when that view spans the screen, since the view centres on
        // its own measured size.
        final float cropWidth = ScreenUtils.dp2px(200);
        final float cropHeight = ScreenUtils.dp2px(300);
        final int width = ScreenUtils.getScreenWidth();
        final int height = ScreenUtils.getScreenHeight();
        final float l = (width - cropWidth) / 2;
        final float t = (height - cropHeight) / 2;
        final float r = cropWidth + l;
        final float b = cropHeight + t;
        RectF defaultRect = new RectF(l, t, r, b);
        binding.cropImageView.setCropRect(defaultRect);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = getViewModelProvider().get(HeadCropViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    public static void onCropResult(HeadCropCallback callback, ComponentActivity activity, ActivityResult result) {
        // Any code other than RESULT_OK, including the RESULT_CANCELED from the back button, is
        // reported as a cancel; a null callback just drops the result.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (callback != null) {
                // The path is rebuilt from the cache location because the result carries no Intent
                // data.
                String path = CropImageUtils.getBodySegCachePath(activity);
                callback.onCropSuccess(path);
            }
        } else if (callback != null) {
            callback.onCropCancelled();
        }
    }

    public static void startForResult(ComponentActivity activity, Uri imgUri, final HeadCropCallback rawCallback) {
        // The result lambda captures the activity and the callback and routes the ActivityResult
        // through onCropResult.
        ActivityForResultUtil<Intent, ActivityResult> activityForResultUtil = new ActivityForResultUtil<>();
        Intent intent = createIntent(activity, imgUri);
        activityForResultUtil.startActivityForResult(
                activity,
                new ActivityResultContracts.StartActivityForResult(),
                intent,
                result -> onCropResult(rawCallback, activity, result)
        );
    }
}
