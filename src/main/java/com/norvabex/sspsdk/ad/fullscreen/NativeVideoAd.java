/*
 * Bridges a full-screen native ad's view events to a QiNativeAd. Each notify override runs the
 * base behaviour first and then, when the ad provides a CustomizeVideo, reports the matching video
 * event to it. bindViews registers the rendered creative and download button with the native ad,
 * and the native ad's click, impression and download-status callbacks are routed back into click
 * reporting, the impression notification and the download button's state.
 */
package com.norvabex.sspsdk.ad.fullscreen;

import android.view.View;
import android.view.ViewGroup;

import com.norvabex.sspsdk.R;
import com.norvabex.sspsdk.component.button.DownloadButtonView;
import com.norvabex.sspsdk.ad.click.ClickInfo;
import com.norvabex.unionsdk.QiNativeAd;

import ad.order.AdOrderInfo;
import app.ad.model.ClickArea;

import java.util.ArrayList;
import java.util.List;

public class NativeVideoAd extends FullScreenAdInteraction {
    public final QiNativeAd nativeAd;
    public final QiNativeAd.CustomizeVideo customizeVideo;

    public NativeVideoAd(AdOrderInfo adInfo, QiNativeAd nativeAd) {
        super(adInfo);
        this.nativeAd = nativeAd;
        // May be null; every report below checks for it, so ads without video reporting still
        // receive the base notifications.
        this.customizeVideo = nativeAd.getCustomizeVideo();
    }

    @Override
    public void notifyError(String message) {
        super.notifyError(message);
        final QiNativeAd.CustomizeVideo customizeVideo = this.customizeVideo;
        if (customizeVideo != null) {
            customizeVideo.reportVideoError(
                    0,
                    -1,
                    -1
            );
        }
    }

    @Override
    public void notifyVideoComplete() {
        super.notifyVideoComplete();
        final QiNativeAd.CustomizeVideo customizeVideo = this.customizeVideo;
        if (customizeVideo != null) {
            customizeVideo.reportVideoFinish();
        }
    }

    @Override
    public void notifyAdClose() {
        super.notifyAdClose();
        final QiNativeAd.CustomizeVideo customizeVideo = this.customizeVideo;
        if (customizeVideo != null) {
            customizeVideo.reportVideoBreak(0);
        }
    }

    @Override
    public void bindViews(ViewGroup container) {
        this.container = container;
        this.downloadButton = container.findViewById(R.id.qy_full_screen_ad_button);
        List<View> creativeViews = new ArrayList<>(1);
        creativeViews.add(container.findViewById(R.id.qy_full_screen_main_creative));
        List<View> clickableViews = new ArrayList<>(1);
        clickableViews.add(downloadButton);
        // The main creative is registered as the creative view and the download button as the
        // clickable view, so the native ad handles clicks on both.
        nativeAd.registerViewForInteraction(container, creativeViews, clickableViews, null, new QiNativeAd.AdEventListener() {
            @Override
            public void onClick(View view, QiNativeAd ad) {
                // Both click callbacks end in the same click report.
                onAdClick(view, ad);
            }

            @Override
            public void onAdClick(View view, QiNativeAd ad) {
                // Every click from the native ad is reported with the GRAPHIC click area.
                ClickInfo clickInfo = new ClickInfo.Builder().setClickArea(ClickArea.GRAPHIC).build();
                reportClick(clickInfo);
            }

            @Override
            public void onImpression(QiNativeAd ad) {
                notifyImpression();
            }

            @Override
            public void onDownloadStatusChanged(int status, QiNativeAd ad) {
                // Progress is read on every status change but applied only when the mapped state
                // is 1.
                int progress = ad.getApkDownloadProgress();
                DownloadButtonView downloadButton = NativeVideoAd.this.downloadButton;
                if (downloadButton != null) {
                    // Statuses 1, 2, 5, 6 and 7 pass through unchanged, and any other status
                    // becomes 0.
                    int state = 0;
                    switch (status) {
                        case 1:
                            state = 1;
                            break;
                        case 2:
                            state = 2;
                            break;
                        case 5:
                            state = 5;
                            break;
                        case 6:
                            state = 6;
                            break;
                        case 7:
                            state = 7;
                            break;
                    }
                    downloadButton.setState(state);
                    if (state == 1) {
                        downloadButton.setProgress(progress);
                    }
                }
            }
        });
    }

    @Override
    public void notifyStart() {
        super.notifyStart();
        final QiNativeAd.CustomizeVideo customizeVideo = this.customizeVideo;
        if (customizeVideo != null) {
            customizeVideo.reportVideoAutoStart();
        }
    }

    @Override
    public void release() {
        // Reports a start error to the native ad and does not call the base release.
        final QiNativeAd.CustomizeVideo customizeVideo = this.customizeVideo;
        if (customizeVideo != null) {
            customizeVideo.reportVideoStartError(-1, -1);
        }
    }
}
