/*
 * Shows a mediated ad through an AdDialog and a ViewGroup that ViewAdManager tracks. The base
 * callbacks for error, load start, bid report and destroy are each posted with runOnBackground to
 * a private method. That method notifies whichever of the three listeners are set, in the order
 * interaction, reward, interstitial. requestAd, releaseContainer and reportDisplayFailure all read
 * the container field, so they hand null to the manager until renderInto or attachContainer has
 * stored a group.
 */
package com.prisavia.mediation.core.ad;

import android.content.Context;
import android.view.ViewGroup;

import app.bridge.AdError2;
import com.prisavia.mediation.view.ViewAdManager;
import interaction.InteractionListener;
import interstitial.InterstitialListener;
import app.util.AppLogger;
import popup.AdDialog;
import reward.RewardListener;
import app.settings.DisplayMetrics2;

import decoding.StringDecoder;

public abstract class ContainerAdBase extends BaseMediationAd<DisplayMetrics2> {
    public static final String logTag =
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});

    /**
     * A new dialog is created on every showDialog call and is never cleared afterwards. It is null
     * until the first show, which is why both close paths check it before dismissing.
     */
    public AdDialog dialog;

    /**
     * Each listener stays null until its handle*Event setter runs, and every notifying method
     * skips a null listener. Registering a listener again replaces the earlier one.
     */
    public InteractionListener adListener;
    public RewardListener rewardListener;
    public InterstitialListener interstitialListener;

    public ViewGroup container;

    private void showDialog() {
        dialog = new AdDialog(getActivity());
        dialog.setListener(this);
        dialog.show();
    }

    /**
     * This runs for onDestroyAd. The manager's group is released before the dialog closes. The
     * dismiss callbacks fire even if no dialog was ever shown.
     */
    private void dismissDialog() {
        releaseContainer();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (adListener != null) {
            adListener.onAdDismiss();
        }

        if (rewardListener != null) {
            rewardListener.onRewardDismiss();
        }

        if (interstitialListener != null) {
            interstitialListener.onInterstitialDismiss();
        }
    }

    /**
     * The dialog is closed here, but unlike dismissDialog this path leaves the container
     * registered with the manager.
     */
    private void notifyFailed(AdError2 adError) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (adListener != null) {
            adListener.onAdError(adError);
        }
        if (rewardListener != null) {
            rewardListener.onAdError(adError);
        }
        if (interstitialListener != null) {
            interstitialListener.onAdError(adError);
        }
    }

    /**
     * This runs for onLoadStart. requestAd hands the slot data to the manager first, and then the
     * show callbacks fire. A reward listener gets both onRewardShow and onRewardVerify in the same
     * pass.
     */
    private void showReward() {
        requestAd();
        if (adListener != null) {
            adListener.onAdShow();
        }

        if (rewardListener != null) {
            rewardListener.onRewardShow();
            rewardListener.onRewardVerify();
        }

        if (interstitialListener != null) {
            interstitialListener.onInterstitialShow();
        }
    }

    /**
     * This runs for onBidReport. The manager check in reportDisplayFailure happens before any
     * click callback fires.
     */
    private void notifyClick() {
        reportDisplayFailure();

        if (adListener != null) {
            adListener.onAdClicked();
        }

        if (rewardListener != null) {
            rewardListener.onRewardClick();
        }

        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdClick();
        }
    }

    public ContainerAdBase(Context context, DisplayMetrics2 settings) {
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
     * This is left empty here, whereas ViewAdBase starts binding its container on timeout.
     */
    @Override
    public final void onTimeout() {
    }

    @Override
    public final void onDestroyAd() {
        runOnBackground(this::dismissDialog);
    }

    /**
     * If isReady is false, nothing is shown and error 1000014 goes through onAdError. If an
     * exception is thrown while posting showDialog, it becomes error 1000019 with the exception
     * message appended.
     */
    @Override
    public final void showAd() {
        if (isReady()) {
            try {
                runOnBackground(this::showDialog);
            } catch (Exception e) {
                onAdError(AdError2.create(1000019)
                        .withMessage(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) +
                                        e.getMessage()));
            }
        } else {
            onAdError(AdError2.create(1000014)
                    .withMessage(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{})));
        }
    }

    /**
     * The group is stored before attachGroup so it is usable at once. onContainerReady may later
     * replace the field, but renderContainer always receives the original argument.
     */
    @Override
    public final void renderInto(ViewGroup container) {
        this.container = container;
        ViewAdManager.getManager().attachGroup(
                adResponse.getPlacement(),
                this.container,
                this::onContainerReady
        );
        renderContainer(container);
    }

    public abstract void renderContainer(ViewGroup container);

    private void onContainerReady(ViewGroup container) {
        this.container = container;
    }

    /**
     * A null group is ignored and any earlier container is kept. Otherwise the group is bound the
     * same way as in renderInto, but renderContainer is not called.
     */
    public void attachContainer(ViewGroup container) {
        if (container != null) {
            this.container = container;
            ViewAdManager.getManager().attachGroup(
                    adResponse.getPlacement(),
                    container,
                    this::onContainerBound
            );
        }
    }

    private void onContainerBound(ViewGroup container) {
        this.container = container;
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

    /**
     * Sends the response's group type, slot id and style to the manager, together with the network
     * name, ad type and whatever container is stored, which may be null.
     */
    public final void requestAd() {
        ViewAdManager.getManager()
                .showGroupSlot1(
                        adResponse.getGroupType(),
                        adResponse.getSlotId(),
                        adResponse.getSlotStyle(),
                        getNetworkName(),
                        getAdType(),
                        container
                );
    }

    public final void releaseContainer() {
        ViewAdManager.getManager().releaseGroup(container);
    }

    public final void reportDisplayFailure() {
        // Report event 17 when the manager flags the container on click
        if (ViewAdManager.getManager().isGroupShown(container)) {
            AppLogger.debug(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            reportEvent(17,
                    "", 0.0);
        }
    }
}
