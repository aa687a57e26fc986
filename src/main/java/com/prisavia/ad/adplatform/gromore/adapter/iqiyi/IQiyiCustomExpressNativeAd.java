/*
 * Wraps an already loaded banner as an express-rendered native ad for the mediation framework. The
 * constructor registers this object as the banner's interaction listener, marks the ad as express
 * and sets its bidding price from the banner's extras, so the banner passed in must be non-null.
 * Clicks, shows and video start, stop, completion and errors are then forwarded as the framework's
 * native-ad callbacks.
 */
package com.prisavia.ad.adplatform.gromore.adapter.iqiyi;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.norvabex.sspsdk.IQyBanner;

import decoding.StringDecoder;

public class IQiyiCustomExpressNativeAd extends MediationCustomNativeAd implements IQyBanner.IAdInteractionListener {
    private final IQyBanner iQyBanner;

    public IQiyiCustomExpressNativeAd(final IQyBanner iQyBanner) {
        this.iQyBanner = iQyBanner;
        iQyBanner.setBannerInteractionListener(this);
        setExpressAd(true);
        // The price is set whatever the bidding type; missing or invalid extras give 0.
        setBiddingPrice(IQiyiAdUtil.parsePrice(iQyBanner.getAdExtra()));
    }

    @Override
    public View getExpressView() {
        return this.iQyBanner.getBannerView();
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    @Override
    public void onAdClick() {
        callAdClick();
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdComplete() {
        callVideoCompleted();
    }

    @Override
    public void onAdPlayError() {
        callVideoError(-1,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdShow() {
        callAdShow();
    }

    @Override
    public void onAdStart() {
        callVideoStart();
    }

    @Override
    public void onAdStop() {
        callVideoPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iQyBanner != null) {
            iQyBanner.destroy();
        }
    }

    @Override
    public void onRenderSuccess() {
        // Reports render success with -2 for both width and height instead of measured sizes.
        callRenderSuccess(-2.0F, -2.0F);
    }
}
