/*
 * Single-order native ad whose view is a video player or an image, built on demand by
 * renderInteractive, which signals readiness through an InteractiveCallback. Media come from the
 * file cache when a cached file exists on disk, otherwise from the order's URL. An impression
 * dispatches tracking data, records the order item id in the config store and, for pre-request
 * slots, starts another splash request. destroy releases the player created for video rendering.
 */
package app.nativead2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.component.imageview.QYNiceImageView;
import com.norvabex.sspsdk.core.video.VideoPlayerView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import ad.order.AdOrderInfo;
import app.ad.model.AdEvent;
import app.ad.model.AdExtraKey;
import app.ad.track.AdEventDispatcher;
import app.adrequest.SplashAdProvider;
import app.cache.FileCacheManager;
import app.config.ConfigStore;
import app.util.AppUtils;
import ssp.util.AppContext;
import ssp.util.SspUtils;

public final class InteractiveNativeAd extends BaseNativeAd {

    public VideoPlayerView player;

    public InteractiveNativeAd(@NonNull Context context, @NonNull QyAdSlot adSlot, @NonNull AdOrderInfo adData) {
        super(context, adSlot, adData);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Reads the field once, so the null check and the release act on the same player.
        VideoPlayerView player = this.player;
        if (player != null) {
            player.release(true);
        }
    }

    @Override
    public String getButtonText() {
        // The installed-app variant applies only when "checkAppInstalled" is exactly "1" and the
        // package in "apkName" is installed; otherwise "buttonTitle" is used, falling back to the
        // fixed default string when that key is missing.
        boolean checkApkInstalled = TextUtils.equals(
                adJson.optString("checkAppInstalled"), "1");
        String btnKey = checkApkInstalled && AppUtils.isAppInstalled(adJson.optString(
                "apkName")) ? "dlButtonTitle" : "buttonTitle";
        return adJson.optString(btnKey, "点击跳转至详情页面或第三方应用");
    }

    public void renderInteractive(@NonNull InteractiveCallback callback) {
        final String renderType = adData.getRenderType();
        // The same media URL serves both render types; the image branch loads its picture from it
        // too.
        final String videoUrl = adData.getVideoUrl();

        if ("video".equals(renderType)) {
            player = new VideoPlayerView(context, 1);
            final String cachedFile
                    = FileCacheManager.getInstance().getCachedPath(videoUrl, renderType);

            // Streams from the URL when there is no cache entry or when the cached file has since
            // been deleted.
            if (cachedFile == null) {
                player.setVideoPath(videoUrl);
            }else{
                final File f = new File(cachedFile);
                if (!f.exists()) {
                    player.setVideoPath(videoUrl);
                }else {
                    player.setVideoPath(cachedFile);
                }
            }

            player.prepare();
            // Preparation completing is what signals onReady; the error listener receives the URL
            // and render type it needs.
            player.setOnPreparedListener(new VideoPreparedListener(this, callback));
            player.setOnErrorListener(new VideoErrorListener(this, videoUrl, renderType, callback));
            // adView is the player whether or not preparation has finished; readiness is signalled
            // only through the callback.
            adView = player;

        }else if ("image".equals(renderType)) {

            final String cachedFile
                    = FileCacheManager.getInstance().getCachedPath(videoUrl, renderType);
            ImageView imageView;
            // An empty cache path or a missing file triggers a network load, and ImageLoadListener
            // then decides between ready and failed. A present file is decoded locally and
            // reported ready immediately.
            if (AppUtils.isEmpty(cachedFile) || !new File(cachedFile).exists()) {
                QYNiceImageView niceImageView = new QYNiceImageView(context);
                imageView = niceImageView;
                niceImageView.setImageUrl(videoUrl);
                niceImageView.setLoadCallback(new ImageLoadListener(this, callback));

            }else {
                final File cached = new File(cachedFile);
                final Uri uri = Uri.fromFile(cached);
                final ImageView image = new ImageView(context);
                imageView = image;
                image.setImageURI(uri);
                // onReady runs synchronously here, so adView is assigned first.
                adView = image;
                callback.onReady();
            }

            // Both image paths end with the same crop mode, and adView points at the one
            // ImageView.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            adView = imageView;
        }else {
            // Unknown render types fail immediately, and this call assigns no view.
            Log.e("ssp_native_ad", "interactiveStyle_1: error type");
            callback.onFailed("not support render");
        }
    }

    @Override
    public void reportImpression() {
        // Returns early unless bit 0 of stateFlags is set and the order has not yet recorded an
        // impression.
        if ((stateFlags & 1) == 0) return;
        if (adData.hasImpressionFired()) {
            return;
        }

        Map<AdExtraKey, Object> data = new HashMap<>(4);
        data.put(AdExtraKey.KEY_VIEW_COORDINATE, viewTracker.getViewCoordinate());
        data.put(AdExtraKey.KEY_TOKEN_VIEW_COORDINATE, SspUtils.getViewRect(container));
        data.put(AdExtraKey.KEY_AD_VIEW_RECT, viewTracker.getAdViewRect());
        // Milliseconds since the tracker's start time; for example, a start at 10000 and a current
        // time of 12500 give 2500.
        final long duration = System.currentTimeMillis() - viewTracker.getStartTime();
        data.put(AdExtraKey.KEY_IMPRESSION_INTERVAL_TIME, duration);
        AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_IMPRESSION, data);

        ConfigStore.getInstance(AppContext.getContext())
                .putString("csalio", String.valueOf(adData.getOrderItemId()));
        if (interactionListener != null) {
            interactionListener.onAdShow(this);
        }
        // Pre-request slots start a fresh splash request once this ad has been shown.
        if (adSlot.isSupportPreRequest()) {
            SplashAdProvider.requestSplashAd(adSlot, 100);
        }
    }


    /**
     * Contract between renderInteractive and its caller: onReady when the media can be shown,
     * onFailed with a message otherwise.
     */
    public interface InteractiveCallback {
        void onReady();
        void onFailed(String msg);
    }
}
