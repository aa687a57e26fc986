/*
 * Callbacks of a rewarded video, registered through RewardedAd.setListener, which hands them to
 * AdLoader as its callback.
 */
package app.rewarded;

import app.ads.AdCallback;
import app.bridge.AdError2;

/**
 * Events of a shown rewarded video.
 */
public interface RewardedAdListener extends AdCallback {
    void onAdShow();

    void onAdClicked();

    void onAdDismissed();

    void onRewardVerify();

    void onVideoComplete();

    void onRewardAdShowFail(AdError2 error);
}
