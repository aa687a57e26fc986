/*
 * Native ad whose view is a video player: render creates a PlayerController wired to the shared
 * video listener, and reportImpression sends the impression once the exposure view is ready and
 * playback has started. destroy releases the player after the base cleanup.
 */
package app.nativead2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.player.PlayerController;

import ad.order.AdOrderInfo;
import app.ad.model.AdEvent;
import app.ad.model.AdExtraKey;
import app.ad.track.AdEventDispatcher;
import ssp.util.AdLogger;
import ssp.util.SspUtils;

import java.util.HashMap;
import java.util.Map;

public final class VideoNativeAd2 extends BaseNativeAd {

    public VideoNativeAd2(@NonNull Context context, @NonNull QyAdSlot adSlot, @NonNull AdOrderInfo adData) {
        super(context, adSlot, adData);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Orders without video never got a player in render, so nothing more needs releasing.
        if(!this.adData.hasVideo())
            return;
        if(this.adView != null) {
            ((PlayerController)this.adView).release();
        }
    }

    @Override
    public void render() {
        // 创建广告View
        if(adData.hasVideo()) {
            // For orders without video adView stays null.
            adView = PlayerController.createView(context, adData, adRequest, true, true, getVideoListener());
        }
    }
    
    @Override
    public void reportImpression() {
        if(container == null) {
            AdLogger.error("ssp_native_ad", "impression() : container is null.", null);
            return;
        }
        // Needs both bits and no earlier impression; e.g. flags 0x01 alone return here, and once
        // video start makes them 0x03 the event is sent.
        if ((impressionFlags & 0x02) == 0 || (impressionFlags & 0x01) == 0 || this.adData.hasImpressionFired()) {
            return;
        }

        Map<AdExtraKey, Object> extras = new HashMap<>(4);
        extras.put(AdExtraKey.KEY_VIEW_COORDINATE, viewTracker.getViewCoordinate());
        extras.put(AdExtraKey.KEY_TOKEN_VIEW_COORDINATE, SspUtils.getViewRect(container));
        extras.put(AdExtraKey.KEY_AD_VIEW_RECT, viewTracker.getViewRect());
        // Milliseconds since the view tracker's start time.
        extras.put(AdExtraKey.KEY_IMPRESSION_INTERVAL_TIME, System.currentTimeMillis() - viewTracker.getStartTime());
        // 上报
        AdEventDispatcher.getInstance().dispatchAdEvent(this.adData, AdEvent.AD_EVENT_IMPRESSION, extras);
        if (interactionListener != null)
            interactionListener.onAdShow(this);
    }

}
