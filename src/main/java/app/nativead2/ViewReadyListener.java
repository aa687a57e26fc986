/*
 * Relays the exposure view's readiness to the ad by setting the view-ready bit and asking the ad
 * to try its impression; attach, detach and focus changes are ignored.
 */
package app.nativead2;

import com.norvabex.sspsdk.core.interaction.ExposureView;

import exposure.AdViewInfo;

public class ViewReadyListener implements ExposureView.ExposureListener {
    public final BaseNativeAd ad;
    public ViewReadyListener(BaseNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onViewReady(AdViewInfo adViewInfo) {
        ad.impressionFlags |= 0x01;
        ad.reportImpression();
    }

    @Override
    public void onViewAttached() {
    }

    @Override
    public void onViewDetached() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

}
