/*
 * An LRU cache, shared as one process-wide instance, that maps an image file path to a
 * RecyclableBitmapDrawable decoded from that file. A get on a missing key decodes the file through
 * create, sizeOf weighs each entry by its byte count against the budget, and entryRemoved recycles
 * the bitmap of each entry that leaves the cache.
 */
package com.prisavia.shimeji.module.pet.resource;

import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import app.pet.resource.RecyclableBitmapDrawable;
import app.util.AppLogger;

/**
 * 基于 LruCache 实现 Bitmap 缓存
 */

public class LruDrawableCache extends LruCache<String, RecyclableBitmapDrawable> {

    public static final String TAG = "LruBitmapCache";

    /**
     * The budget is in the same unit sizeOf reports, so it works out to 10 * 1024 * 1024 =
     * 10,485,760 bytes.
     */
    public static final int CACHE_SIZE_BYTES = 10 * 1024 * 1024; // 10MB

    // 静态内部类单例
    public static class SingletonHolder {
        /**
         * This instance is built when the holder class is first initialized, which at the latest
         * is the first getInstance call.
         */
        public static final LruDrawableCache INSTANCE = new LruDrawableCache();

        public static LruDrawableCache getInstance() {
            return INSTANCE;
        }
    }

    public static LruDrawableCache getInstance() {
        return LruDrawableCache.SingletonHolder.getInstance();
    }

    private LruDrawableCache() {
        super(CACHE_SIZE_BYTES);
    }

    @Override
    @Nullable
    public RecyclableBitmapDrawable create(@NonNull String key) {
        AppLogger.debug(TAG, "create: " + key);
        // LruCache calls this on a get miss, and the key itself is the file path that gets
        // decoded.
        return new RecyclableBitmapDrawable(BitmapFactory.decodeFile(key));
    }

    @Override
    public void entryRemoved(boolean evicted, @NonNull String key,
                             @NonNull RecyclableBitmapDrawable oldValue,
                             @Nullable RecyclableBitmapDrawable newValue) {
        AppLogger.debug(TAG, "entryRemoved: " + key);
        // The bitmap is recycled whether the entry was evicted, replaced by a put or removed, so a
        // caller must not keep drawing a drawable after it leaves the cache.
        oldValue.recycleBitmap();
    }

    @Override
    public int sizeOf(@NonNull String key, @NonNull RecyclableBitmapDrawable value) {
        int size = value.getByteCount();
        AppLogger.debug(TAG, "sizeOf: " + key + ", size: " + size);
        return size;
    }
}
