/*
 * Bitmap and cache-file helpers for the head crop. They give fixed file locations in the app cache
 * directory for the cropped image and for the masked result. applyBodySegMask cuts the cropped
 * image to the mask's alpha shape and pads it to a square.
 */
package com.prisavia.shimeji.module.changeface.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CropImageUtils {
    public static final String CROP_HEAD_FILE_NAME = "/crop_head.png";
    public static final String BODY_SEG_CACHE_FILE_NAME = "/body_seg_cache.png";

    /**
     * 将矩形位图转换为正方形位图
     *
     * @param bitmap 矩形位图
     * @return 正方形位图
     */
    public static Bitmap toSquareBitmap(Bitmap bitmap) {
        final int h = bitmap.getHeight();
        final int w = bitmap.getWidth();

        Bitmap squareBitmap = Bitmap.createBitmap(h, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(squareBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // The height becomes the side and the bitmap is centred horizontally. A 600×900 input
        // gives a 900×900 output with left = (900 − 600) / 2 = 150, leaving transparent bands on
        // both sides. An input wider than it is tall gets a negative left and loses its edges.
        float left = (squareBitmap.getWidth() - w) / 2.0f;
        canvas.drawBitmap(bitmap, left, 0, paint);
        return squareBitmap;
    }

    public static String getBodySegCachePath(Context context) {
        return context.getCacheDir().getPath() + BODY_SEG_CACHE_FILE_NAME;
    }

    /**
     * 裁剪头像
     * src: 遮罩
     * dst: 裁剪后的图片
     **/
    public static Bitmap applyBodySegMask(Bitmap src, Uri bodySegUri) {
        // The Uri has to be a file Uri, since only its path is opened. An IOException is logged
        // and null is returned.
        try (FileInputStream fis = new FileInputStream(bodySegUri.getPath())) {
            Bitmap dst = BitmapFactory.decodeFileDescriptor(fis.getFD());
            //缩放头像图片到指定大小
            Matrix matrix = new Matrix();
            // These factors stretch the decoded image to the mask's exact size. A 600×900 mask
            // over a 1200×1800 crop gives 0.5 on both axes.
            float x = src.getWidth() * 1.0f / dst.getWidth();
            float y = src.getHeight() * 1.0f / dst.getHeight();
            matrix.setScale(x, y);
            Bitmap target = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas temp = new Canvas(target);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            temp.drawBitmap(dst, matrix, paint);
            // DST_IN keeps the image already in target only where the mask has alpha, multiplying
            // image alpha by mask alpha, so everything outside the head shape becomes transparent.
            // The image must be drawn before this, because the mode acts on what is already there.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            temp.drawBitmap(src, 0, 0, paint);
            return toSquareBitmap(target);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Uri getBodySegCacheUri(Context context, boolean clear) {
        File cacheFile = new File(getBodySegCachePath(context));
        // With clear set, the result of an earlier crop is deleted, so the path only ever holds
        // output of the current run; the delete result is ignored.
        if (clear && cacheFile.exists()) {
            cacheFile.delete();
        }
        return Uri.fromFile(cacheFile);
    }

    @NonNull
    public static Uri getCropHeadUri(Context context) {
        File cropHeadFile = new File(context.getCacheDir().getPath(), CROP_HEAD_FILE_NAME);
        // Always deletes the previous file, so each crop writes to a fresh output location.
        if (cropHeadFile.exists()) {
            cropHeadFile.delete();
        }
        return Uri.fromFile(cropHeadFile);
    }
}
