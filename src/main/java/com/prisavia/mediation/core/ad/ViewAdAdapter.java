/*
 * Shows an ad view inside a TransformDialog and keeps that view registered with ViewAdManager.
 * show checks isReady, then via runOnBackground creates the dialog, whose dismissal calls
 * onAdDestroy; getAdView returns the view in a FrameLayout built once. onTimeout wraps the view
 * and calls setGroupVisibleIfSupported for the configured level. onAdShown reports it shown,
 * onAdClicked reports event 17 once the manager sees it shown, and onAdDestroy closes a dialog
 * still open. createView is called again by most of these, so manager calls reach the wrapped view
 * only if it returns the same instance each time.
 */
package com.prisavia.mediation.core.ad;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.prisavia.mediation.view.ViewAdManager;

import app.settings.NetworkSettings;

import decoding.StringDecoder;
import interstitial.InterstitialListener;
import listeners.AdListener;
import interaction.InteractionListener;
import dialogs.TransformDialog;
import reward.RewardListener;
import callback.AdCallback;

import app.bridge.AdError2;
import app.util.AppLogger;

/**
 * 视图广告适配器基类
 * <p>
 * 用于处理基于View的广告显示流程
 * </p>
 *
 * @see BaseMediationAd
 */
public abstract class ViewAdAdapter extends BaseMediationAd<NetworkSettings> {

    public static final String LOG_TAG3 = StringDecoder.decode(new byte[]{}, new byte[]{});


    public ViewAdAdapter(Context context, NetworkSettings config) {
        super(context, config);
    }

    /**
     * 显示广告
     */
    @Override
    public final void showAd() {
        // Shows the dialog with animate false; renderInto takes the same path with true, and that
        // flag goes straight to the TransformDialog constructor.
        show(false);
    }

    @Override
    public final void renderInto(ViewGroup container) {
        show(true);
    }


    /**
     * 设置插屏广告监听器
     *
     * @param listener 广告监听器，可能为 null
     */
    @Override
    public final void handleDataEvent(InterstitialListener listener) {
        // Each handle*Event method replaces the previous listener in its slot, and passing null
        // stops that kind of callback.
        adListener = listener;

    }

    @Override
    public final void handleNoticeEvent(final AdListener listener) {
        this.legacyListener = listener;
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


    /**
     * 返回包裹广告视图的容器，并先将其从原父容器中移除
     *
     * @return 视图
     */
    @Override
    public final View getAdView() {
        // If createView returns null, container stays null and null is returned, and the next call
        // tries createView again; once a container exists, createView is no longer called here.
        if (container == null) {
            View view = createView();
            attachView(view);
        }

        // 从父容器移除
        if (container != null) {
            ViewParent parent = container.getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(container);
            }
        }
        return container;
    }

