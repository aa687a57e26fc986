/*
 * Loads a strip banner through the ad SDK and reports the result to the mediation base class.
 * loadAd checks for an SDK client and a slot id from IQiyiCustmoUtil.getSlotId, then posts the
 * load to the main thread with this object as listener. onBannerAdLoad stores the banner in
 * iQyBanner and registers this object for its interaction events. It then reports either a bid
 * price or a plain load success. getBannerView, isReady and getChannelObject all read that field,
 * destroyAd clears it, and click, close and show events are forwarded to the base class.
 */
package com.velrilio.iqiyi;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyBanner;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyBannerStyle;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.Map;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiBannerAdapter extends WMCustomBannerAdapter implements IQYNative.BannerAdListener, IQyBanner.IAdInteractionListener {

    /**
     * Null until onBannerAdLoad succeeds and again after destroyAd, so isReady and getBannerView
     * follow its state.
     */
    private IQyBanner iQyBanner;

    @Override
    public void loadAd(Activity activity, Map<String, Object> map, Map<String, Object> map1) {
        QyClient client = QySdk.getAdClient();
        // A null client fails the load with -1 before any native loader is created.
        if (client == null) {
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // The loader is created on the calling thread; only the load call itself is posted to the
        // main thread.
        IQYNative iqyNative = client.createAdNative(activity);
        String slotId = IQiyiCustmoUtil.getSlotId(map1);
        // Both a missing slot id and a null or empty param map reach here, because getSlotId
        // returns null for either.
        if (TextUtils.isEmpty(slotId)) {
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        ThreadExecutor.getInstance().runOnMainThread(() -> doLoadAd(iqyNative, slotId));
    }

    private void doLoadAd(IQYNative iqyNative, String slotId) {
        iqyNative.loadBannerAd(buildAdSlot(slotId), this);
    }

    private QyAdSlot buildAdSlot(String slotId) {
        // The slot id becomes the code id, and the style is fixed to the strip banner.
        return QyAdSlot.newQyBannerAdSlot()
                .codeId(slotId)
                .bannerStyle(QyBannerStyle.QYBANNER_STRIP).build();
    }


    @Override
    public View getBannerView() {
        return iQyBanner == null ? null : iQyBanner.getBannerView();
    }

    @Override
    public Object getChannelObject() {
        return iQyBanner;
    }

    @Override
    public boolean isReady() {
        return null != iQyBanner;
    }

    @Override
    public void destroyAd() {
        if (iQyBanner != null) {
            iQyBanner.destroy();
            iQyBanner = null;
        }
    }

    @Override
    public void onError(int code, String msg) {
        callLoadFail(new WMAdapterError(code, msg));
    }

    @Override
    public void onBannerAdLoad(IQyBanner banner) {
        // A null banner counts as a load failure, so iQyBanner stays null and isReady stays false.
        if (banner == null) {
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        iQyBanner = banner;
        // The listener is attached before success is reported, so show and click events from this
        // banner reach the adapter.
        iQyBanner.setBannerInteractionListener(this);
        // With bidding type 1 the parsed price becomes the bid: an extra price of "12.5" gives
        // BidPrice("12.5"), while a missing or unparsable price gives "0.0".
        if (getBiddingType() == 1) {
            callLoadBiddingSuccess(new BidPrice(String.valueOf(IQiyiCustmoUtil.parsePrice(banner.getAdExtra()))));
        } else {
            callLoadSuccess();
        }
    }

    /**
     * Playback and render callbacks are accepted but not reported; only click, close and show
     * reach the base class.
     */
    @Override
    public void onAdStart() {

    }

    @Override
    public void onAdPlayError() {

    }

    @Override
    public void onAdClick() {
        callBannerAdClick();
    }

    @Override
    public void onAdClose() {
        callBannerAdClosed();
    }

    @Override
    public void onAdShow() {
        callBannerAdShow();
    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onAdStop() {

    }

    @Override
    public void onAdComplete() {

    }
}
