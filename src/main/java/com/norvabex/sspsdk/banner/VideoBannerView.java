/*
 * Content view for video banners that builds a VideoPlayer inside a VideoCreativeView and acts as
 * the player's listener. Each playback callback records a play state in the shared BannerConfig,
 * sends start, progress or complete tracking events, and notifies both the publisher's listener
 * and the owning BannerView through VideoBannerCallback. setStats has to come before setupPlayer,
 * because setupPlayer passes whatever config is set at that moment to the player.
 */
package com.norvabex.sspsdk.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.IQyBanner;
import com.norvabex.sspsdk.R;
import com.norvabex.sspsdk.ad.common.ClickInfo;
import com.norvabex.sspsdk.media.video.VideoCreativeView;
import com.norvabex.sspsdk.media.video.VideoPlayer;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import adview.AdViewListener;
import app.ad.model.AdEvent;
import app.ad.model.AdExtraKey;
import app.ad.model.ClickArea;
import app.ad.track.AdEventDispatcher;
import ssp.util.SspUtils;

/**
 * 视频横幅view
 */
public class VideoBannerView extends BannerContentView implements VideoPlayer.VideoPlayerListener {
    public BannerConfig bannerConfig;
    public IQyBanner.IAdInteractionListener interactionListener;
    public VideoCreativeView coreView;
    public VideoPlayer videoPlayer;

    public VideoBannerCallback containerCallback;

    public void setContainerCallback(VideoBannerCallback callback) {
        this.containerCallback = callback;
    }

    /**
     * setupPlayer passes this config to the player, and every play-state change is written to it.
     */
    public void setStats(BannerConfig config) {
        this.bannerConfig = config;
    }

    public void setInteractionListener(IQyBanner.IAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * BannerView implements this, and treats onVideoPlaying as a render success.
     */
    public interface VideoBannerCallback {
        void onVideoPlaying();

        void onVideoStart();

        void onVideoFinish();

        void onVideoError();
    }

    public VideoBannerView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupPlayer() {

        if (adOrderInfo == null) {
            return;
        }
        // An empty videoUrl makes the player audio-only.
        boolean isAudioOnly = TextUtils.isEmpty(videoUrl);
        videoPlayer = new VideoPlayer(getContext(), videoInfo, isAudioOnly, playFlag);
        videoPlayer.setConfig(bannerConfig);

        videoPlayer.setListener(this);

        coreView = new VideoCreativeView(getContext(), null);
        coreView.attachPlayer(videoPlayer);
        coreView.setAdOrderInfo(adOrderInfo);

        playerView = coreView;
        playerView.setId(R.id.qy_banner_core);

        // Download ads get no click listener on the player.
        if (!adOrderInfo.isDownloadAction()) {
            playerView.setOnClickListener(this);
        }
    }

    @Override
    public void setAdEventListener(@NonNull AdViewListener listener) {
        // The listener is held weakly, so this view does not keep it alive; once it is collected,
        // render results are dropped.
        adEventListenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onRenderResult(Integer result) {
        int state = result;
        WeakReference<AdViewListener> reference = adEventListenerRef;
        if (reference != null) {
            AdViewListener listener = reference.get();
            if (listener != null) {
                listener.onRenderState(state);
            }
        }
    }

    @Override
    public ClickArea getClickArea(View view) {
        // Clicks on the player view report CLICK_AREA_PLAYER, and every other view reports
        // GRAPHIC.
        if (view == playerView) {
            return ClickArea.CLICK_AREA_PLAYER;
        } else {
            return ClickArea.GRAPHIC;
        }
    }

    @Override
    public String getVideoRatio() {
        return videoInfo.getVideoRadio();
    }

    /**
     * Starts the timer, records state 4 and sends the start event with the player's rect, then
     * notifies the publisher's listener and the container.
     */
    public void onVideoStart(int duration) {
        startTimer();
        setPlayerState(4);
        HashMap<AdExtraKey, Object> extraParams = new HashMap<>(1);
        extraParams.put(AdExtraKey.KEY_VIEW_COORDINATE, SspUtils.getViewRect(videoPlayer));
        AdEventDispatcher.getInstance().dispatchAdEvent(adOrderInfo, AdEvent.AD_EVENT_START, extraParams);

        if (interactionListener != null) {
            interactionListener.onAdStart();
        }
        if (containerCallback != null) {
            containerCallback.onVideoStart();
        }
    }

    // 播放状态: 4 开始, 2 播放中, 5 停止, 11 完成, -1 出错
    public final void setPlayerState(int state) {
        if (bannerConfig != null) {
            bannerConfig.setState(state);
        }
    }

    public void onVideoPlaying(int duration) {

        setPlayerState(2);
        // Only a positive duration reaches the config, which sets the ad's duration only if it is
        // unset; the container callback then reports render success to BannerView.
        if (bannerConfig != null && duration > 0) {
            bannerConfig.reportPlayProgress(duration);
        }
        if (containerCallback != null) {
            containerCallback.onVideoPlaying();
        }
    }


    public void onVideoProgress(int duration) {
        AdEventDispatcher.getInstance().updateVideoProgress(adOrderInfo, duration);
    }

    public void onVideoStop(int duartion) {
        setPlayerState(5);

        if (interactionListener != null) {
            interactionListener.onAdStop();
        }
    }

    public void onVideoError(int duration) {
        setPlayerState(-1);
        if (bannerConfig != null) {
            // Passing 0 cannot lower maxProgress, so the highest progress reached before the error
            // is kept.
            bannerConfig.updateMaxProgress(0);
        }
        if (interactionListener != null) {
            interactionListener.onAdPlayError();
        }
        if (containerCallback != null) {
            containerCallback.onVideoError();
        }
    }

    /**
     * Stops the timer and records state 11, which BannerConfig.isCompleted checks, then raises
     * maxProgress to the final duration before sending the complete event.
     */
    public void onVideoComplete(int duartion) {
        stopTimer();
        setPlayerState(11);
        if (bannerConfig != null) {
            bannerConfig.updateMaxProgress(duartion);
        }

        AdEventDispatcher.getInstance().dispatchAdEvent(adOrderInfo, AdEvent.AD_EVENT_COMPLETE, null);

        if (interactionListener != null) {
            interactionListener.onAdComplete();
        }
        if (containerCallback != null) {
            containerCallback.onVideoFinish();
        }

    }

    @Override
    public void release() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        // All child views are removed after the player is released.
        removeAllViews();
    }

    public void attachShakeHandler(ClickInfo clickInfo) {
        // Fills the click info from this view's ad fields before dispatching it as a normal click.
        clickInfo.init(viewInfo, bannerAdType, trackingInfo, nativeInfo);
        dispatchClick(clickInfo);
    }

}
