/*
 * Base for full-screen ads whose display slot is a ViewAdManager.GroupHolder kept in adHandle.
 * onTimeout fetches a holder for the configured level. onAdShown fills it with config values and
 * raw ad data, onAdClicked reports event 17 when the manager sees it loaded, and onAdDestroy
 * releases it, each before notifying listeners. These holder calls use whatever adHandle holds,
 * which is null until onTimeout's task has run. Events go to at most three listeners: adListener,
 * rewardListener and adCallback.
 */
package com.prisavia.mediation.core.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.prisavia.mediation.view.ViewAdManager;

import app.settings.RuntimeSettings;

import app.bridge.AdError2;
import app.util.AppLogger;
import decoding.StringDecoder;
import interstitial.InterstitialListener;
import reward.RewardListener;
import callback.AdCallback;

/**
 * 全屏广告适配器基类
 */
public abstract class InterstitialAdAdapter extends BaseMediationAd<RuntimeSettings> {
    public static final String LOG_TAG2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Replaced by every fetchAdHandle call; the holder calls always read the current value.
     */
    public ViewAdManager.GroupHolder adHandle;
    public InterstitialListener adListener;
    public RewardListener rewardListener;
    public AdCallback adCallback;


    public InterstitialAdAdapter(Context context, RuntimeSettings config) {
        super(context, config);
    }

    @Override
    public void renderInto(ViewGroup container) {
        // Full-screen display is left entirely to the subclass showAd.
        showAd();
    }

    /**
     * 显示广告
     */
    @Override
    public abstract void showAd();



    @Override
    public final void onAdShown() {
        runOnBackground(() -> {
            // The holder is filled first, then the listeners are told, with both reward callbacks
            // fired at show time.
            loadAd();

            if (adListener != null) {
                adListener.onShow();
            }

            if (rewardListener != null) {
                rewardListener.onReward();
                rewardListener.onRewardVerify();
            }

            if (adCallback != null) {
                adCallback.onAdShow();
            }
        });

    }

    public final void loadAd() {
        // Passes timeout, status and app id from adConfig, plus this ad's type, network name and
        // raw data, to the manager for adHandle.
        ViewAdManager.getManager().fillHolder(adConfig.getTimeout(),adConfig.getStatus(),
                adConfig.getAppId(), getAdType(), getNetworkName(),
                adHandle, getRawData());
    }

    /**
     * 处理广告事件监听器
     * <p>
     * 全屏广告适配器使用 {@link InterstitialListener} 进行事件监听
     * </p>
     *
     * @param listener 全屏广告监听器，可能为 null
     */
    @Override
    public void handleDataEvent(InterstitialListener listener) {
        adListener = listener;
    }

    /**
     * 处理广告销毁逻辑
     * <p>
     * 释放广告占位并通知各监听器
     * </p>
     */
    @Override
    public final void onAdDestroy() {
        runOnBackground(() -> {
            // The holder is released before any dismiss callback runs.
            releaseAd();

            if (adListener != null) {
                adListener.onDismiss();
            }

            if (rewardListener != null) {
                rewardListener.onClose();
            }

            if (adCallback != null) {
                adCallback.onAdDismiss();
            }
        });
    }



    @Override
    public void onTimeout() {

        // The holder is fetched inside the task, so adHandle is set only once runOnBackground runs
        // it.
        runOnBackground(()->{
            fetchAdHandle();
        });
    }

    public final void fetchAdHandle() {
        adHandle = ViewAdManager.getManager().createHolder(adConfig.getLevel());
    }

    public final void reportInvalid() {
        // 占位已加载时上报事件
        if (ViewAdManager.getManager().isHolderLoaded(adHandle)) {
            AppLogger.debug(LOG_TAG2,StringDecoder.decode(new byte[]{},new byte[]{}));
            // Each click on a loaded holder reports event 17 again, with an empty message and a
            // price of 0.0.
            reportEvent(17, "", 0.0);
        }
    }

    public final void releaseAd() {
        ViewAdManager.getManager().releaseHolder(adHandle);
    }


    @Override
    public final void onAdClicked() {
        runOnBackground(() -> {
            // The loaded-holder check runs before the click listeners are told.
            reportInvalid();
            if (adListener != null) {
                adListener.onInterstitialAdClick();
            }
            if (rewardListener != null) {
                rewardListener.onClick();
            }
            if (adCallback != null) {
                adCallback.onAdClicked();

            }

        });

    }

    @Override
    public final void onAdError(final AdError2 error) {
        // Errors touch no holder and only notify the listeners.
        runOnBackground(() -> {
            if (adListener != null) {
                adListener.onError(error);
            }
            if (rewardListener != null) {
                rewardListener.onError(error);
            }

            if (adCallback != null) {
                adCallback.onError(error);
            }

        });
    }

    /**
     * 处理激励事件监听器
     *
     * @param listener 激励监听器，可能为 null
     */
    @Override
    public void handleRewardEvent(RewardListener listener) {
        rewardListener = listener;
    }

    /**
     * 处理广告交互回调
     *
     * @param listener 广告回调，可能为 null
     */
    @Override
    public void handleInteractionEvent(AdCallback listener) {
        adCallback = listener;
    }
}