    public final void attachView(View viewCreated) {

        // A null view leaves container unset, so getAdView keeps returning null.
        if (viewCreated == null) {
            return;
        }
        // Once a container exists, later views are ignored rather than swapped in.
        if (container == null) {
            // 从父容器移除
            ViewGroup parent = viewCreated.getParent() == null ? null : (ViewGroup) viewCreated.getParent();
            if (parent != null) {
                // The view must be detached first because addView throws for a child that already
                // has a parent.
                parent.removeView(viewCreated);
            }
            container = new FrameLayout(viewCreated.getContext());
            // The ad view fills the wrapper's width and wraps its height.
            container.addView(viewCreated, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 包装广告视图并绑定到视图管理器
     */
    @Override
    public final void onTimeout() {
        // createView is called twice here, once for the wrapper and once inside bindView.
        attachView(createView());
        bindView();
    }

    public final void bindView() {
        View view = createView();
        // Only a ViewGroup can be handed to the manager; any other view type is skipped.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            ViewAdManager.getManager().setGroupVisibleIfSupported(adConfig.getLevel(), viewGroup);
        }

    }

    /**
     * Declared volatile, so a container set on one thread is seen by getAdView on another.
     */
    public volatile FrameLayout container;
    /**
     * 当前显示的对话框实例
     */
    public TransformDialog dialog;
    /**
     * 当前广告互动监听器
     */
    public InteractionListener interactionListener;
    /**
     * Every notify method skips null listener slots.
     */
    public AdListener legacyListener;
    public InterstitialListener adListener;
    public RewardListener rewardListener;
    public AdCallback adCallback;


    /**
     * Called by getAdView, onTimeout, bindView, reportShown and reportInvalidView.
     */
    public abstract View createView();

    /**
     * 显示广告
     * <p>
     * 广告未就绪或显示出现异常时回调错误
     * </p>
     */
    public final void show(final boolean animate) {
        // A not-ready ad reports error 1000014 through onAdError, and no dialog is created.
        if (!isReady()) {
            AdError2 error = AdError2.of(1000014)
                    .withMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            onAdError(error);
            return;
        }

        try {
            runOnBackground(() -> showDialog(animate));
        } catch (Exception e) {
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
        dialog = new TransformDialog(getActivity(),mode);
        // 设置对话框消失监听
        dialog.setOnDismissListener(this::onDialogDismissed);
        // 显示对话框
        dialog.attach(this);
    }

    /**
     * 对话框关闭时通知销毁
     */
    private void onDialogDismissed(DialogInterface dialog) {
        // Any dismissal of the dialog ends in onAdDestroy, which dismisses again only a dialog
        // that is still showing.
        onAdDestroy();
    }

    /**
     * 广告展示后上报并通知各监听器
     */
    @Override
    public final void onAdShown() {
        runOnBackground(() -> {
            // The view is reported to the manager before any listener hears of the show; both
            // reward callbacks fire at show time.
            reportShown();

            if (interactionListener != null) {
                interactionListener.onAdShow();
            }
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
            if (legacyListener != null) {
                legacyListener.onAdShow();
            }
        });

    }

    public final void reportShown() {
        // Passes timeout, status, app id, ad type and network name together with the view; a view
        // that is not a ViewGroup is not reported.
        View view = createView();
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            ViewAdManager.getManager().showGroupSlot2(adConfig.getTimeout(), adConfig.getStatus(),
                    adConfig.getAppId(), getAdType(), getNetworkName(), viewGroup);
        }
    }

    /**
     * 将广告错误通知各监听器
     *
     * @param error 广告错误信息
     */
    @Override
    public final void onAdError(final AdError2 error) {
        // Errors go to all five listeners, interactionListener first and legacyListener last, with
        // no manager call.
        runOnBackground(() -> {
            if (interactionListener != null) {
                interactionListener.onAdError(error);
            }
            if (adListener != null) {
                adListener.onError(error);
            }
            if (rewardListener != null) {
                rewardListener.onError(error);
            }

            if (adCallback != null) {
                adCallback.onError(error);
            }
            if (legacyListener != null) {
                legacyListener.onError(error);
            }
        });
    }

    /**
     * 广告点击后上报并通知各监听器
     */
    @Override
    public final void onAdClicked() {
        runOnBackground(() -> {
            // The shown-view check runs before any click listener is told.
            reportInvalidView();

            if (interactionListener != null) {
                interactionListener.onAdClick();
            }
            if (adListener != null) {
                adListener.onInterstitialAdClick();
            }
            if (rewardListener != null) {
                rewardListener.onClick();
            }
            if (adCallback != null) {
                adCallback.onAdClicked();
            }
            if (legacyListener != null) {
                legacyListener.onAdClicked();
            }
        });

    }

    public final void reportInvalidView() {
        View view = createView();
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // 视图已展示时上报事件
            if (ViewAdManager.getManager().isGroupShown(viewGroup)) {
                AppLogger.debug(LOG_TAG3,StringDecoder.decode(new byte[]{},new byte[]{}));
                // Each click on a shown view reports event 17 again, with an empty message and a
                // price of 0.0.
                reportEvent(17, "", 0.0);
            }
        }
    }

    /**
     * 关闭对话框并通知各监听器
     */
    @Override
    public final void onAdDestroy() {
        runOnBackground(() -> {
            // A dialog the user already closed reaches here through onDialogDismissed and is no
            // longer showing, so only a dialog still open is dismissed.
            if (dialog != null && dialog.isShowing()) {
                // Its dismiss listener would call onAdDestroy again and notify everyone twice.
                dialog.setOnDismissListener(null);
                dialog.dismiss();
            }
            // Listeners are told in the same order as in onAdShown: interaction, ad, reward,
            // callback, then legacy.
            if (interactionListener != null) {
                interactionListener.onAdDismiss();
            }
            if (adListener != null) {
                adListener.onDismiss();
            }
            if (rewardListener != null) {
                rewardListener.onClose();
            }

            if (adCallback != null) {
                adCallback.onAdDismiss();
            }
            if (legacyListener != null) {
                legacyListener.onAdClosed();
            }
        });

    }

}
