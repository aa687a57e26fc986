package app.nativead;

import app.ads.AdCallback;

/**
 * Events of a shown native ad.
 */
public interface NativeAdListener extends AdCallback {
    void onAdShow();

    void onAdClick();
}
