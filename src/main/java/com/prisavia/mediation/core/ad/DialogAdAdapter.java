/*
 * Shows an ad inside a BannerDialog and fans its lifecycle events out to up to five listeners.
 * showAd and renderInto both go through show, which checks isReady and then, via runOnBackground,
 * builds the dialog, hooks its dismissal to onAdDestroy and attaches this adapter to it.
 * onAdShown, onAdClicked, onAdError and onAdDestroy each notify every non-null listener field, and
 * each field is set by its own handle*Event method. The report* methods send an event code through
 * reportEvent. They pass play start, end and failure only to a legacyListener that is an
 * AdInteractionListener.
 */
package com.prisavia.mediation.core.ad;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.settings.LimitSettings;

import dialogs.BannerDialog;

import listeners.AdListener;
import listeners.AdInteractionListener;

import callback.AdCallback;

import interaction.InteractionListener;
import interstitial.InterstitialListener;
import reward.RewardListener;

import app.bridge.AdError2;
import decoding.StringDecoder;

/**
 * 对话框广告适配器基类
 *
 * @see BaseMediationAd
 */
public abstract class DialogAdAdapter extends BaseMediationAd<LimitSettings> {

    public DialogAdAdapter(Context context, LimitSettings config) {
        super(context, config);
    }

    /**
     * 当前显示的广告对话框引用。
     */
    public BannerDialog dialog;
    /**
     * Each listener slot stays null until its handle*Event method sets it, and every notify method
     * skips null slots.
     */
    public InteractionListener interactionListener;
    public AdListener legacyListener;
    public InterstitialListener adListener;
    public RewardListener rewardListener;
    public AdCallback adCallback;


    /**
     * Called on every getAdView call; a null result makes getAdView return null.
     */
    public abstract View createView();

    @Override
    public final View getAdView() {
        View view = createView();
        if (view == null) {
            return null;
        }
        // The wrapper is built only once, so later calls return the same FrameLayout holding the
        // first view even if createView now returns a different one. A null from createView still
        // returns null before the existing container is looked at.
        if (container == null) {
            container = new FrameLayout(view.getContext());
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Detaching from the previous parent lets the caller add the returned container to a new
        // ViewGroup, since addView throws for a child that already has a parent.
        ViewParent parent = container.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(container);
        }
        return container;
    }

    public FrameLayout container;

    @Override
    public final void showAd() {
        // Shows the dialog with animate false; renderInto takes the same path with true, and that
        // flag goes straight to the BannerDialog constructor.
        show(false);
    }

    @Override
    public final void renderInto(ViewGroup container) {
        show(true);
    }

    public final void show(final boolean animate) {
        // 检查广告是否准备就绪
        if (!isReady()) {
            AdError2 error = AdError2.of(1000014)
                    .withMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));

