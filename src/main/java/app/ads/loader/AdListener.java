/*
 * Callback pair for an ad load: one loaded MediationAd, or one AdError2 failure.
 */
package app.ads.loader;

import app.bridge.AdError2;

import com.prisavia.mediation.core.ad.MediationAd;

public interface AdListener {
    void onAdLoaded(MediationAd ad);
    void onFailure(AdError2 error);
}
