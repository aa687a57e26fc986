/*
 * Gives empty bodies for every interstitial and load callback in one abstract class. A caller can
 * then pass a single object to PrisaviaAdHelper's interstitial methods and override only the
 * events it needs.
 */
package com.prisavia.shimeji.sdk.prisavia.ad;

import app.bridge.AdError2;
import app.interstitial.InterstitialAdListener;
import app.load.AdLoadListener;

public abstract class AdCallbackAdapter implements InterstitialAdListener, AdLoadListener {
    @Override // app.load.AdLoadListener
    public void onAdLoaded() {
    }

    @Override // app.interstitial.InterstitialAdListener
    public void onInterstitialAdClick() {
    }

    @Override // app.interstitial.InterstitialAdListener
    public void onInterstitialClose() {
    }

    @Override // app.interstitial.InterstitialAdListener
    public void onInterstitialShow() {
    }

    @Override // app.interstitial.InterstitialAdListener
    public void onInterstitialShowFail(AdError2 error) {
    }

    @Override // app.load.AdLoadListener
    public void onLoadFailed(AdError2 error) {
    }
}
