/*
 * Bridges one reward-video network SDK into the host framework's custom reward adapter. loadAd
 * reads the slot id and orientation from netConfig and posts the request to the main thread, with
 * this object as the load listener. onRewardVideoAdLoad keeps the returned ad in iQyRewardVideoAd
 * and registers this object for playback events, which are passed on to the framework's callVideo
 * methods. isReady, showAd, getChannelObject and destroyAd all share that stored ad, so showAd
 * works only after a successful load and before destroyAd clears it.
 */
package com.velrilio.iqiyi;

import android.app.Activity;
import android.text.TextUtils;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyRewardVideoAd;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiRewardAdapter extends WMCustomRewardAdapter implements IQYNative.RewardVideoAdListener, IQyRewardVideoAd.IAdInteractionListener {
    /**
     * Set only by onRewardVideoAdLoad and cleared by destroyAd; null means no ad is loaded.
     */
    private IQyRewardVideoAd iQyRewardVideoAd;

    /**
     * Builds an unmuted reward slot; the orientation is the 2 or 1 chosen in loadAd.
     */
    private QyAdSlot buildAdSlot(String slotId, int orientation) {
        return QyAdSlot.newQyAwardAdSlot()
                .codeId(slotId)
                .rewardVideoAdOrientation(orientation)
                .isMute(false)
                .setAvailableTimes(1)
                .advanceRewardTips(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rewardTips(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
    }

    @Override
    public void destroyAd() {
        if (iQyRewardVideoAd != null) {
            iQyRewardVideoAd.destroy();
            // Nulled after destroy so that isReady returns false and showAd does nothing for a
            // destroyed ad.
            iQyRewardVideoAd = null;
        }
    }

    @Override
    public Object getChannelObject() {
        return iQyRewardVideoAd;
    }

    @Override
    public boolean isReady() {
        // Needs both a loaded ad and the SDK's own validity check, so a loaded ad that the SDK
        // reports invalid is not ready.
        return iQyRewardVideoAd != null && iQyRewardVideoAd.isValid();
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> info, Map<String, Object> netConfig) {
        QyClient qyClient = QySdk.getAdClient();
        // Without an SDK client no request can be made, so the load fails at once with code -1.
        if (qyClient == null){
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        IQYNative iqyNative = qyClient.createAdNative(activity);
        String slotId = IQiyiCustmoUtil.getSlotId(netConfig);
        String orientation = IQiyiCustmoUtil.getOrientation(netConfig);
        if (TextUtils.isEmpty(slotId)) {
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // Orientation 2 is chosen only when the configured value equals the decoded constant; any
        // other value, including null, gives 1.
        int adOrientation = Objects.equals(orientation, StringDecoder.decode(new byte[]{}, new byte[]{}))?
                2 :
                1;
        // The SDK load call runs on the main thread; the result comes back through
        // onRewardVideoAdLoad or onError.
        ThreadExecutor.getInstance().runOnMainThread(() -> {
            iqyNative.loadRewardVideoAd(buildAdSlot(slotId, adOrientation), IQiyiRewardAdapter.this);
        });
    }

    @Override
    public void onAdClick() {
        callVideoAdClick();
    }

    @Override
    public void onAdClose() {
        callVideoAdClosed();
    }

    @Override
    public void onAdNextShow() {

    }

    @Override
    public void onAdShow() {
        callVideoAdShow();
    }

    @Override
    public void onError(int i, String s) {
        // Any SDK error reported through this listener is passed on as a load failure, keeping the
        // SDK's own code and message.
        callLoadFail(new WMAdapterError(i, s));
    }

    @Override
    public void onRewardVerify(HashMap<String, Object> map) {
        callVideoAdRewardWithData(true, map);
    }

    @Override
    public void onRewardVideoAdLoad(IQyRewardVideoAd iQyRewardVideoAd) {
        if (iQyRewardVideoAd == null) {
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            this.iQyRewardVideoAd = iQyRewardVideoAd;
            iQyRewardVideoAd.setRewardVideoAdInteractionListener(IQiyiRewardAdapter.this);
            // With bidding type 1 the price parsed from the ad's extra data is reported instead of
            // a plain success; the return keeps the two calls exclusive.
            if (getBiddingType() == 1) {
                callLoadBiddingSuccess(new BidPrice(String.valueOf(IQiyiCustmoUtil.parsePrice(iQyRewardVideoAd.getAdExtra()))));
                return;
            }
            callLoadSuccess();
        }
    }

    @Override
    public void onVideoComplete() {
        callVideoAdPlayComplete();
    }

    @Override
    public void onVideoError(int i, String s) {
        callVideoAdPlayError(new WMAdapterError(i, s));
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> extras, Map<String, Object> netConfig) {
        if (iQyRewardVideoAd != null) {
            iQyRewardVideoAd.showRewardVideoAd(activity);
        }
    }
}
