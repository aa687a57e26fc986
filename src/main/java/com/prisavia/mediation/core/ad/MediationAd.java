package com.prisavia.mediation.core.ad;

import android.view.View;
import android.view.ViewGroup;

import app.bridge.Metrics;
import event.AdEventListener;
import response.AdResponse;

public interface MediationAd {

    AdResponse getResponse();

    void setScene(String scene);

    void setTag(String tag);

    void showAd();

    void renderInto(ViewGroup container);

    View getAdView();

    boolean isReady();

    void dispatchEvent(AdEventListener listener);

    Metrics getAdInfo();

    void recycle();
}
