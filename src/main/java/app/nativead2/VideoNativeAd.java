/*
 * Native ad whose view is chosen once in the constructor: an auto-playing video player or a static
 * image view. The image view reports its load result to the video listener as video load or video
 * error. Impressions dispatch view geometry and elapsed time. Close clicks go through a click
 * handler and fall back to the inherited close only on error.
 */
package app.nativead2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.IQyNativeAd;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyVideoPlayOption;
import com.norvabex.sspsdk.component.imageview.QYNiceImageView;
import com.norvabex.sspsdk.player.PlayerController;

import java.util.HashMap;
import java.util.Map;

import ad.order.AdOrderInfo;
import app.ad.model.AdEvent;
import app.ad.model.AdExtraKey;
import app.ad.track.AdEventDispatcher;
import app.widget.ImageCallback;
import app.widget.ViewClickHandler;
import ssp.util.SspUtils;

public final class VideoNativeAd extends BaseNativeAd {

    public VideoNativeAd(@NonNull Context context, @NonNull QyAdSlot adSlot, @NonNull AdOrderInfo adData) {
        super(context, adSlot, adData);
        // A player is created only for orders with video whose play option is not MANUAL;
        // manual-play and video-less orders get an image view.
        if (adData.hasVideo()
                && adSlot.getQyVideoPlayOption() != QyVideoPlayOption.MANUAL) {
            adView = PlayerController.create(this.context, this.adData,
                    this.adSlot, true, false, getVideoListener());
        }else {
            adView = createVideoView(context, adData);
        }
    }

    public final QYNiceImageView createVideoView(Context context, AdOrderInfo adData) {
        final QYNiceImageView imageView = new QYNiceImageView(context);
        imageView.setLoadCallback(new ImageCallback() {
            @Override
            public void onResult(Object result) {
                // The result must be an Integer; status 1 counts as success.
                int status = (int) result;
                if (status == 1) {
                    IQyNativeAd.IQyVideoAdListener listener = videoAdListener;
                    if (listener != null) {
                        listener.onVideoLoad(VideoNativeAd.this);
                    }
                }else {
                    IQyNativeAd.IQyVideoAdListener listener = videoAdListener;
                    if (listener != null) {
                        // A failed image load is reported as a video error with both codes 0.
                        listener.onVideoError(VideoNativeAd.this, 0, 0);
                    }
                }
            }
        });
        // Orders with video show their cover image (the manual-play case); orders without video
        // load the URL from getVideoUrl as the picture.
        final String videoUrl = adData.hasVideo() ? adData.getCoverUrl() : adData.getVideoUrl();
        imageView.setImageUrl(videoUrl);
        return imageView;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The instanceof check skips the image view built for manual-play orders, so only a player
        // is released.
        if (adData.hasVideo() && adView instanceof PlayerController) {
            ((PlayerController)adView).release();
        }
    }

    @Override
    public void onCloseClick(View view) {
        final ViewClickHandler clickHandler = new ViewClickHandler(context);
        // The inherited close runs only when the click handler reports an error; a click it
        // processes without error never reaches it.
        clickHandler.setCallback(new ViewClickHandler.ClickCallback() {
            @Override
            public void onError(int method, String msg) {
                VideoNativeAd.super.onCloseClick(view);
            }
        }).handle(view);
    }

    @Override
    public void reportImpression() {
        // Same gating and payload as InteractiveNativeAd, without the config-store write or the
        // follow-up splash request.
        if ((stateFlags & 1) == 0) return;
        if (adData.hasImpressionFired()) {
            return;
        }

        Map<AdExtraKey, Object> data = new HashMap<>(4);
        data.put(AdExtraKey.KEY_VIEW_COORDINATE, viewTracker.getViewCoordinate());
        data.put(AdExtraKey.KEY_TOKEN_VIEW_COORDINATE, SspUtils.getViewRect(container));
        data.put(AdExtraKey.KEY_AD_VIEW_RECT, viewTracker.getAdViewRect());
        final long duration = System.currentTimeMillis() - viewTracker.getStartTime();
        data.put(AdExtraKey.KEY_IMPRESSION_INTERVAL_TIME, duration);
        AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_IMPRESSION, data);

        if (interactionListener != null) {
            interactionListener.onAdShow(this);
        }
    }
}