            onAdError(error);
            return;
        }

        try {
            // The dialog is built inside the task, so its creation and attachment happen wherever
            // runOnBackground runs the task.
            final Runnable task = ()->{
                showDialog(animate);
            };
            runOnBackground(task);

        } catch (final Exception e) {
            // Only an exception escaping the runOnBackground call lands here; it is reported as
            // error 1000019 with the exception message appended.
            AdError2 error = AdError2.of(1000019)
                    .withMessage(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + e.getMessage());
            onAdError(error);
        }
    }


    /**
     * 创建对话框并显示广告内容
     */
    private void showDialog(boolean mode) {
        // 创建对话框
        dialog = new BannerDialog(getActivity(),mode);
        // 设置对话框消失监听
        dialog.setOnDismissListener(this::onDialogDismissed);
        // 显示对话框
        dialog.attach(this);

    }

    /**
     * 对话框关闭时通知销毁
     */
    private void onDialogDismissed(DialogInterface dialog) {
        // Any dismissal, by the user or from code, ends in the destroy callbacks for every
        // listener.
        onAdDestroy();
    }

    /**
     * Dialog ads do nothing on timeout.
     */
    @Override
    public final void onTimeout() {}

    @Override
    public final void onAdShown() {
        // Reward listeners get both onReward and onRewardVerify as soon as the ad is shown; no
        // separate completion event exists here.
        runOnBackground(() -> {

            if (legacyListener != null) {
                legacyListener.onAdShow();
            }
            if (adListener != null) {
                adListener.onShow();
            }
            if (rewardListener != null) {
                rewardListener.onReward();
                rewardListener.onRewardVerify();
            }
            if (interactionListener != null) {
                interactionListener.onAdShow();
            }
            if (adCallback != null) {
                adCallback.onAdShow();
            }
        });

    }

    @Override
    public final void onAdClicked() {
        // Clicks map to each listener's own click method, e.g. onInterstitialAdClick for
        // adListener and onClick for rewardListener.
        runOnBackground(() -> {
            if (legacyListener != null) {
                legacyListener.onAdClicked();
            }
            if (adListener != null) {
                adListener.onInterstitialAdClick();
            }
            if (rewardListener != null) {
                rewardListener.onClick();
            }
            if (interactionListener != null) {
                interactionListener.onAdClick();
            }
            if (adCallback != null) {
                adCallback.onAdClicked();
            }
        });

    }

    @Override
    public final void onAdError(AdError2 error) {
        // The same AdError2 instance is passed to every non-null listener.
        runOnBackground(() -> {
            if (legacyListener != null) {
                legacyListener.onError(error);
            }
            if (adListener != null) {
                adListener.onError(error);
            }
            if (rewardListener != null) {
                rewardListener.onError(error);
            }
            if (interactionListener != null) {
                interactionListener.onAdError(error);
            }
            if (adCallback != null) {
                adCallback.onError(error);
            }
        });

    }

    @Override
    public final void onAdDestroy() {
        runOnBackground(() -> {
            if (legacyListener != null) {
                legacyListener.onAdClosed();
            }
            if (adListener != null) {
                adListener.onDismiss();
            }
            if (rewardListener != null) {
                rewardListener.onClose();
            }
            if (interactionListener != null) {
                interactionListener.onAdDismiss();
            }
            if (adCallback != null) {
                adCallback.onAdDismiss();
            }
        });

    }

    private void dispatchError(final AdError2 error) {
        // Play events reach only a legacyListener that implements AdInteractionListener; the other
        // four listeners and a plain AdListener get nothing.
        if (legacyListener instanceof AdInteractionListener) {
            AdInteractionListener listener = (AdInteractionListener) legacyListener;
            listener.onPlayError(error);
        }
    }


    private void notifyPlayStart() {
        if (legacyListener instanceof AdInteractionListener) {
            AdInteractionListener listener = (AdInteractionListener) legacyListener;
            listener.onPlayStart();
        }
    }

    private void notifyPlayEnd() {
        if (legacyListener instanceof AdInteractionListener) {
            AdInteractionListener listener = (AdInteractionListener) legacyListener;
            listener.onPlayEnd();
        }
    }

    // ============ 上报播放事件并通知监听器 ============
    public final void reportPriceAndShow(final int rate, final double price) {
        // Reports event 117 with the price, then runs the full onAdShown fan-out, so the reward
        // callbacks fire here too.
        reportEvent(117, "", price);
        onAdShown();
    }

    public final void reportPrice(final int rate, final double price) {
        // Reports event 115 with the price, then signals the end of play.
        reportEvent(115, "", price);
        runOnBackground(this::notifyPlayEnd);
    }

    public final void reportPlayStart() {
        // Play start is reported as event 114 with an empty message and a price of 0.0.
        reportEvent(114, "", 0.0);
        runOnBackground(this::notifyPlayStart);
    }

    public final void reportFailure2(final AdError2 error) {
        // The failure is reported as event 116 with error.toString() as its message, then
        // onPlayError is dispatched through runOnBackground.
        reportEvent(116, error.toString(), 0.0);
        runOnBackground(() -> dispatchError(error));
    }

    @Override
    public final void handleNoticeEvent(final AdListener listener) {
        // Each handle*Event method replaces the previous listener in its slot, and passing null
        // stops that kind of callback.
        this.legacyListener = listener;
    }

    @Override
    public final void handleDataEvent(InterstitialListener listener){
        adListener = listener;
    }

    @Override
    public final void handleBidEvent(InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public final void handleInteractionEvent(AdCallback listener) {
        this.adCallback = listener;
    }

    @Override
    public final void handleRewardEvent(RewardListener listener) {
        this.rewardListener = listener;
    }


}
