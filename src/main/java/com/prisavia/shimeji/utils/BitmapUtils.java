/*
 * Shrinks bitmaps to a byte budget, either as a scaled Bitmap or as JPEG bytes, and can first crop
 * them to a centred square. compressToBytes drives compressRecursive. That method lowers JPEG
 * quality first; if that is not enough, it calls scaleToByteCount and starts over, adding every
 * bitmap it touches to a shared list. scaleToByteCount and centerCropSquare both pick the output
 * config with chooseConfig, copy the alpha flag, and draw through a Matrix with the shared PAINT.
 */
package com.prisavia.shimeji.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtils {

    public static final String TAG = "BitmapUtil";
    public static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    /**
     *
     * @param originBitmap 需要自己回收
     */
    public static Bitmap compressToSize(Bitmap originBitmap, long byteCount, boolean isCropSquare) {
        if (originBitmap == null) return null;
        // When cropping, the square copy is what gets scaled, so the whole budget goes to the
        // square.
        Bitmap srcBitmap = isCropSquare?centerCropSquare(originBitmap):originBitmap;
        return scaleToByteCount(srcBitmap, byteCount);
    }


    public static void copyHasAlpha(Bitmap src, Bitmap out) {
        out.setHasAlpha(src.hasAlpha());
    }

    public static void drawWithMatrix(Bitmap src, Bitmap out, final Matrix m) {
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(src, m, PAINT);
        releaseCanvas(canvas);
    }

    /**
     * Keeps 16-bit half-float pixels on Android 8.0 and later; any other source config, including
     * RGB_565 and ALPHA_8, is drawn into ARGB_8888.
     */
    public static Bitmap.Config chooseConfig(Bitmap b) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Bitmap.Config.RGBA_F16.equals(b.getConfig())) {
                return Bitmap.Config.RGBA_F16;
            }
        }
        return Bitmap.Config.ARGB_8888;
    }

    public static int bytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        } else if (config == Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && config == Bitmap.Config.RGBA_1010102) {
            return 4;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                config == Bitmap.Config.RGBA_F16) {
            return 8;
        }
        // Unlisted configs, and null, count as 4 bytes.
        return 4;
    }

    public static byte[] toJpegBytes(Bitmap bitmap) {
        try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            // An exception during encoding yields null instead of being thrown.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            return os.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    public static void releaseCanvas(Canvas canvas) {
        canvas.setBitmap(null);
    }

    public static Bitmap scaleToByteCount(Bitmap originBitmap, long byteCount) {

        int originWidth = originBitmap.getWidth();
        int originHeight = originBitmap.getHeight();
        Bitmap.Config config = chooseConfig(originBitmap);
        // Pixel area grows with the square of the side factor, hence the square root. A 1000x1000
        // ARGB_8888 bitmap is 4,000,000 bytes, and a 1,000,000 budget gives 0.25; its square root
        // is 0.5, so the output is 500x500.
        float scale = 1.0f * byteCount / (originWidth * originHeight * bytesPerPixel(config));
        scale = (float) Math.sqrt(scale);
        Bitmap b = Bitmap.createBitmap((int) (originWidth * scale), (int) (originHeight * scale), config);
        final Matrix m = new Matrix();
        m.setScale(scale, scale);
        copyHasAlpha(originBitmap, b);
        drawWithMatrix(originBitmap, b, m);
        return b;
    }

    public static byte[] compressToBytes(Bitmap originBitmap, long byteCount, boolean isCropSquare) {
        final List<Bitmap> bitmaps = new ArrayList<>();
        byte[] bytes = compressRecursive(originBitmap, byteCount, isCropSquare, bitmaps);
        for (Bitmap bitmap : bitmaps) {
            // Only bitmaps made during compression are recycled, and the caller's bitmap is
            // skipped by identity. The isRecycled test covers a bitmap recorded twice, which
            // happens when centerCropSquare returns its already-square input.
            if (bitmap != null && originBitmap != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return bytes;
    }


    public static byte[] compressRecursive(Bitmap originBitmap, long byteCount, boolean isCropSquare, List<Bitmap> bitmaps) {
        if (originBitmap == null) return null;
        bitmaps.add(originBitmap);
        Bitmap copyBitmap = originBitmap;
        if (isCropSquare) {
            copyBitmap = centerCropSquare(originBitmap);
            bitmaps.add(copyBitmap);
        }

        // If the raw pixel size is already under the budget, a quality-100 JPEG is returned
        // without checking its encoded size.
        if (copyBitmap.getByteCount() < byteCount) return toJpegBytes(copyBitmap);

        try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            int quality = 100;
            do {
                os.reset();
                copyBitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
                quality -= 5;
            } while (os.size() > byteCount && quality >= 0);
            if (os.size() > byteCount) {
                // Even quality 0 is too big, so the bitmap is shrunk to the budget in raw bytes
                // and the whole search repeats on the smaller copy.
                return compressRecursive(scaleToByteCount(copyBitmap, byteCount), byteCount, isCropSquare, bitmaps);
            }
            return os.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 以中心点裁剪为正方形图片，原图高宽自适应短边
     *
     * @param bitmap 原图
     * @return 正方形Bitmap
     */
    public static Bitmap centerCropSquare(Bitmap bitmap) {
        if (bitmap == null) return null;
        int minLen = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Already-square input is returned as is, not copied, which matters to callers that
        // recycle.
        if (bitmap.getWidth() == minLen && bitmap.getHeight() == minLen) return bitmap;
        float xPosY = 0f;
        float xPosX = 0f;
        float ratio = 1;
        int byteCount0 = bitmap.getWidth() * minLen;
        int byteCount1 = bitmap.getHeight() * minLen;
        // Since minLen is the shorter side, this branch runs when width exceeds height, and ratio
        // then works out to 1.
        if (byteCount0 > byteCount1) {
            // x轴以中心裁剪
            ratio = 1.0f * minLen / bitmap.getHeight();
            // A negative offset centres the wide image. For 400x300, minLen is 300 and xPosX is
            // (300 - 400) * 0.5 = -50, so the extra columns on each side fall outside the square.
            xPosX = (minLen - ratio * bitmap.getWidth()) * 0.5f;
        } else {
            // y轴以中心裁剪
            ratio = 1.0f * minLen / bitmap.getWidth();
            xPosY = (minLen - ratio * bitmap.getHeight()) * 0.5f;
        }
        // 矩阵缩放
        Matrix matrix = new Matrix();
        matrix.setScale(ratio, ratio);
        // Adding 0.5 and casting truncates toward zero, so -50 becomes -49.
        matrix.postTranslate((int) (xPosX + 0.5f), (int) (xPosY + 0.5f));
        Bitmap squareBmp = Bitmap.createBitmap(minLen, minLen, chooseConfig(bitmap));
        copyHasAlpha(bitmap, squareBmp);
        Canvas drawCanvas = new Canvas(squareBmp);
        drawCanvas.drawBitmap(bitmap, matrix, PAINT);
        releaseCanvas(drawCanvas);
        return squareBmp;
    }
}
