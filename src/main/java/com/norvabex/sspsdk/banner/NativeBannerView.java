/*
 * Wraps a native ad from QiClient in the ordinary banner view and routes that ad's click,
 * impression and download callbacks into this SDK's tracking events and the publisher's listener.
 * The superclass constructor builds the content view first, and the native ad is then registered
 * on that view's click and creative views. The video start, finish and error hooks from BannerView
 * are forwarded to the native ad's custom video reporter, and destroy releases both the banner and
 * the native ad.
 */
package com.norvabex.sspsdk.banner;

import android.content.Context;
import android.view.View;

import com.norvabex.sspsdk.IQyBanner;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.unionsdk.QiNativeAd;

import java.util.HashMap;

import app.ad.model.AdEvent;
import app.ad.model.AdExtraKey;
import app.ad.model.ClickArea;
import ad.order.AdOrderInfo;
import app.ad.track.AdEventDispatcher;

public final class NativeBannerView extends BannerView {
    public QiNativeAd nativeAd;

    /**
     * super has to run first, because the registration at the end uses the bannerView it builds.
     */
    public NativeBannerView(Context context, AdOrderInfo adOrderInfo,  QiNativeAd nativeAd, QyAdSlot slot) {
        super(context, adOrderInfo, slot);
        this.nativeAd = nativeAd;
        QiNativeAd.AdEventListener adEventListener = new QiNativeAd.AdEventListener() {
            // Button and graphic clicks each dispatch a click event tagged with their area and
            // then notify the publisher's listener; no AdClickHandler runs here.
            public void onButtonClick(View view, QiNativeAd qiNativeAd) {
                AdOrderInfo adData = NativeBannerView.this.adData;
                int index = adData.getIndex();
                HashMap<AdExtraKey, Object> extraParams = new HashMap<>(1);
                extraParams.put(AdExtraKey.KEY_CLICK_AREA, ClickArea.BUTTON);
                AdEventDispatcher.getInstance().dispatchAdEvent(NativeBannerView.this.adData, AdEvent.AD_EVENT_CLICK, extraParams);

                IQyBanner.IAdInteractionListener listener = bannerInteractionListener;
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            public void onGraphicClick(View view, QiNativeAd qiNativeAd) {
                AdOrderInfo adData = NativeBannerView.this.adData;
                int index = adData.getIndex();
                HashMap<AdExtraKey, Object> extraParams = new HashMap<>(1);
                extraParams.put(AdExtraKey.KEY_CLICK_AREA, ClickArea.GRAPHIC);
                AdEventDispatcher.getInstance().dispatchAdEvent(NativeBannerView.this.adData, AdEvent.AD_EVENT_CLICK, extraParams);

                IQyBanner.IAdInteractionListener listener = bannerInteractionListener;
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            // For download ads, impressions come only from here, because BannerView adds no
            // ImpressionView for them; the event carries no extra parameters.
            public void onImpression(QiNativeAd qiNativeAd) {
                AdOrderInfo adData = NativeBannerView.this.adData;
                int index = adData.getIndex();
                AdEventDispatcher.getInstance().dispatchAdEvent(NativeBannerView.this.adData, AdEvent.AD_EVENT_IMPRESSION, null);

                IQyBanner.IAdInteractionListener listener = bannerInteractionListener;
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            public void onDownloadStatusChanged(int status, QiNativeAd qiNativeAd) {
                AdOrderInfo adData = NativeBannerView.this.adData;
                int index = adData.getIndex();
                int state = 0;
                // Statuses 1, 2, 5, 6 and 7 pass through unchanged, and any other value becomes 0
                // before the view is updated with the current download progress.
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
                    default:
                        break;
                }
                NativeBannerView.this.bannerView.updateDownloadStatus(state, qiNativeAd.getApkDownloadProgress());
            }
        };

        // Registration uses the content view as the container along with its click and creative
        // view lists; the fourth argument is null.
        nativeAd.registerViewForInteraction(bannerView, bannerView.getClickViews(), bannerView.getCreativeViews(), null, adEventListener);
    }

    @Override
    public void onVideoError() {
        // The null checks cover video callbacks that arrive after destroy has cleared nativeAd.
        if (null != nativeAd) {
            nativeAd.getCustomizeVideo().reportVideoError(0, -1, -1);
        }
    }

    @Override
    public void onVideoFinish() {
        if (null != nativeAd) {
            nativeAd.getCustomizeVideo().reportVideoFinish();
        }
    }

    @Override
    public void onVideoStart() {
        if (null != nativeAd) {
            nativeAd.getCustomizeVideo().reportVideoStart();
        }
    }

    @Override
    public void destroy() {
        // The banner is torn down first; then the native ad is destroyed and cleared, so a repeat
        // call skips it.
        super.destroy();
        if (null != nativeAd) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
