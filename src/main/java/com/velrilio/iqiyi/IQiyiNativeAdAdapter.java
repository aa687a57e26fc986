/*
 * Loads one native ad for the mediation layer, either as a self-rendered native ad or as a
 * banner-style express ad, chosen by a flag in localExtra. loadAd checks for an SDK client and a
 * slot id, then calls loadNativeAd or loadExpressAd on the main thread. Each load listener wraps
 * the returned ad in IQiyiCustomNativeAd or IQiyiCustomExpressNativeAd, stores the wrapper in
 * wmNativeAdData and reports success, reporting a bid price first when the bidding type is 1.
 * isReady, getNativeAdDataList and destroyAd all act on that stored wrapper, and the wrappers call
 * back into this adapter for show and click reports, ad info and the channel id.
 */
package com.velrilio.iqiyi;

import android.content.Context;
import android.text.TextUtils;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyBanner;
import com.norvabex.sspsdk.IQyNativeAd;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyBannerStyle;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiNativeAdAdapter extends WMCustomNativeAdapter {

    /**
     * The five banner layouts from which randomBannerStyle picks one for each express request.
     */
    private static final QyBannerStyle[] BANNER_STYLES = {QyBannerStyle.QYBANNER_FULL,QyBannerStyle.QYBANNER_TITLEIN,QyBannerStyle.QYBANNER_TITLEBELOW,QyBannerStyle.QYBANNER_TITLEABOVE,QyBannerStyle.QYBANNER_TITLEBUTTON};
    /**
     * The wrapper from the latest successful load; each success replaces it, and destroyAd
     * destroys it without clearing it.
     */
    private WMNativeAdData wmNativeAdData;

    private QyAdSlot buildExpressAdSlot(String slotId) {
        return QyAdSlot.newQyBannerAdSlot().codeId(slotId).bannerStyle(randomBannerStyle()).build();
    }

    private QyAdSlot buildNativeAdSlot(String slotId) {
        // Requests a single ad of type 2; onNativeAdLoad uses only the first element of the
        // returned list.
        return QyAdSlot.newQyNativeAdSlot().codeId(slotId).adType(2).adCount(1).build();
    }

    @Override
    public void destroyAd() {
        if (wmNativeAdData != null) {
            wmNativeAdData.destroy();
        }
    }

    @Override
    public List<WMNativeAdData> getNativeAdDataList() {
        // Returns a one-element list even before a load; in that case its only element is null.
        return Collections.singletonList(wmNativeAdData);
    }

    @Override
    public boolean isReady() {
        return wmNativeAdData != null;
    }

    @Override
    public void loadAd(final Context context, Map<String, Object> serverExtra, final Map<String, Object> localExtra) {
        QyClient adClient = QySdk.getAdClient();
        if (adClient == null) {
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        IQYNative iqyNative = adClient.createAdNative(context);
        // The slot id and the custom-native flag are both read from localExtra; a null or empty
        // slot id fails the load.
        String slotId = IQiyiCustmoUtil.getSlotId(localExtra);
        if(TextUtils.isEmpty(slotId)){
            callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        boolean isCustomNative = IQiyiCustmoUtil.isCustomNative(localExtra);
        // The load runs on the main thread, so its result reaches the listeners below after loadAd
        // has returned.
        ThreadExecutor.getInstance().runOnMainThread(() -> {
            if(isCustomNative){
                loadNativeAd(iqyNative,slotId);
            }else{
                loadExpressAd(iqyNative,slotId);
            }
        });

    }

    private void loadExpressAd(IQYNative iqyNative,String slotId){
        iqyNative.loadBannerAd(buildExpressAdSlot(slotId), new IQYNative.BannerAdListener() {
            @Override
            public void onBannerAdLoad(IQyBanner iQyBanner) {
                if (iQyBanner == null) {
                    callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                } else {
                    // On this path the bid is reported before the wrapper exists; both paths then
                    // pass the same one-element list to callLoadSuccess.
                    if(getBiddingType()==1){
                        double price = IQiyiCustmoUtil.parsePrice(iQyBanner.getAdExtra());
                        BidPrice bidPrice = new BidPrice(String.valueOf(price));
                        IQiyiNativeAdAdapter.this.callLoadBiddingSuccess(bidPrice);
                    }
                    wmNativeAdData = new IQiyiCustomExpressNativeAd(IQiyiNativeAdAdapter.this,iQyBanner);
                    callLoadSuccess(Collections.singletonList(wmNativeAdData));
                }
            }

            @Override
            public void onError(int i, String s) {
                callLoadFail(new WMAdapterError(i, s));
            }
        });
    }

    private void loadNativeAd(IQYNative iqyNative,String slotId){
        iqyNative.loadNativeAd(buildNativeAdSlot(slotId),new IQYNative.QYNativeAdListener(){
            @Override
            public void onError(int i, String s) {
                callLoadFail(new WMAdapterError(i, s));
            }

            @Override
            public void onNativeAdLoad(List<IQyNativeAd> list) {
                if(list==null || list.isEmpty()){
                    callLoadFail(new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }else{
                    IQyNativeAd iQyNativeAd = list.get(0);
                    // Creating the wrapper registers it as the SDK ad's video listener before
                    // success is reported.
                    wmNativeAdData = new IQiyiCustomNativeAd(IQiyiNativeAdAdapter.this,iQyNativeAd);
                    if(getBiddingType()==1){
                        double price = IQiyiCustmoUtil.parsePrice(iQyNativeAd.getAdExtra());
                        BidPrice bidPrice = new BidPrice(String.valueOf(price));
                        IQiyiNativeAdAdapter.this.callLoadBiddingSuccess(bidPrice);
                    }
                    callLoadSuccess(Collections.singletonList(wmNativeAdData));
                }
            }
        });
    }

    private QyBannerStyle randomBannerStyle() {
        // Math.random() lies in [0, 1), so the product truncates to an index from 0 to 4. For
        // example, 0.73 × 5 = 3.65 gives index 3, QYBANNER_TITLEABOVE.
        return BANNER_STYLES[(int) (Math.random() * BANNER_STYLES.length)];
    }

}
