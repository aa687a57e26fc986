/*
 * Gives every ad event and ad load callback an empty body, so a subclass overrides only the ones
 * it handles.
 */
package com.prisavia.shimeji.sdk.prisavia.ad;

import app.bridge.AdError2;

import adevent.AdEventListener;

public abstract class AdListenerAdapter implements AdEventListener, adload.AdLoadListener {

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdDismiss() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdStatusChanged(AdError2 adInfo) {

    }

    public void onAdExpired() {

    }

    @Override
    public void onAdInfoReceived(AdError2 adInfo) {

    }
}
