/*
 * Turns a shake detected on a banner into a click. It builds a ClickInfo with the SHAKE area, the
 * banner's QySharkView and that view's rect, adds the shake and tilt thresholds when a config
 * exists, dispatches it through the banner, and then hides the shake view.
 */
package com.norvabex.sspsdk.banner;

import android.view.View;

import com.norvabex.sspsdk.ad.common.ClickInfo;
import com.norvabex.sspsdk.component.interaction.QySharkView;

import app.ad.model.ClickArea;
import shake.ShakeAction;
import ssp.util.SspUtils;

public class ShakeHandler implements ShakeAction {
    public final BannerContentView bannerView;

    public ShakeHandler(BannerContentView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onShake() {
        ClickInfo clickInfo = new ClickInfo.Builder()
                .setClickArea(ClickArea.SHAKE)
                .setView((QySharkView) BannerContentView.getSharkView(bannerView))
                .setViewRect(SspUtils.getViewRect((QySharkView) BannerContentView.getSharkView(bannerView))).build();
        // Without a shake config, the click is sent with no threshold values set.
        if (null != BannerContentView.getSharkConfig(bannerView)) {
            clickInfo.setShakeThreshold(BannerContentView.getSharkConfig(bannerView).getShakeThreshold());
            clickInfo.setTiltThreshold(BannerContentView.getSharkConfig(bannerView).getTiltThreshold());
        }

        // The click goes through the banner's normal click dispatch, the same as a tap.
        bannerView.dispatchClick(clickInfo);
        ((QySharkView) BannerContentView.getSharkView(bannerView)).setVisibility(View.INVISIBLE);

    }
}
