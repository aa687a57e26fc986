/*
 * Wraps an already-loaded QiAd full-screen ad and turns its callbacks into SDK tracking events and
 * calls on the host's AdInteractionListener. The constructor installs one QiAd.InteractionListener
 * that dispatches impression and click events through AdEventDispatcher before forwarding, and
 * forwards close, video-complete and error without tracking. The host listener is read each time a
 * callback fires, so it can be attached before or after construction. showAd delegates display to
 * QiAd, and destroy releases it.
 */
package com.norvabex.sspsdk.ad.fullscreen;

import android.app.Activity;

import com.norvabex.sspsdk.IQyFullScreenAd;
import com.norvabex.unionsdk.QiAd;

import ad.order.AdOrderInfo;
import app.ad.model.AdEvent;
import app.ad.model.AdExtraKey;
import app.ad.model.ClickArea;
import app.ad.track.AdEventDispatcher;

import java.util.HashMap;
import java.util.Map;

public class FullScreenAdImpl implements IQyFullScreenAd {
    public final AdOrderInfo adInfo;
    public AdInteractionListener interactionListener;
    public QiAd qiAd;

    public FullScreenAdImpl(AdOrderInfo adInfo, QiAd qiAd) {
        this.adInfo = adInfo;
        this.qiAd = qiAd;
        // The anonymous listener reads the interactionListener field at event time rather than
        // capturing a value, which is why a listener set later still receives events.
        QiAd.InteractionListener qiListener = new QiAd.InteractionListener() {
            /**
             * 广告展示时回调
             */
            @Override
            public void onAdShow() {
                // Tracking is dispatched before the host callback, so the impression is recorded
                // even when no host listener is attached.
                AdEventDispatcher.getInstance().dispatchAdEvent(adInfo, AdEvent.AD_EVENT_IMPRESSION, null);
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
            }

            /**
             * 广告被点击时回调
             */
            @Override
            public void onAdClick() {
                // A one-entry map carrying the click area; every click from this wrapper is
                // reported as GRAPHIC.
                HashMap<AdExtraKey, Object> extra = new HashMap<>(1);
                extra.put(AdExtraKey.KEY_CLICK_AREA, ClickArea.GRAPHIC);
                AdEventDispatcher.getInstance().dispatchAdEvent(adInfo, AdEvent.AD_EVENT_CLICK, extra);

                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            }

            /**
             * 广告关闭时回调
             */
            @Override
            public void onAdClose() {
                if (interactionListener != null) {
                    interactionListener.onAdClose();
                }
            }

            // Skip, video progress and reward verification are received but neither tracked nor
            // forwarded.
            @Override
            public void onAdSkip() {
            }

            /**
             * 视频播放完成
             */
            @Override
            public void onVideoComplete() {
                if (interactionListener != null) {
                    interactionListener.onVideoComplete();
                }
            }

            /**
             * 广告出现异常后
             */
            @Override
            public void onError(int code, String msg) {
                if (interactionListener != null) {
                    interactionListener.onError(code, msg);
                }
            }

            @Override
            public void onVideoProgress(int position, int duration) {
            }

            @Override
            public void onVerifyResult(boolean rewardVerify, int type, String errorMsg, int extraInfo, String transId) {
            }
        };
        this.qiAd.setInteractionListener(qiListener);
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener interactionListener) {
        // Passing null stops host callbacks while impression and click tracking continue.
        this.interactionListener = interactionListener;
    }

    @Override
    public Map<String, String> getAdExtra() {
        return adInfo.getTrackingParams();
    }

    @Override
    public void showAd(Activity activity) {
        // Requires that destroy has not been called, because destroy sets qiAd to null.
        qiAd.show(activity);
    }

    @Override
    public void destroy() {
        // The null check and reset make a second destroy call a no-op.
        if (qiAd != null) {
            qiAd.destroy();
            qiAd = null;
        }
    }
}
