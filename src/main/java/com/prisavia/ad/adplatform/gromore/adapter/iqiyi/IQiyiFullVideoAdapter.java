/*
 * Adapts the Qy SDK's full-screen ad to the mediation framework's full-video loader. load gets the
 * SDK client, creates a native loader and posts a full-screen request for the network slot id to
 * the main thread. onFullScreenAdLoad or onError then settles the load. The loaded ad is stored
 * for showAd and onDestroy, and this object listens to its interactions, so click, show, close and
 * video completion reach the framework.
 */
package com.prisavia.ad.adplatform.gromore.adapter.iqiyi;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyFullScreenAd;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiFullVideoAdapter extends MediationCustomFullVideoLoader implements IQYNative.FullScreenAdListener, IQyFullScreenAd.AdInteractionListener {
    /**
     * Set only by onFullScreenAdLoad when it receives a non-null ad; while it is null, showAd does
     * nothing and onDestroy skips the release.
     */
    private IQyFullScreenAd iQyFullScreenAd;

    private QyAdSlot buildAdSlot(final String codeId) {
        return QyAdSlot.newQyAdSlot().codeId(codeId).build();
    }

    private void loadFullScreenAd(final IQYNative iqyNative, final String adnNetworkSlotId) {
        iqyNative.loadFullScreenAd(buildAdSlot(adnNetworkSlotId), this);
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        final QyClient sdk = QySdk.getAdClient();
        if (sdk == null) {
            // With no SDK client the load fails at once with code -1, and no full-screen request
            // is sent.
            callLoadFail(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        final IQYNative iqyNative = sdk.createAdNative(context);
        final String adnNetworkSlotId = serviceConfig.getADNNetworkSlotId();
        ThreadExecutor.getInstance().runOnMainThread(() -> loadFullScreenAd(iqyNative, adnNetworkSlotId));
    }

    @Override
    public void onAdClick() {
        callFullVideoAdClick();
    }

    @Override
    public void onAdClose() {
        callFullVideoAdClosed();
    }

    @Override
    public void onAdShow() {
        callFullVideoAdShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iQyFullScreenAd != null) {
            iQyFullScreenAd.destroy();
        }
    }

    @Override
    public void onError(int i, String s) {
        callLoadFail(i, s);
    }

    @Override
    public void onFullScreenAdLoad(IQyFullScreenAd iQyFullScreenAd) {
        // A null ad counts as a failed load with code -1, not as a success.
        if (iQyFullScreenAd == null) {
            callLoadFail(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            this.iQyFullScreenAd = iQyFullScreenAd;
            iQyFullScreenAd.setAdInteractionListener(this);
            // Bidding type 1 passes the parsed eCPM, or 0 if it is absent or invalid, along with
            // the success; any other type reports success without a price.
            if (getBiddingType() == 1) {
                final double price = IQiyiAdUtil.parsePrice(iQyFullScreenAd.getAdExtra());
                callLoadSuccess(price);
            } else {
                callLoadSuccess();
            }
        }
    }

    @Override
    public void onVideoComplete() {
        callFullVideoComplete();
    }

    @Override
    public void showAd(final Activity activity) {
        if (iQyFullScreenAd != null) {
            // The lambda reads the field when the posted task runs, not when showAd is called.
            ThreadExecutor.getInstance().runOnMainThread(() -> iQyFullScreenAd.showAd(activity));
        }
    }
}
