/*
 * Holds the playback settings and state for one ad, shared by BannerView, which creates and
 * configures it, and VideoBannerView, which records play states and progress in it and passes it
 * to its VideoPlayer. It decides whether a video may start on its own, tracks the last play state
 * and the highest progress seen, and forwards the play duration to the ad order info.
 */
package com.norvabex.sspsdk.banner;

import android.graphics.Bitmap;

import com.norvabex.sspsdk.IQyBanner;
import com.norvabex.sspsdk.QyVideoPlayOption;

import device.AppInfo;
import ad.order.AdOrderInfo;

public class BannerConfig {
    public final AdOrderInfo adData;
    /**
     * When true, canAutoPlay returns true whatever playOption is.
     */
    public boolean userAllowPlay = false;
    public boolean showControls = true;
    public QyVideoPlayOption playOption = QyVideoPlayOption.ALWAYS;
    public boolean muted;
    public int state;
    public int maxProgress;

    public IQyBanner.IAdInteractionListener interactionListener;
    public Bitmap coverImage;

    public BannerConfig(AdOrderInfo adData) {
        this.adData = adData;
    }

    public AdOrderInfo getAdData() {
        return adData;
    }

    public IQyBanner.IAdInteractionListener getInteractionListener() {
        return interactionListener;
    }

    public void setInteractionListener(IQyBanner.IAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public Bitmap getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(Bitmap coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * 11 is the state VideoBannerView sets when playback completes.
     */
    public boolean isCompleted() {
        return state == 11;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setUserAllowed(boolean userAllowPlay) {
        this.userAllowPlay = userAllowPlay;
    }

    /**
     * User permission comes first. Otherwise WIFI plays only while Wi-Fi is connected, ALWAYS
     * plays, and any other option does not; for example, userAllowPlay false with WIFI and no
     * Wi-Fi gives false.
     */
    public boolean canAutoPlay() {
        if (!userAllowPlay) {
            if (playOption == QyVideoPlayOption.WIFI) {
                return AppInfo.isWifiConnected();
            } else if (playOption != QyVideoPlayOption.ALWAYS) {
                return false;
            }
        }
        return true;
    }

    public void setShowControls(boolean showControls) {
        this.showControls = showControls;
    }

    /**
     * This sets playOption; the userAllowPlay flag is changed only by setUserAllowed.
     */
    public void setUserAllowPlay(QyVideoPlayOption playOption) {
        this.playOption = playOption;
    }

    public boolean isShowControls() {
        return showControls;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public QyVideoPlayOption getPlayOption() {
        return playOption;
    }

    /**
     * Keeps only the maximum, so a later smaller value, such as 0 after 3000, leaves 3000.
     */
    public void updateMaxProgress(int progress) {
        if (progress > this.maxProgress) {
            this.maxProgress = progress;
        }
    }

    /**
     * Clears only state and progress; mute, controls, play option, listener and cover image stay
     * as they are.
     */
    public void reset() {
        this.state = 0;
        this.maxProgress = 0;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * The long is cast to int before it is forwarded, and setDurationIfUnset is called on every
     * report.
     */
    public void reportPlayProgress(long progress) {
        adData.setDurationIfUnset((int) progress);
    }
}
