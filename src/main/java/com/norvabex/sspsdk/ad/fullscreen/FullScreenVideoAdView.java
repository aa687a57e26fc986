/*
 * Video variant of the full-screen ad that replaces the image creative with a VideoCreativeView
 * driven by a VideoPlayerController. The load result is tied to the player: onVideoPrepared
 * reports success and records the video's aspect ratio, while onPlayerError reports failure, with
 * the shared resultReported flag keeping only the first outcome. Player callbacks drive the UI and
 * the tracker: start hides the title and shows the volume icon, volume changes refresh the mute
 * icon, progress and completion are forwarded, and dismissal releases the player.
 */
package com.norvabex.sspsdk.ad.fullscreen;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.R;
import com.norvabex.sspsdk.media.video.VideoCreativeView;
import com.norvabex.sspsdk.media.video.VideoPlayerController;

import ad.order.AdOrderInfo;
import playback.VideoPlayerListener;

class FullScreenVideoAdView extends FullScreenAdView implements VideoPlayerListener {
    public VideoPlayerController videoPlayer;

    public FullScreenVideoAdView(
            Context context,
            AdOrderInfo adInfo,
            QyAdSlot adSlot,
            FullScreenAdInteraction bridge,
            FullScreenAdListener<Boolean> adLoadListener
    ) {
        super(context, adInfo, adSlot, bridge, adLoadListener);
    }

    @Override
    public void buildLayout() {
        super.buildLayout();

        final VideoPlayerController player = videoPlayer;
        // A missing player is treated as muted for the initial icon.
        updateVolumeIcon(player == null || player.isMuted());
    }

    @Override
    public void dismissDialog() {
        // The player is released before the views are removed when the dialog is dismissed.
        videoPlayer.release();
        super.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.qy_full_screen_ad_video_volume) {
            final VideoPlayerController player = videoPlayer;
            // Toggles the mute state: a muted player becomes unmuted, an unmuted one becomes
            // muted, and with no player the result is unmuted; the icon changes first, then the
            // player follows.
            final boolean isMutedAfterClick = !(player == null || player.isMuted());
            updateVolumeIcon(isMutedAfterClick);
            final VideoPlayerController videoPlayer = this.videoPlayer;
            if (videoPlayer != null) {
                videoPlayer.setMuted(isMutedAfterClick);
            }
            return;
        }
        super.onClick(v);
    }

    public final void updateVolumeIcon(boolean isMuted) {
        final ImageView imageView = findViewById(R.id.qy_full_screen_ad_video_volume);
        if (imageView != null) {
            imageView.setImageResource(isMuted ? R.drawable.qy_ic_interstitial_mute : R.drawable.qy_ic_interstitial_unmute);
        }
    }

    @Override
    public void createCreativeView() {
        // Runs from the base constructor, creating the player with the slot's volume type before
        // the subclass constructor body; videoPlayer has no field initializer, so the assignment
        // survives.
        videoPlayer = new VideoPlayerController(
                getContext(),
                adSlot.getVolumeType(),
                false
        );
        videoPlayer.setVideoPlayerListener(FullScreenVideoAdView.this);
        VideoCreativeView view = new VideoCreativeView(
                getContext(),
                null
        );
        view.setVideoPlayer(videoPlayer);
        view.setAdInfo(adInfo);
        view.setId(R.id.qy_interstitial_main_creative);
        view.setBackgroundColor(0);
        creativeView = view;
        // This overwrites the interstitial id set above; the base layout and NativeVideoAd find
        // the creative only by this full-screen id.
        creativeView.setId(R.id.qy_full_screen_main_creative);
    }

    @Override
    public void onVolumeChanged(AdOrderInfo adOrderInfo, float volume) {
        // A volume of zero or less is shown as muted.
        updateVolumeIcon(volume <= 0);
    }

    @Override
    public void onPlayerError(AdOrderInfo adOrderInfo, int what, int extra) {
        // Before a load result, a player error counts as a load failure and the tracker is
        // released; afterwards it is treated as a playback error.
        if (resultReported.compareAndSet(false, true)) {
            tracker.release();
            listener.onError(9, "media player load error, what:" + what + ";ext:" + extra);
        } else {
            tracker.notifyError("media player error, what:" + what + ";ext:" + extra);
        }
    }

    @Override
    public void onVideoStart(AdOrderInfo adOrderInfo) {
        // Title and volume icon swap on start, so the title shows only until playback begins.
        findViewById(R.id.qy_full_screen_ad_title).setVisibility(GONE);
        findViewById(R.id.qy_full_screen_ad_video_volume).setVisibility(VISIBLE);
        tracker.notifyStart();
    }

    @Override
    public void onVideoComplete(AdOrderInfo adOrderInfo) {
        tracker.notifyVideoComplete();
        final VideoPlayerController player = videoPlayer;
        if (player != null) {
            // The player is stopped after completion and the tracker has been notified.
            player.stop();
        }
    }

    @Override
    public void onVideoProgress(AdOrderInfo adInfo, long current, long duration) {
        tracker.reportProgress(current);
    }

    @Override
    public void onVideoPrepared(AdOrderInfo adInfo) {
        float videoAspectRatio = videoPlayer.getVideoAspectRatio();
        // A negative ratio keeps the previous value, which is the 9:16 default unless set earlier.
        if (videoAspectRatio >= 0) {
            aspectRatio = videoAspectRatio;
        }
        if (resultReported.compareAndSet(false, true)) {
            listener.onSuccess(true);
        }
    }

    @Override
    public void onVideoPause(AdOrderInfo adInfo) {

    }

    @Override
    public void onVideoResume(AdOrderInfo adInfo) {

    }
}
