// Stands in for uCrop's bitmap loader (com.github.yalantis:ucrop, not served by Maven Central):
// decodes the picture on a worker thread, sampled down to about the requested size, and answers on
// the main thread. EXIF rotation is not applied.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoadUtils {

    public static void decodeBitmapInBackground(@NonNull Context context, @NonNull Uri uri, @Nullable Uri outputUri,
                                                int requiredWidth, int requiredHeight, BitmapLoadCallback loadCallback) {
        Context appContext = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Bitmap bitmap = decode(appContext, uri, requiredWidth, requiredHeight);
                String outputPath = outputUri == null ? null : outputUri.getPath();
                main.post(() -> loadCallback.onBitmapLoaded(bitmap, new ExifInfo(), uri.toString(), outputPath));
            } catch (Exception e) {
                main.post(() -> loadCallback.onFailure(e));
            }
        }).start();
    }

    private static Bitmap decode(Context context, Uri uri, int requiredWidth, int requiredHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sampleSize = 1;
        // The sample doubles only while the halved picture still covers both required sides, so
        // the result stays at least the requested size (a 4000x3000 picture for 1000x1000 gives
        // 2). uCrop's own loader doubles until the picture fits within them.
        while (options.outWidth / (sampleSize * 2) >= requiredWidth && options.outHeight / (sampleSize * 2) >= requiredHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        return bitmap;
    }
}
