/*
 * Declares the four events a shown interstitial reports, including a show failure that carries an
 * AdError2.
 */
package app.interstitial;

import app.ads.AdCallback;
import app.bridge.AdError2;

/**
 * Events of a shown interstitial ad.
 */
public interface InterstitialAdListener extends AdCallback {
    void onInterstitialShow();

    void onInterstitialClose();

    void onInterstitialAdClick();

    void onInterstitialShowFail(AdError2 error);
}
