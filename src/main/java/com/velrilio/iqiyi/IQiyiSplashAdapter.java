/*
 * Bridges one splash network SDK into the host framework's custom splash adapter. loadAd posts a
 * splash request to the main thread with this object as the listener. onSplashAdLoad stores the
 * result and subscribes to its interaction events, which map to the framework's callSplash
 * methods, while onError and onTimeout both end the load as a failure. showAd later moves the
 * stored ad's view into the container the framework supplies, so it relies on a load having
 * succeeded first.
 */
package com.velrilio.iqiyi;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQySplash;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.Map;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiSplashAdapter extends WMCustomSplashAdapter implements IQYNative.SplashAdListener, IQySplash.IAdInteractionListener {

    /**
     * Set by onSplashAdLoad; isReady treats any non-null value as ready.
     */
    private IQySplash iQySplash;

    /**
     * Enables pre-request and sets the timeout to 5000, in the unit the SDK uses for its timeout.
     */
    private QyAdSlot buildAdSlot(String slotId) {
        return QyAdSlot.newQySplashAdSlot()
                .supportPreRequest(true)
                .codeId(slotId)  //逻辑广告位ID
                .timeout(5000)         //超时时间控制
                .build();
    }

    @Override
    public void destroyAd() {

    }

    @Override
    public Object getChannelObject() {
        return iQySplash;
    }

    @Override
    public boolean isReady() {
        return iQySplash != null;
    }

    @Override
    public void loadAd(Activity activity, ViewGroup container, Map<String, Object> info, Map<String, Object> netConfig) {
        QyClient qyClient = QySdk.getAdClient();
        if (qyClient == null){
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        IQYNative iqyNative = qyClient.createAdNative(activity);
        String slotId = IQiyiCustmoUtil.getSlotId(netConfig);
        if (TextUtils.isEmpty(slotId)) {
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // The request runs on the main thread and is followed by a load, error or timeout
        // callback.
        ThreadExecutor.getInstance().runOnMainThread(() -> {
            iqyNative.loadSplashAd(buildAdSlot(slotId), IQiyiSplashAdapter.this);
        });
    }

    @Override
    public void onAdClick() {
        callSplashAdClick();
    }

    @Override
    public void onAdShow() {
        callSplashAdShow();
    }

    @Override
    public void onAdSkip() {
        callSplashAdSkipped();
    }

    @Override
    public void onAdTimeOver() {
        // The natural end of the splash countdown is reported as a close, while a skip is reported
        // separately through onAdSkip.
        callSplashAdClosed();
    }

    @Override
    public void onError(int i, String s) {
        callLoadFail(new WMAdapterError(i, s));
    }

    @Override
    public void onSplashAdLoad(IQySplash iQySplash) {
        if (iQySplash == null) {
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            this.iQySplash = iQySplash;
            iQySplash.setSplashInteractionListener(IQiyiSplashAdapter.this);
            // Bidding type 1 reports the parsed price instead of a plain success.
            if (getBiddingType() == 1) {
                callLoadBiddingSuccess(new BidPrice(String.valueOf(IQiyiCustmoUtil.parsePrice(iQySplash.getAdExtra()))));
                return;
            }
            callLoadSuccess();
        }
    }

    @Override
    public void onTimeout() {
        callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Override
    public void showAd(Activity activity, ViewGroup container, Map<String, Object> netConfig) {
        View view = iQySplash.getSplashView();
        if (view != null) {
            // An Android view can have only one parent, so the view is detached from any earlier
            // parent before it is added, which also lets the same view be shown again in a new
            // container.
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) parent;
                vp.removeView(view);
            }
            // -1 for both sizes is MATCH_PARENT, so the splash fills the container.
            container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        }
    }
}
