/*
 * Declares a bitmap pool whose entries are matched by width, height and config; get and removeLast
 * may return null.
 */
package app.pool;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapPool {

    String getKey(int width, int height, Bitmap.Config config);

    String getBitmapKey(Bitmap bitmap);

    int sizeOf(Bitmap bitmap);

    void put(Bitmap bitmap);

    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    @Nullable
    Bitmap removeLast();
}
