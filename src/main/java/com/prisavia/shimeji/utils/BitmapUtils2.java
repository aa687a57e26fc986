/*
 * Bitmap helpers that decode images from content URIs at a bounded size, save bitmaps as PNG
 * files, write byte arrays in chunks and load bitmaps through Glide as RxJava Singles.
 * decodeScaledBitmap reads the image bounds first and picks a scale from the edge limits. It then
 * redraws the decoded bitmap onto a new canvas whose config comes from selectBitmapConfig.
 * loadBitmapSingle, createBitmapLoader and loadBitmap form one chain: the path is wrapped in a
 * Single and flat-mapped to a Single.create emitter, and Glide's callbacks complete that emitter.
 * The methods share no state.
 */
package com.prisavia.shimeji.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import app.util.AppContext;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;

public class BitmapUtils2 {

    // 选择最合适的Bitmap配置（兼容广色域设备）
    public static Bitmap.Config selectBitmapConfig(Bitmap source) {
        // The 16-bit float config is kept only on API 26 and up, and only when the source already
        // uses it. Any other source, including one whose config is null (equals then returns
        // false), gets ARGB_8888.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Bitmap.Config.RGBA_F16.equals(source.getConfig())) {
            return Bitmap.Config.RGBA_F16;
        }
        return Bitmap.Config.ARGB_8888;
    }

    /**
     * Hands the decode to uCrop's background loader. The target is a file of the given name in the
     * app cache directory, and 1080 is passed as both the required width and height. The result or
     * error arrives through the callback, not as a return value.
     */
    public static void decodeBitmapToCache(Context context,
                                           Uri sourceUri,
                                           String targetFileName,
                                           BitmapLoadCallback callback) {
        BitmapLoadUtils.decodeBitmapInBackground(context,
                sourceUri,
                Uri.fromFile(new File(context.getCacheDir(), targetFileName)),
                1080, 1080,
                callback);
    }

    // 通用压缩方法（调用BitmapUtils的压缩功能）
    public static byte[] compressToBytes(Bitmap bitmap, int maxBytes) {
        return BitmapUtils.compressToBytes(bitmap, maxBytes, false);
    }

    // 保存PNG图像
    public static void savePng(Bitmap bitmap, File targetFile) throws IOException {
        // Try-with-resources closes the stream even if compress throws. The quality argument of 0
        // has no effect because PNG is lossless.
        try (FileOutputStream fos = new FileOutputStream(targetFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, fos);
            fos.flush();
        }
    }

    /**
     * bitmap保存到本地
     */
    public static boolean saveBitmapToDir(final Bitmap bitmap, final String path, final String fileName) {
        // Returns true once the PNG is written and flushed, and false on IOException. In both
        // cases the finally block closes the stream and recycles the bitmap, so the caller must
        // not draw or reuse that bitmap afterwards.
        FileOutputStream output = null;
        try {
            File file = new File(path);
            // Creates the whole directory chain when it is missing. A failed mkdirs shows up as a
            // FileNotFoundException when the stream opens, which makes the method return false.
            if (!file.exists() && !file.isDirectory()) {
                file.mkdirs();
            }
            file = new File(path + "/" + fileName);
            // An existing file of that name is removed before writing, so the new PNG replaces it.
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            output = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    // 解码Bitmap（支持缩放和配置优化）
    public static Bitmap decodeScaledBitmap(Context context,
                                            Uri sourceUri,
                                            int minEdgeSize,
                                            int maxEdgeSize) {
        // Returns null when the descriptor cannot be opened or when any exception occurs during
        // decoding.
        try {
            ContentResolver resolver = context.getContentResolver();
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(sourceUri, "r");
            if (pfd == null) return null;

            try (ParcelFileDescriptor descriptor = pfd) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass fills only outWidth and outHeight without allocating pixels, so
                // the scale can be chosen before the full decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);

                int width = options.outWidth;
                int height = options.outHeight;
                int longEdge = Math.max(width, height);
                int shortEdge = Math.min(width, height);
                float scale = 1f;

                // Example with minEdgeSize 720 and maxEdgeSize 1080: a 400x600 image has a short
                // edge of 400, below 720, so scale is 1.8 and the canvas becomes 720x1080.
                if (shortEdge < minEdgeSize) {
                    scale = minEdgeSize * 1.0f / shortEdge;
                } else if (longEdge > maxEdgeSize) {
                    scale = maxEdgeSize * 1.0f / longEdge;
                    if (shortEdge * scale < minEdgeSize) {
                        scale = minEdgeSize * 1.0f / shortEdge;
                    }
                } else {
                    // Images already inside both limits are decoded as they are, with no redraw
                    // and no config choice.
                    options.inJustDecodeBounds = false;
                    return BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
                }

                options.inJustDecodeBounds = false;
                // The full-size bitmap is decoded first and then drawn scaled, so memory briefly
                // holds both the original and the result.
                Bitmap rawBitmap = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
                Bitmap.Config config = selectBitmapConfig(rawBitmap);

                // Each dimension is capped at maxEdgeSize. When scaling up to meet the short edge,
                // the canvas can therefore be cut to the cap while the matrix still scales the
                // whole image.
                Bitmap scaledBitmap = Bitmap.createBitmap(
                        (int) Math.min(width * scale, maxEdgeSize),
                        (int) Math.min(height * scale, maxEdgeSize),
                        config
                );

                Canvas canvas = new Canvas(scaledBitmap);
                // Filtering, anti-aliasing and dithering smooth the resampling done by the matrix.
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                canvas.drawBitmap(rawBitmap, matrix, paint);
                // The source is recycled right after drawing, and detaching the canvas drops its
                // reference to the result bitmap.
                rawBitmap.recycle();
                canvas.setBitmap(null);

                return scaledBitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Single<Bitmap> loadBitmapSingle(String path) {
        // Nothing loads until subscription, and each subscriber triggers a fresh Glide request
        // through flatMap.
        return Single.just(path)
                .flatMap(url -> {
                    return createBitmapLoader(url);
                });
    }

    /**
     * 创建Bitmap加载器
     */
    public static SingleSource<Bitmap> createBitmapLoader(String url) throws Throwable {
        // Single.create hands its emitter to loadBitmap, so the Glide callbacks decide between
        // success and error.
        return Single.create(callback -> loadBitmap(url, callback));
    }

    /**
     * Glide加载Bitmap
     */
    public static void loadBitmap(String url, SingleEmitter<Bitmap> callback) {
        // A ready bitmap or a load failure reaches the callback; clearing does nothing.
        Glide.with(AppContext.getContext()).asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onSuccess(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Unlike onError, tryOnError does not pass the error to the global RxJava
                        // handler when the subscriber has already disposed.
                        callback.tryOnError(new IOException("Failed to load bitmap: " + url));
                    }
                });
    }

    public static void writeBytesToFile(byte[] data, File outputFile, int chunkSize) throws IOException {
        // Files.newOutputStream creates the file or truncates an existing one. The buffer is sized
        // to chunkSize, which must be positive or BufferedOutputStream throws.
        try (OutputStream os = Files.newOutputStream(outputFile.toPath());
             BufferedOutputStream bos = new BufferedOutputStream(os, chunkSize)) {
            int remaining = data.length;
            int offset = 0;

            // For 10 bytes and chunkSize 4 the loop writes blocks of 4, 4 and 2. An empty array
            // skips the loop and leaves an empty file.
            while (offset < remaining) {
                int blockSize = Math.min(remaining - offset, chunkSize);
                bos.write(data, offset, blockSize);
                offset += blockSize;
            }
            bos.flush();
        }
    }
}
