/*
 * Wraps an already loaded QySdk banner as a native express ad for the mediation framework. It
 * returns the banner view as the media view and turns the banner's interaction callbacks into the
 * framework's notify events for clicks, impressions and video start, end and failure.
 */
package com.prisavia.ad.adplatform.topon.adapter.iqiyi;

import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.norvabex.sspsdk.IQyBanner;

import decoding.StringDecoder;

public class IQiyiCustomExpressNativeAd extends CustomNativeAd implements IQyBanner.IAdInteractionListener {


    private final IQyBanner iQyBanner;

    public IQiyiCustomExpressNativeAd(IQyBanner iQyBanner) {
        this.iQyBanner = iQyBanner;
        // The wrapper becomes the banner's listener as soon as it is built, so events are
        // forwarded from construction on.
        this.iQyBanner.setBannerInteractionListener(this);
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }


    @Override
    public void destroy() {
        super.destroy();
        // The SDK banner is destroyed after the base class cleanup.
        iQyBanner.destroy();
    }

    @Override
    public View getAdMediaView(Object... object) {
        return iQyBanner.getBannerView();
    }

    @Override
    public void onAdClick() {
        notifyAdClicked();
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdShow() {
        notifyAdImpression();
    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onAdPlayError() {
        notifyAdVideoVideoPlayFail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdComplete() {
        notifyAdVideoEnd();
    }

    @Override
    public void onAdStart() {
        notifyAdVideoStart();
    }

    @Override
    public void onAdStop() {

    }
}
