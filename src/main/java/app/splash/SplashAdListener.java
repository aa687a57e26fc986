package app.splash;

import app.ads.AdCallback;
import app.bridge.AdError2;

/**
 * Events of a shown splash ad.
 */
public interface SplashAdListener extends AdCallback {
    void onAdShow();

    void onAdClicked();

    void onAdDismiss();

    void onShowFail(AdError2 error);
}
