/*
 * Loads and shows a full-screen interstitial ad from the ad SDK for the mediation layer. loadAd
 * gets the SDK client and resolves the slot id, then requests the ad on the main thread with this
 * object as load listener. onFullScreenAdLoad stores the ad, registers this object for its
 * interaction events and reports success; when the bidding type is 1 it reports a bid price
 * instead. isReady and showAd depend on that stored ad, and destroyAd releases and clears it.
 * Show, click, close and completion events are forwarded to the matching video callbacks.
 */
package com.velrilio.iqiyi;

import android.app.Activity;
import android.text.TextUtils;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyFullScreenAd;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiInterstitialAdapter extends WMCustomInterstitialAdapter implements IQYNative.FullScreenAdListener, IQyFullScreenAd.AdInteractionListener {

    /**
     * Null until a load succeeds and again after destroyAd; isReady simply tests it.
     */
    private IQyFullScreenAd iQyFullScreenAd;

    private QyAdSlot buildAdSlot(String slotId){
      return QyAdSlot.newQyAdSlot().codeId(slotId).build();
    }

    @Override
    public void destroyAd() {
        if(iQyFullScreenAd!=null){
            iQyFullScreenAd.destroy();
            iQyFullScreenAd=null;
        }
    }

    @Override
    public Object getChannelObject() {
        return iQyFullScreenAd;
    }

    @Override
    public boolean isReady() {
        return iQyFullScreenAd!=null;
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        QyClient adClient = QySdk.getAdClient();
        if(adClient == null) {
            // With no SDK client the load fails at once and nothing is requested.
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        IQYNative iqyNative = adClient.createAdNative(activity);
        // The slot id comes from serverExtra; a null or empty id fails the load.
        String slotId = IQiyiCustmoUtil.getSlotId(serverExtra);
        if(TextUtils.isEmpty(slotId)){
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // The request runs on the main thread, so loadAd returns before any result arrives; the
        // outcome comes later through onFullScreenAdLoad or onError.
        ThreadExecutor.getInstance().runOnMainThread(() -> {
            iqyNative.loadFullScreenAd(buildAdSlot(slotId),IQiyiInterstitialAdapter.this);
        });
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> showConfig, Map<String, Object> showExtra) {
        // Does nothing when no ad has loaded.
        if(iQyFullScreenAd!=null){
            iQyFullScreenAd.showAd(activity);
        }
    }

    @Override
    public void onFullScreenAdLoad(IQyFullScreenAd iQyFullScreenAd) {
        if(iQyFullScreenAd==null) {
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }else{
            this.iQyFullScreenAd = iQyFullScreenAd;
            iQyFullScreenAd.setAdInteractionListener(this);
            // With bidding type 1, the price parsed from the ad's extra data becomes the bid. For
            // example, a parsed 12.5 becomes BidPrice("12.5"). Any other type reports plain
            // success.
            if(getBiddingType()==1){
                double price = IQiyiCustmoUtil.parsePrice(iQyFullScreenAd.getAdExtra());
                BidPrice bidPrice = new BidPrice(String.valueOf(price));
                callLoadBiddingSuccess(bidPrice);
            }else{
                callLoadSuccess();
            }
        }
    }

    @Override
    public void onError(int i, String s) {
        // The SDK's error code and message pass through unchanged.
        callLoadFail(new WMAdapterError(i, s));
    }

    @Override
    public void onAdShow() {
        callVideoAdShow();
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
    public void onVideoComplete() {
        callVideoAdPlayComplete();
    }
}
