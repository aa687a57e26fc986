/*
 * Contract a mediated ad offers callers: setters applied before display, self-shown or
 * container-rendered display, readiness and metrics queries, event dispatch and recycle.
 */
package com.prisavia.mediation.core.ad;

import android.view.View;
import android.view.ViewGroup;

import app.bridge.Metrics;
import app.ads.AdCallback;
import event.BaseEvent;
import response.AdResponse;

public interface MediationAd {

    AdResponse getResponse();

    void setScene(String scene);

    void setTag(String tag);

    void showAd();

    /**
     * ContainerAdBase binds the given group here, while ViewAdBase ignores it.
     */
    void renderInto(ViewGroup container);

    View getAdView();

    boolean isReady();

    void dispatchEvent(BaseEvent event);

    Metrics getMetrics();

    void setCallback(AdCallback callback);

    void setRequestId(String requestId);

    void setPlacementId(String placementId);

    void setAdCode(String adCode);

    void recycle();
}
