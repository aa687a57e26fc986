/*
 * Turns an image widget's load result into an InteractiveCallback signal: status 1 means ready,
 * and any other status reports "image http err.".
 */
package app.nativead2;

import app.nativead2.InteractiveNativeAd.InteractiveCallback;
import app.widget.ImageCallback;

public class ImageLoadListener implements ImageCallback {

    public final InteractiveCallback callback;

    public ImageLoadListener(InteractiveNativeAd result, InteractiveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast straight to int, so the widget must pass an Integer; any other type
        // throws ClassCastException here.
        final int status = (int)result;
        if (status == 1) {
            callback.onReady();
        }else {
            callback.onFailed("image http err.");
        }
    }
}
