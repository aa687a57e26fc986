/*
 * On a playback error, drops the cached video from the cache index and from disk, so it is not
 * reused, then reports the error codes to the interactive callback.
 */
package app.nativead2;

import android.media.MediaPlayer;

import java.io.File;

import cache.FileCacheManager;
import cache.FileUtils;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final InteractiveNativeAd.InteractiveCallback errorCallback;
    public final String filePath, cacheKey;
    public VideoErrorListener(InteractiveNativeAd interactiveNativeAd, String cachePath, String cacheUrl, InteractiveNativeAd.InteractiveCallback callback) {
        filePath = cachePath;
        cacheKey = cacheUrl;
        errorCallback = callback;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        File cacheFile = new File(filePath);
        FileCacheManager.getInstance().removeCache(cacheFile, cacheKey);
        FileUtils.deleteFile(cacheFile);
        // E.g. what 1 and extra -1004 give "video err:1,-1004".
        errorCallback.onVideoError("video err:" + what + "," + extra);
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call its
        // completion listener.
        return false;
    }

}
