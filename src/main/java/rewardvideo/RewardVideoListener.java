package rewardvideo;

import app.bridge.AdError2;

/**
 * What PrisaviaAdHelper reports to a screen about a rewarded video.
 */
public interface RewardVideoListener {
    void onRewardVerify();

    void onVideoComplete();

    void onAdClick();

    void onAdClose();

    void onAdBidInfo(AdError2 error);

    void onAdClosed();

    void onAdLoadedInfo(AdError2 error);
}
