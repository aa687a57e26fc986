/*
 * Adapts the Qy SDK's banner ad to the mediation framework's custom banner loader. load gets the
 * SDK client and creates a native loader on the calling thread, then posts a strip-style banner
 * request to the main thread. The SDK answers through onBannerAdLoad or onError on this same
 * object. A loaded banner is kept in a field that getAdView and onDestroy read. This adapter is
 * also registered as the banner's interaction listener, so clicks, shows and closes are forwarded
 * to the framework.
 */
package com.prisavia.ad.adplatform.gromore.adapter.iqiyi;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyBanner;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyBannerStyle;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiBannerAdapter extends MediationCustomBannerLoader implements IQYNative.BannerAdListener, IQyBanner.IAdInteractionListener {
    /**
     * Null until onBannerAdLoad receives a non-null banner; before then getAdView returns null and
     * onDestroy releases nothing.
     */
    private IQyBanner iQyBanner;

    private QyAdSlot buildAdSlot(final String adnNetworkSlotId) {
        return QyAdSlot.newQyBannerAdSlot()
                .codeId(adnNetworkSlotId)
                .bannerStyle(QyBannerStyle.QYBANNER_STRIP)
                .build();
    }

    private void doLoadAd(final IQYNative iqyNative, final String adnNetworkSlotId) {
        iqyNative.loadBannerAd(buildAdSlot(adnNetworkSlotId), this);
    }

    @Override
    public View getAdView() {
        return iQyBanner == null ? null : iQyBanner.getBannerView();
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        final QyClient sdk = QySdk.getAdClient();
        if (sdk == null) {
            // With no SDK client the load fails at once with code -1, and no banner request is
            // sent.
            callLoadFail(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        final IQYNative iqyNative = sdk.createAdNative(context);
        final String adnNetworkSlotId = serviceConfig.getADNNetworkSlotId();
        // Only the request is posted to the main thread; the client lookup and loader creation
        // have already run on the caller's thread.
        ThreadExecutor.getInstance().runOnMainThread(() -> doLoadAd(iqyNative, adnNetworkSlotId));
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
    public void onAdComplete() {

    }

    @Override
    public void onAdPlayError() {

    }

    @Override
    public void onAdShow() {
        callBannerAdShow();
    }

    @Override
    public void onAdStart() {

    }

    @Override
    public void onAdStop() {

    }

    @Override
    public void onBannerAdLoad(IQyBanner iQyBanner) {
        // A null banner from the SDK counts as a failed load with code -1, so the field and
        // listener are never set for it.
        if (iQyBanner == null) {
            callLoadFail(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.iQyBanner = iQyBanner;
        iQyBanner.setBannerInteractionListener(this);
        // Bidding type 1 passes the parsed eCPM, or 0 if it is absent or invalid, along with the
        // success; other types report success without a price.
        if (getBiddingType() == 1) {
            final double price = IQiyiAdUtil.parsePrice(iQyBanner.getAdExtra());
            callLoadSuccess(price);
        } else {
            callLoadSuccess();
        }
    }

    @Override
    public void onDestroy() {
        // The framework's own teardown runs first, then the banner, if one was loaded, is
        // released.
        super.onDestroy();
        if (iQyBanner != null) {
            iQyBanner.destroy();
        }
    }

    @Override
    public void onError(int i, String s) {
        callLoadFail(i, s);
    }

    @Override
    public void onRenderSuccess() {

    }
}
