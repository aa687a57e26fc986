/*
 * Wraps one MediaPlayer for an ad video and turns its callbacks into PlayerController state
 * changes and event-listener calls. setSource loads the primary URL and request headers without
 * preparing, so callers follow it with prepare(). reload switches to the backup URL, resetting and
 * preparing in one step. The listener writes state 2 on prepare, 3 when rendering starts, 5 on
 * completion and -1 on error. Setup and prepare failures go through the same onError path with
 * what -999 and extra -1.
 */
package com.norvabex.sspsdk.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import java.util.HashMap;

import ad.order.AdOrderInfo;
import app.ad.model.AdEvent;
import app.ad.track.AdEventDispatcher;
import info.AppInfo;
import ssp.util.AdLogger;
import ssp.util.AppContext;

/**
 * A wrapper class of MediaPlayer.
 *
 */
public class VideoPlayer {
    /**
     * Id of a video.
     *
     */
    public int videoId;
    /**
     * Video url.
     *
     */
    public String url;
    /**
     * Backup video url.
     *
     */
    public String backupUrl;
    /**
     * Values from the ad order's video timeout config, looked up by attempt.
     */
    public int[] segmentSizes;
    /**
     * Request headers.
     *
     */
    public HashMap<String, String> headers;
    public final MediaPlayer mediaPlayer;
    public final PlayerListener listener;
    /**
     * Listener callbacks cast this to PlayerController, so the instance passed in must be one.
     */
    public final PlayerCallback callback;
    /**
     * Counts openSource calls since the last setSource; 0 selects the primary URL, and anything
     * higher selects the backup URL.
     */
    public int attempt = 0;

    public VideoPlayer(PlayerCallback callback) {
        this.callback = callback;
        listener = new PlayerListener();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setScreenOnWhilePlaying(true);
        // One PlayerListener instance serves all six listener interfaces.
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.setOnCompletionListener(listener);
        mediaPlayer.setOnBufferingUpdateListener(listener);
        mediaPlayer.setOnErrorListener(listener);
        mediaPlayer.setOnInfoListener(listener);
        mediaPlayer.setOnVideoSizeChangedListener(listener);
    }

