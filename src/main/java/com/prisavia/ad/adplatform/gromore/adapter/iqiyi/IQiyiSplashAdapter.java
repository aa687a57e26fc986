/*
 * Adapts the network SDK's splash ad to the mediation splash loader, and the adapter serves as
 * both the load listener and the splash's interaction listener. load posts a splash request with
 * pre-request support to the main thread. onSplashAdLoad keeps the splash, registers this object
 * for its events and reports success, with a parsed price when the bidding type is 1. showAd then
 * adds the splash view to the host container, and click, show, skip and time-over events go to the
 * matching mediation splash calls.
 */
package com.prisavia.ad.adplatform.gromore.adapter.iqiyi;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQySplash;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiSplashAdapter extends MediationCustomSplashLoader implements IQYNative.SplashAdListener, IQySplash.IAdInteractionListener {

    private IQySplash iQySplash;

    private QyAdSlot buildAdSlot(String codeId) {
        return QyAdSlot.newQySplashAdSlot()
                .supportPreRequest(true)
                .codeId(codeId) // 开屏广告codeId
                .timeout(5000)
                .build();
    }

    private void doLoadAd(IQYNative qyNative, String codeId) {
        qyNative.loadSplashAd(buildAdSlot(codeId), this);
    }

    /**
     * The adapter does no readiness check of its own and tells the mediation layer that no ready
     * API exists.
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        QyClient adClient = QySdk.getAdClient();
        // Without an SDK client the load fails at once with -1 and no request is posted.
        if (adClient == null) {
            callLoadFail(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        IQYNative qyNative = adClient.createAdNative(context);
        String adnNetworkSlotId = mediationCustomServiceConfig.getADNNetworkSlotId();
        ThreadExecutor.getInstance().runOnMainThread(() -> doLoadAd(qyNative, adnNetworkSlotId));
    }

    @Override
    public void onAdClick() {
        callSplashAdClicked();
    }

    @Override
    public void onAdShow() {
        callSplashAdShow();
    }

    @Override
    public void onAdSkip() {
        callSplashAdSkip();
    }

    /**
     * When the splash runs out its time, this is reported to the mediation layer as a dismiss.
     */
    @Override
    public void onAdTimeOver() {
        callSplashAdDismiss();
    }

    @Override
    public void onError(int i, String s) {
        callLoadFail(i, s);
    }

    @Override
    public void onSplashAdLoad(IQySplash iQySplash) {
        // A null splash is reported as a failure with -1 and is not stored, so a later showAd adds
        // nothing.
        if (iQySplash == null) {
            callLoadFail(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.iQySplash = iQySplash;
        iQySplash.setSplashInteractionListener(this);
        if (getBiddingType() == 1) {
            callLoadSuccess(IQiyiAdUtil.parsePrice(this.iQySplash.getAdExtra()));
        } else {
            callLoadSuccess();
        }
    }

    /**
     * A load timeout is reported as a failure with -1 and a decoded message.
     */
    @Override
    public void onTimeout() {
        callLoadFail(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(ViewGroup adContainer) {
        // The splash view fills the container in both width and height; with no loaded splash the
        // container is left unchanged.
        if (iQySplash != null) {
            adContainer.addView(iQySplash.getSplashView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
