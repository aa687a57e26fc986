/*
 * Adapts MediaPlayer preparation to an InteractiveCallback: preparation finishing counts as the
 * video being ready, and in the splash flow this is what delivers the ad.
 */
package app.nativead2;

import android.media.MediaPlayer;

import app.nativead2.InteractiveNativeAd.InteractiveCallback;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final InteractiveCallback callback;

    public VideoPreparedListener(InteractiveNativeAd interactiveNativeAd, InteractiveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        int videoHeight = mp.getVideoHeight();
        int videoWidth = mp.getVideoWidth();
        callback.onReady();
    }
}
