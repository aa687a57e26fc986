package ad.api;

import app.bridge.AdError2;

/**
 * Banner events plus the refresh cycle of ad.core.BannerAdController.
 */
public interface AdInteractionListener extends AdListener {
    void onAdLoadFailed(AdError2 error);

    void onAdReady();

    void onAdRefresh();
}
