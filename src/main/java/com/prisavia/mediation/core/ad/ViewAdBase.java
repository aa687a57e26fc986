/*
 * Base for a mediated ad that has no dialog: subclasses implement showAd, and renderInto only
 * calls it. ViewAdManager supplies the container. onTimeout posts bindContainer, which registers
 * onContainerReady for the placement, and that callback writes the container field. requestAd,
 * unbindContainer and reportDisplayFailure read this field later. The error, load, click and
 * destroy callbacks are posted with runOnBackground and notify set listeners in the order reward,
 * interstitial, interaction. Reward verification and video completion are sent through separate
 * trigger methods.
 */
package com.prisavia.mediation.core.ad;

import android.content.Context;
import android.view.ViewGroup;

import app.bridge.AdError2;
import com.prisavia.mediation.view.ViewAdManager;
import interaction.InteractionListener;
import interstitial.InterstitialListener;
import app.util.AppLogger;
import reward.RewardListener;
import app.settings.SessionSettings;

import decoding.StringDecoder;

public abstract class ViewAdBase extends BaseMediationAd<SessionSettings> {
    public static final String logTag =
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});

    public InteractionListener adListener;
    public RewardListener rewardListener;
    public InterstitialListener interstitialListener;

    /**
     * This field is volatile because the manager callback that writes it and the posted tasks that
     * read it may run on different threads. It stays null until that callback runs.
     */
    public volatile ViewGroup container;

    public final void bindContainer() {
        ViewAdManager.getManager().observeGroup(adResponse.getPlacement(), this::onContainerReady);
    }

    /**
     * Clears whatever group is stored, even null, and does not reset the field itself.
     */
    public final void unbindContainer() {
        ViewAdManager.getManager().clearGroup(container);
    }

    /**
     * Unlike ContainerAdBase, showing the ad does not also report reward verification; that only
     * happens through triggerRewardVerify.
     */
    private void showReward() {
        requestAd();

        if (rewardListener != null) {
            rewardListener.onRewardShow();
        }

        if (interstitialListener != null) {
            interstitialListener.onInterstitialShow();
        }

        if (adListener != null) {
            adListener.onAdShow();
        }
    }

    private void notifyClick() {
        reportDisplayFailure();
        if (rewardListener != null) {
            rewardListener.onRewardClick();
        }

        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdClick();
        }

        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    /**
     * Clears the manager group first, then fires the dismiss callbacks. Nothing else is closed.
     */
    private void dismissDialog() {
        unbindContainer();
        if (rewardListener != null) {
            rewardListener.onRewardDismiss();
        }

        if (interstitialListener != null) {
            interstitialListener.onInterstitialDismiss();
        }

        if (adListener != null) {
            adListener.onAdDismiss();
        }
    }

    /**
     * Only the listeners are told; the container stays registered with the manager.
     */
    private void notifyFailed(AdError2 adError) {
        if (rewardListener != null) {
            rewardListener.onAdError(adError);
        }

        if (interstitialListener != null) {
            interstitialListener.onAdError(adError);
        }

        if (adListener != null) {
            adListener.onAdError(adError);
        }
    }

    public ViewAdBase(Context context, SessionSettings settings) {
        super(context, settings);
    }

    @Override
    public final void onAdError(AdError2 error) {
        runOnBackground(() -> notifyFailed(error));
    }

    @Override
    public final void onLoadStart() {
        runOnBackground(this::showReward);
    }

    @Override
    public final void onBidReport() {
        runOnBackground(this::notifyClick);
    }

    /**
     * This is the only place in this class that starts container binding, so requestAd passes null
     * until onTimeout has run and the manager has called back.
     */
    @Override
    public final void onTimeout() {
        runOnBackground(this::bindContainer);
    }

    @Override
    public final void onDestroyAd() {
        runOnBackground(this::dismissDialog);
    }

    @Override
    public abstract void showAd();

    /**
     * The argument is unused; the subclass's showAd decides where the ad is drawn.
     */
    @Override
    public final void renderInto(ViewGroup container) {
        showAd();
    }

    @Override
    public final void handleInteractionEvent(InteractionListener listener) {
        adListener = listener;
    }

    @Override
    public final void handleRewardEvent(RewardListener listener) {
        rewardListener = listener;
    }

    @Override
    public final void handleDataEvent(InterstitialListener listener) {
        interstitialListener = listener;
    }

    private void onContainerReady(ViewGroup container) {
        this.container = container;
    }

    public final void requestAd() {
        ViewAdManager.getManager()
                .showGroupSlot4(
                        adResponse.getGroupType(),
                        adResponse.getSlotId(),
                        adResponse.getSlotStyle(),
                        getNetworkName(),
                        getAdType(),
                        container
                );
    }

    /**
     * These are posted with runOnBackground so they reach the reward listener the same way as the
     * other callbacks.
     */
    public final void triggerRewardVerify() {
        runOnBackground(() -> {
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
            }
        });
    }

    public final void triggerVideoComplete() {
        runOnBackground(() -> {
            if (rewardListener != null) {
                rewardListener.onVideoComplete();
            }
        });
    }

    /**
     * Works like the check in ContainerAdBase, but asks isGroupVisible instead of isGroupShown.
     */
    public final void reportDisplayFailure() {
        // Report event 17 when the manager flags the container on click
        if (ViewAdManager.getManager().isGroupVisible(container)) {
            AppLogger.debug(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            reportEvent(17,
                    "", 0.0);
        }
    }

}
