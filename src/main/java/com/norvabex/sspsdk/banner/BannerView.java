/*
 * Builds the banner view for one ad order and turns its render, click and impression signals into
 * tracking events and calls on the publisher's interaction listener. The constructor picks a video
 * or image content view and wires renderListener into it; for video ads it also creates a
 * BannerConfig and hooks interactionCallback into the VideoBannerView. Non-download ads get a 1×1
 * ImpressionView that fires the impression event once, while download ads get impressions through
 * NativeBannerView. A render success that arrives before a listener is set is kept in
 * renderSuccess and replayed by setBannerInteractionListener.
 */
package com.norvabex.sspsdk.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.IQyBanner;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyBannerStyle;
import com.norvabex.sspsdk.QyVideoPlayOption;
import com.norvabex.sspsdk.ad.common.ClickInfo;
import com.norvabex.sspsdk.ad.common.ImpressionView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import adview.AdViewInfo;
import adview.AdViewListener;
import click.AdClickHandler;
import helper.AppUtils;
import app.ad.model.AdEvent;
import app.ad.model.AdExtraKey;
import app.ad.model.ClickArea;
import ad.order.AdOrderInfo;
import app.adrequest.AdResponseParser;
import app.ad.track.AdEventDispatcher;
import app.ad.track.TrackEventReporter;
import ssp.util.AdLogger;
import ssp.util.SspUtils;

public class BannerView implements IQyBanner {
    public final Context context;
    public BannerContentView bannerView;
    /**
     * Set only when rendering succeeds while no listener is attached, so the success can be
     * replayed later rather than lost.
     */
    public final AtomicBoolean renderSuccess = new AtomicBoolean(false);
    public IAdInteractionListener bannerInteractionListener;
    /**
     * These defaults stay in place when the constructor returns early; otherwise they are
     * overwritten from the slot.
     */
    public QyVideoPlayOption videoPlayOption = QyVideoPlayOption.ALWAYS;
    public boolean mute = true;
    /**
     * Created only for video banners; it stays null for image banners and for ads with an empty
     * url.
     */
    public BannerConfig videoConfig;
    public QyBannerStyle bannerStyle;
    public final AdOrderInfo adData;

    public ImpressionView impressionView;

    /**
     * Receives playback callbacks from VideoBannerView: playing counts as a render success, and
     * the other events go to the overridable hooks at the end of this class.
     */
    public final VideoBannerView.VideoBannerCallback interactionCallback = new VideoBannerView.VideoBannerCallback() {
        @Override
        public void onVideoPlaying() {
            renderListener.onRenderState(1);
        }

        @Override
        public void onVideoStart() {
            BannerView.this.onVideoStart();
        }

        @Override
        public void onVideoFinish() {
            BannerView.this.onVideoFinish();
        }

        @Override
        public void onVideoError() {
            BannerView.this.onVideoError();
        }
    };