    /**
     * Get the duration of the file.
     *
     * @return the duration in milliseconds, if no duration is available (for
     * example, if streaming live content), -1 is returned.
     */
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public void prepare() {
        // Nothing is prepared while no URL has been set.
        if (url != null) {
            try {
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                // Synchronous failures, such as calling prepareAsync in the wrong player state,
                // are reported as error -999/-1 through the normal error path, which puts the
                // controller into the error state and may send the failure event.
                listener.onError(mediaPlayer, -999, -1);
            }
        }
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public void setSource(AdOrderInfo adOrder) {
        this.attempt = 0;
        this.videoId = adOrder.getIndex();
        this.url = adOrder.getVideoUrl();
        this.backupUrl = adOrder.getBestVideoUrl();
        this.segmentSizes = adOrder.getVideoTimeoutConfig();

        // Rebuilt for each source. Its only header is the User-Agent: the app's user agent, a
        // player suffix and the app version name.
        headers = new HashMap<>(1);

        headers.put("User-Agent", AppInfo.getInstance().getUserAgent() + ";QYPlayer/Android/" + AppInfo.getInstance().getVersionName());

        // With attempt reset to 0, this loads the primary URL but does not prepare it.
        openSource();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void release() {
        mediaPlayer.release();
    }

    public void setMuted(boolean muted) {
        if (muted) {
            // Volume is all or nothing on both channels, with no partial level.
            mediaPlayer.setVolume(0, 0);
        } else {
            mediaPlayer.setVolume(1, 1);
        }
    }

    public void reload() {
        // After setSource this is the second attempt, so it resets the player and prepares the
        // backup URL. attempt keeps rising, so every further reload also uses the backup.
        openSource();
    }

    public final void openSource() {
        if (segmentSizes != null && segmentSizes.length > attempt) {
            int delaySec = segmentSizes[attempt];//流超时时间秒；
        }
        try {
            // Post-increment: the test sees the old count, so only the first call after setSource
            // takes the primary branch. Example: attempt 0 loads url and becomes 1, and the next
            // call loads backupUrl and becomes 2.
            if (attempt++ == 0) {
                mediaPlayer.setDataSource(AppContext.getContext(), Uri.parse(url), headers);
            } else {
                // retry with the backup url
                mediaPlayer.reset();
                mediaPlayer.setDataSource(AppContext.getContext(), Uri.parse(backupUrl), headers);
                prepare();
            }
        } catch (Exception e) {
            // Covers bad URLs and setDataSource or reset state errors: they are logged, then
            // handled like a playback error.
            AdLogger.error("ssp_player", videoId + " setUrl", e);
            listener.onError(mediaPlayer, -999, -1);
        }
    }

    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void seekTo(long msec) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ SEEK_CLOSEST seeks to the closest frame rather than a sync frame; older
            // APIs take an int, so msec is narrowed.
            mediaPlayer.seekTo(msec, MediaPlayer.SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo((int) msec);
        }
    }

    /**
     * Player callback listener.
     *
     */
    public class PlayerListener implements
            MediaPlayer.OnPreparedListener,
            MediaPlayer.OnCompletionListener,
            MediaPlayer.OnBufferingUpdateListener,
            MediaPlayer.OnErrorListener,
            MediaPlayer.OnInfoListener,
            MediaPlayer.OnVideoSizeChangedListener {

        /**
         * MediaPlayer has prepared a play source and is ready for playback.
         */
        @Override
        public void onPrepared(MediaPlayer mp) {
            int id = videoId;
            PlayerController playerController = (PlayerController) callback;
            // New source: the position resets to 0, and the duration is read here because it is
            // only valid once the player is prepared.
            playerController.setCurrentPosition(0);
            playerController.setDuration(playerController.getVideoPlayer().getDuration());
            // prepared
            playerController.setState(2);

            // A pending seek of 0 or less is skipped, so playback starts from the beginning.
            if (playerController.getPendingSeek() > 0) {
                playerController.getVideoPlayer().seekTo(playerController.getPendingSeek());
            }
            // Only muting is reapplied; an unmuted controller keeps the player's current volume.
            if (playerController.isMuted()) {
                playerController.getVideoPlayer().setMuted(true);
            }

            if (playerController.getEventListener() != null) {
                playerController.getEventListener().onPrepared(playerController.getAdOrder());
            }

            // playing
            if (playerController.getPlaybackState() == 3) {
                playerController.getVideoPlayer().start();
            }
        }

        /**
         * MediaPlayer has reached the end of the play source.
         */
        @Override
        public void onCompletion(MediaPlayer mp) {
            int id = videoId;
            PlayerController playerController = (PlayerController) callback;
            // completed
            playerController.setState(5);
            // Stops the progress timer, since the position no longer advances.
            playerController.cancelProgressTask();

            if (playerController.getEventListener() != null) {
                playerController.getEventListener().onCompletion(playerController.getAdOrder());
            }
        }

        /**
         * This method checks the downloaded state of the video.
         * @param mediaPlayer mediaPlayer
         * @param percent value of buffering percentage
         */
        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
            int id = videoId;
            PlayerController playerController = (PlayerController) callback;
            // Stores the latest percentage before notifying the listener.
            playerController.setBufferPercent(percent);

            if (playerController.getEventListener() != null) {
                playerController.getEventListener().onBufferingUpdate(playerController.getAdOrder(), percent);
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            int id = videoId;
            // error -38 is ignored.
            if (what == -38) {
                return true;
            }

            PlayerController playerController = (PlayerController) callback;
            // error
            playerController.setState(-1);
            playerController.cancelProgressTask();
            if (playerController.getEventListener() != null) {
                playerController.getEventListener().onError(playerController.getAdOrder(), what, extra);
            }

            // report the failure only once
            if (playerController.getErrorState() == 1) {
                playerController.setErrorState(2);
                HashMap<String, String> map = new HashMap<>(2);
                map.put("pec", String.valueOf(what));
                map.put("pem", String.valueOf(extra));
                map.put("url", playerController.getAdOrder().getVideoUrl());
                AdEventDispatcher.getInstance().dispatchCreativeEvent(
                        playerController.getAdOrder(), AdEvent.AD_EVENT_FAILURE_HTTP_ERROR, map);
            }
            // Returning true tells MediaPlayer the error was handled, so it does not also call
            // onCompletion.
            return true;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            int id = videoId;
            // The first rendered frame marks playback as visible: state 3 and the progress timer
            // start here, not in start().
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                PlayerController playerController = (PlayerController) callback;
                // playing
                playerController.setState(3);
                playerController.startProgressTask();

                if (playerController.getEventListener() != null) {
                    // The first rendering start reports onStart and later ones report onResume;
                    // the flag is only consumed when an event listener is set.
                    if (playerController.getFirstStartFlag().compareAndSet(false, true)) {
                        playerController.getEventListener().onStart(playerController.getAdOrder());
                    } else {
                        playerController.getEventListener().onResume(playerController.getAdOrder());
                    }
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                PlayerController playerController = (PlayerController) callback;

                if (playerController.getEventListener() != null) {
                    playerController.getEventListener().onBufferingStart(playerController.getAdOrder());
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                PlayerController playerController = (PlayerController) callback;

                if (playerController.getEventListener() != null) {
                    playerController.getEventListener().onBufferingEnd(playerController.getAdOrder());
                }
            }
            // Every info code is reported as handled.
            return true;
        }

        /**
         * Adjust the view's size when the video size changed.
         */
        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int videoWidth, int videoHeight) {
            int id = videoId;
            PlayerController playerController = (PlayerController) callback;
            // The size is stored on the controller and pushed to the video view each time the
            // stream size changes.
            playerController.setVideoWidth(videoWidth);
            playerController.setVideoHeight(videoHeight);
            playerController.getVideoView().setVideoSize(videoWidth, videoHeight);
        }
    }

}
