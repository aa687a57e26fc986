/*
 * Gives the reward video and ad load callbacks empty bodies, so subclasses override only the ones
 * they handle.
 */
package com.prisavia.shimeji.sdk.prisavia.ad;

import androidx.annotation.NonNull;

import app.bridge.AdError2;

import rewardvideo.RewardVideoListener;

public abstract class RewardedAdListenerAdapter implements RewardVideoListener, adload.AdLoadListener {

    /**
     * Declared final, so no subclass of this adapter can react to reward verification.
     */
    @Override
    final public void onRewardVerify() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdClose() {

    }

    public void onAdError(@NonNull String adLoadError) {

    }

    @Override
    public void onAdBidInfo(AdError2 adInfo) {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdLoadedInfo(AdError2 adInfo) {

    }
}