    public final AdViewListener renderListener = new AdViewListener() {

        @Override
        public void onRenderState(int renderState) {
            if (renderState == 1) {

                if (bannerInteractionListener != null) {
                    bannerInteractionListener.onRenderSuccess();
                } else {
                    renderSuccess.set(true);
                }
            }
        }

        @Override
        public void onClick(ClickInfo clickInfo) {
            ClickArea clickArea = clickInfo.getClickArea();
            // NEGATIVE and CLOSE close and destroy the banner; every other click area is handled
            // as a normal click.
            if (ClickArea.NEGATIVE != clickArea && ClickArea.CLOSE != clickArea) {
                AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_CLICK, SspUtils.buildClickParams(clickInfo, bannerView));

                // For download ads only the click event and the listener call happen here;
                // AdClickHandler and the deeplink check run only for other ads.
                if (!adData.isDownloadAction()) {
                    if (clickArea != ClickArea.BUTTON) {
                        // The video config is stored before the click is handled, except for
                        // button clicks.
                        AdResponseParser.setStore(BannerView.this.videoConfig);
                    }
                    int result = AdClickHandler.handle(context, adData, clickInfo);
                    // When AdClickHandler returns 4, the deeplink event is also dispatched.
                    if (result == 4) {
                        AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_DEEPLINK, null);
                    }

                }
                if (bannerInteractionListener != null) {
                    bannerInteractionListener.onAdClick();
                }
            } else {
                if (bannerInteractionListener != null) {
                    bannerInteractionListener.onAdClose();
                }
                // The listener receives onAdClose before the views are released.
                destroy();
            }
        }
    };

    public BannerView(Context context, AdOrderInfo adData, QyAdSlot slot) {

        this.context = context;
        this.adData = adData;

        // An empty video url stops construction here, leaving bannerView null and the slot
        // settings unread; BannerAdLoader then reports a view-creation error.
        String videoUrl = adData.getVideoUrl();
        if (AppUtils.isEmpty(videoUrl)) {
            AdLogger.warn("ssp_banner", "init: empty url");
            return;
        }

        bannerStyle = slot.getQyBannerStyle();
        videoPlayOption = slot.getQyVideoPlayOption();
        mute = slot.isMute();
        adData.setEnabled(slot.isAutoDownloadInLandingPage());

        boolean hasVideoUrl = adData.hasVideo();

        // The render listener and the video config are attached before setupView is called.
        bannerView = createBannerView(hasVideoUrl);
        bannerView.setAdEventListener(renderListener);
        if (hasVideoUrl) {
            initVideoView(adData);
        }

        bannerView.setNegativeFeedbackEnabled(slot.isSupportNegativeFeedback());
        bannerView.setupView(adData, slot.getHideMuteButton(), bannerStyle);

        // Download ads get their impression from the native ad, so no ImpressionView is added for
        // them.
        if (!adData.isDownloadAction()) {
            addImpressionView(bannerView);
        }
    }

    @Override
    public void destroy() {
        if (bannerView instanceof VideoBannerView) {
            TrackEventReporter.getInstance().reportVideoDestroy();
        }
        if (bannerView != null) {
            bannerView.release();
        }

        // Nulling the impression view makes a second destroy skip it, while bannerView is kept and
        // released again.
        if (impressionView != null) {
            impressionView.destroy();
            impressionView = null;
        }
    }

    @Override
    @NonNull
    public Map<String, String> getAdExtra() {
        return adData.getTrackingParams();
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public QyBannerStyle getQyBannerStyle() {
        return bannerStyle;
    }

    @Override
    public String getRenderType() {
        return bannerView instanceof VideoBannerView ? "video" : "image";
    }

    @Override
    public void setBannerInteractionListener(@NonNull IAdInteractionListener bannerInteractionListener) {
        this.bannerInteractionListener = bannerInteractionListener;
        // The listener reaches the video config and view only for video banners that have a
        // config.
        if (bannerView instanceof VideoBannerView) {
            if (videoConfig != null) {
                videoConfig.setInteractionListener(bannerInteractionListener);
                ((VideoBannerView) bannerView).setInteractionListener(this.bannerInteractionListener);
            }
        }
        // Replays a success recorded while no listener was set; the flag is never cleared, so
        // setting another listener replays it again.
        if (renderSuccess.get()) {
            this.bannerInteractionListener.onRenderSuccess();
        }
    }

    /**
     * 创建视频横幅/图片横幅
     */
    public final BannerContentView createBannerView(boolean hasVideoUrl) {
        return hasVideoUrl ? new VideoBannerView(context) : new BannerContentView(context);
    }

    public final void initVideoView(AdOrderInfo adData) {
        BannerContentView infoView = bannerView;
        // This is called only when createBannerView built a VideoBannerView, so the cast holds.
        VideoBannerView videoView = (VideoBannerView) infoView;
        videoConfig = new BannerConfig(adData);
        videoConfig.setUserAllowPlay(videoPlayOption);
        videoConfig.setMuted(mute);
        videoConfig.setShowControls(!adData.isDownloadAction());
        videoView.setStats(videoConfig);
        videoView.setContainerCallback(this.interactionCallback);
    }

    public final void addImpressionView(final ViewGroup parent) {

        // The tracker view is 1×1 pixel and centered in the parent.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(1, 1);
        lp.gravity = Gravity.CENTER;

        AdViewInfo adViewInfo = new AdViewInfo.AdViewInfoBuilder().setContainer(parent).build();
        impressionView = new ImpressionView(context, adViewInfo);

        // The listener is set after the view is added, and tracking is switched on last, so the
        // first impression callback already finds the listener.
        parent.addView(impressionView, lp);
        impressionView.setImpressionListener(new ImpressionView.ImpressionListener() {
            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {
            }

            @Override
            public void onStartTracking() {
            }

            @Override
            public void onStopTracking() {
            }

            @Override
            public void onImpression(AdViewInfo adViewInfo) {
                // Prevents a second impression event for the same ad order.
                if (adData.hasImpressionFired()) {
                    return;
                }
                HashMap<AdExtraKey, Object> extraParams = new HashMap<>(4);
                extraParams.put(AdExtraKey.KEY_VIEW_COORDINATE, adViewInfo.getCoordinate());
                extraParams.put(AdExtraKey.KEY_TOKEN_VIEW_COORDINATE, SspUtils.getViewRect(parent));
                extraParams.put(AdExtraKey.KEY_AD_VIEW_RECT, adViewInfo.getRect());
                // Time since the AdViewInfo timestamp, for example 1200 when the impression
                // arrives 1.2 s after it.
                extraParams.put(AdExtraKey.KEY_IMPRESSION_INTERVAL_TIME, System.currentTimeMillis() - adViewInfo.getTimestamp());
                AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_IMPRESSION, extraParams);
                // Two seconds after the impression, the content view gets onImpressionDelayed if
                // bannerView is still set.
                bannerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bannerView != null) {
                            bannerView.onImpressionDelayed();
                        }
                    }
                }, 2000);
                if (bannerInteractionListener != null) {
                    bannerInteractionListener.onAdShow();
                }
            }

        });
        impressionView.setTracking(true);
    }

    /**
     * These hooks are empty here and are called through interactionCallback; NativeBannerView
     * overrides all three.
     */
    public void onVideoError() {

    }

    public void onVideoFinish() {

    }

    public void onVideoStart() {

    }
}
