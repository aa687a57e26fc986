/*
 * Wraps one reward-video ad from a QiClient, chosen by the order's native state, as an Effect for
 * the SDK. The constructor starts the load and reports success or failure to the load listener
 * with a timing report; afterwards adListener turns the loaded ad's callbacks into tracking
 * events, stats logs and calls on the app's interaction listener. Atomic flags shared by those
 * callbacks require an impression before any reward and send each verification once. The app
 * should set its interaction listener before showRewardVideoAd, since callbacks arriving earlier
 * only reach tracking.
 */
package com.norvabex.sspsdk.card;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyRewardVideoAd;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.unionsdk.QiAd;
import com.norvabex.unionsdk.QiClient;
import com.norvabex.unionsdk.QiClientFactory;
import com.norvabex.unionsdk.QiSlot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ad.model.AdEvent;
import app.ad.model.AdExtraKey;
import app.ad.model.ClickArea;
import app.ad.track.AdEventDispatcher;
import app.ad.track.TrackEventReporter;
import app.ad.track.TrackingEvent;
import ad.order.AdOrderInfo;
import executor.TaskExecutor;
import stats.AdStatsReporter;
import ssp.util.AdLogger;
import ssp.util.SspUtils;

public class RewardVideoAd extends Effect {
    /**
     * Set by onAdShow2; reward callbacks are dropped while it is false.
     */
    public final AtomicBoolean impressionFlag = new AtomicBoolean(false);

    /**
     * Guards the single "pre" verification used when the order asks for server verification.
     */
    public final AtomicBoolean preVerifyFlag = new AtomicBoolean(false);

    /**
     * 奖励验证回调标志。
     */
    public final AtomicBoolean verifiedFlag = new AtomicBoolean(false);
    /**
     * 是否显示流程发生过。
     */
    public final AtomicBoolean shown = new AtomicBoolean(false);

    /**
     * Null until a load succeeds and again after destroy; isValid then reports false.
     */
    public QiAd ad;
    public IQyRewardVideoAd.IAdInteractionListener adInteractionListener;

    /**
     * Failures here never throw to the caller: an unsupported client is reported through
     * listener.onError with code 12, and load errors arrive later through the load callback.
     */
    public RewardVideoAd(Context context, QyAdSlot slot, AdOrderInfo orderInfo,
                         final IQYNative.RewardVideoAdListener listener) {
        super(slot, orderInfo);

        // Start of the load-duration measurement passed to each reportLoad call.
        final long startTime = System.currentTimeMillis();
        QiClient qiClient;
        try {
            qiClient = QiClientFactory.getQiClient(orderInfo.getNativeState(), context);
        } catch (Throwable e) {
            // The error is handed to TaskExecutor instead of being called inline, while the load
            // report below is sent at once.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    listener.onError(
                            12,
                            SspUtils.formatErrorInfo(orderInfo.getNativeState(), -999,
                                    "adn type not support!"));
                }
            });

            TrackEventReporter.getInstance().reportLoad(orderInfo, System.currentTimeMillis() - startTime,
                    "adn type not support!", -999, false);

            // Returning here leaves ad null, so isValid stays false for this instance.
            return;
        }

        // A slot orientation of 1 is passed on as 1; every other value, including 0, becomes 2.
        final int orientation = slot.getVideoAdOrientation() == 1 ? 1 : 2;

        QiSlot qiSlot = new QiSlot.Builder()
                .codeId(orderInfo.getAdnCodeId())
                .count(1)
                .adType(4)
                .orientation(orientation)
                .token(orderInfo.getCreativeAdm())
                .build();

        qiSlot.setMute(slot.isMute());

        AdLogger.debug("ssp_reward", "loadTemplateAd(): " +
                "loading:" + orderInfo.getImpressionId() + ", adn :" + orderInfo.getNativeState() + "");

        qiClient.loadTemplateAd(qiSlot, new QiClient.AdListener() {
            @Override
            public void onAdLoad(List<QiAd> adsList) {
                AdLogger.log("ssp_reward", "loadTemplateAd(): success. adId: "
                        + orderInfo.getIndex(), null);

                // Only the first returned ad is kept, and adListener is attached before the app
                // hears of the load, so no interaction callback can miss it.
                if(adsList != null && adsList.size() > 0){
                    setAd(adsList.get(0));
                    getAd().setInteractionListener(adListener);

                    listener.onRewardVideoAdLoad(RewardVideoAd.this);

                    TrackEventReporter.getInstance().reportLoad(RewardVideoAd.this.orderInfo, System.currentTimeMillis() - startTime, "", 0, true);
                }
            }

            @Override
            public void onLoadError(int code, String msg) {
                String errorInfo = SspUtils.formatErrorInfo(orderInfo.getNativeState(), code, msg);

                AdLogger.log("ssp_reward", "loadTemplateAd(): error, adId:"
                        + orderInfo.getIndex() + ";" + errorInfo, null);

                // Load errors use the same code 12 as an unsupported client, with the network's
                // code and message folded into the text.
                listener.onError(12, errorInfo);

                TrackEventReporter.getInstance().reportLoad(RewardVideoAd.this.orderInfo, System.currentTimeMillis() - startTime, msg, code, false);
            }
        });
    }

    /**
     * Sends the final reward verification at most once: verifiedFlag is shared with the direct
     * branch of onRewardVerify2, so whichever path wins the compareAndSet is the only one
     * delivered.
     */
    private void sendRealRewardVerify() {
        boolean result = verifiedFlag.compareAndSet(false, true);
        if (result) {
            HashMap<String, Object> map = new HashMap<>(4);
            map.put("verifyType", "real");
            map.put("impressionId", orderInfo.getImpressionId());
            map.put("videoId", slot.getVideoId());
            map.put("albumId", slot.getAlbumId());

            AdLogger.log("ssp_reward", "onRewardVerify", null);

            AdStatsReporter.getInstance().log(orderInfo.getIndex(), "onRewardVerify()");

            if (adInteractionListener != null) {
                adInteractionListener.onRewardVerify(map);
            }
        }
    }

    /**
     * Field initializers run right after the super call and before the rest of the constructor
     * body, so this listener exists before the load callback attaches it.
     */
    public final QiAd.InteractionListener adListener = new QiAd.InteractionListener() {
        @Override
        public void onAdShow2() {
            if (orderInfo != null) {
                // The flag is set before the events are dispatched, so a reward callback that
                // follows the show always finds it true.
                impressionFlag.set(true);

                AdEventDispatcher.getInstance().dispatchAdEvent(orderInfo, AdEvent.AD_EVENT_IMPRESSION, null);
                AdEventDispatcher.getInstance().dispatchAdEvent(orderInfo, AdEvent.AD_EVENT_START, null);

                AdStatsReporter.getInstance().log(orderInfo.getIndex(), "onAdShow()");
            }

            if (adInteractionListener != null) {
                adInteractionListener.onAdShow();
            }
        }

        @Override
        public void onAdClose2() {
            AdStatsReporter.getInstance().log(orderInfo.getIndex(), "onAdClose()");

            if (adInteractionListener != null) {
                adInteractionListener.onAdClose();
            }

            // The close event is reported after the app's onAdClose returns.
            AdStatsReporter.getInstance().reportEvent(orderInfo, AdEvent.AD_EVENT_CLOSE, null);
        }

        @Override
        public void onAdClick2() {
            if (orderInfo != null) {
                HashMap<AdExtraKey, Object> map = new HashMap<>(1);
                // Network-side clicks are all attributed to the GRAPHIC area.
                map.put(AdExtraKey.KEY_CLICK_AREA, ClickArea.GRAPHIC);

                AdEventDispatcher.getInstance().dispatchAdEvent(orderInfo, AdEvent.AD_EVENT_CLICK, map);
            }

            if (adInteractionListener != null) {
                adInteractionListener.onAdClick();
            }
        }

        @Override
        public void onRewardVerify2(boolean isRewardValid, int rewardAmount,
                                   String rewardName, int errorCode, String msg) {
            // A reward reported before the impression, or while no app listener is set, is logged
            // with the impression state and then dropped.
            if (orderInfo == null || !impressionFlag.get() || adInteractionListener == null) {

                AdStatsReporter.getInstance().log(orderInfo.getIndex(), "onRewardVerify() err", impressionFlag.get());

                return;
            }

            int verifyType = orderInfo.getVerifyByServer();
            // A value of 1 selects two-phase verification: a "pre" verification with check info
            // right away, then the real one after the order's advance time; any other value sends
            // one verification with a null map.
            if (verifyType == 1) {
                // compareAndSet keeps repeated reward callbacks from sending another "pre" map or
                // scheduling a second real verification.
                boolean result = preVerifyFlag.compareAndSet(false, true);
                if (result) {
                    AdEventDispatcher.getInstance().dispatchAdEvent(orderInfo, AdEvent.AD_EVENT_INCENTIVETASK, null);

                    HashMap<String, Object> map = new HashMap<>(2);
                    map.put("verifyType", "pre");

                    Object checkInfo = orderInfo.getTrackerValue(TrackingEvent.TRACKING_INCENTIVETASK);
                    map.put("checkInfo", checkInfo);
                    map.put("impressionId", orderInfo.getImpressionId());
                    
                    AdStatsReporter.getInstance().log(orderInfo.getIndex(), "onRewardVerify() pre", checkInfo);

                    if (adInteractionListener != null) {
                        adInteractionListener.onRewardVerify(map);
                    }

                    long waitTime = orderInfo.getVerifyAdvanceTime(); //提前上报奖励 到期上报真正奖励
                    // The real verification runs on the main thread after waitTime ms, whatever
                    // thread this callback arrived on; with an advance time of 3000 it follows the
                    // "pre" map by about three seconds.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendRealRewardVerify();
                        }
                    }, waitTime);
                }
            } else {
                AdStatsReporter.getInstance().log(orderInfo.getIndex(), "onRewardVerify()");

                // Sharing verifiedFlag with sendRealRewardVerify limits this branch to one
                // delivery as well.
                if (adInteractionListener != null && verifiedFlag.compareAndSet(false, true)) {
                    adInteractionListener.onRewardVerify(null);
                }
            }

            // The flush and the INCENTIVETASK report run on every call that passes the guard,
            // whichever branch ran.
            TrackEventReporter.getInstance().flush();

            AdStatsReporter.getInstance().reportEvent(orderInfo, AdEvent.AD_EVENT_INCENTIVETASK, null);
        }

        @Override
        public void onVideoError2(int code, String msg) {
            AdStatsReporter.getInstance().log(orderInfo.getIndex(), "onVideoError()", code, msg);

            if (adInteractionListener != null) {
                String errorInfo = SspUtils.formatErrorInfo(orderInfo.getNativeState(), code, msg);
                // Playback errors reach the app as code 13, separate from load errors.
                adInteractionListener.onVideoError(13, errorInfo);
            }

            AdStatsReporter.getInstance().reportEvent(orderInfo, AdEvent.AD_EVENT_FAILURE_HTTP_ERROR,
                    "code:" + code + ";msg:" + msg);
        }

        @Override
        public void onVideoComplete2() {
            if (orderInfo != null) {
                AdEventDispatcher.getInstance().dispatchAdEvent(orderInfo, AdEvent.AD_EVENT_COMPLETE, null);
            }

            AdStatsReporter.getInstance().log(orderInfo.getIndex(), "onVideoComplete()");

            if (adInteractionListener != null) {
                adInteractionListener.onVideoComplete();
            }
        }

        @Override
        public void onAdSkip2() {
            AdStatsReporter.getInstance().log(orderInfo.getIndex(), "onAdSkip()");

            AdStatsReporter.getInstance().reportEvent(orderInfo, AdEvent.AD_EVENT_SKIP, null);
        }

        @Override
        public void onDownloadStatus(int status, int progress) {
            // Status 0 is ignored; 7 is reported as installed, 5 as downloaded, and every other
            // value as a download event carrying its numbers, e.g. "status:3;progress:40".
            if (status == 0) {
                return;
            }

            if (status == 7) {
                AdStatsReporter.getInstance().reportEvent(orderInfo, AdEvent.AD_EVENT_INSTALLED, null);
            } else if (status == 5) {
                AdStatsReporter.getInstance().reportEvent(orderInfo, AdEvent.AD_EVENT_DOWNLOADED, null);
            } else {
                AdStatsReporter.getInstance().reportEvent(orderInfo, AdEvent.AD_EVENT_DOWNLOAD,
                        "status:" + status + ";progress:" + progress);
            }
        }
    };

    QiAd getAd() {
        return ad;
    }

    void setAd(QiAd ad) {
        this.ad = ad;
    }

    @Override
    public int getAdId() {
        // The order's index serves as the ad id here and in every stats log.
        return orderInfo.getIndex();
    }

    @Override
    public boolean isValid() {
        // Once showRewardVideoAd has run, the ad counts as used and is never valid again.
        if (shown.get()) {
            return false;
        }

        // For native state 5, validity comes from the order's expiry instead of the ad's own
        // check.
        if (orderInfo.getNativeState() == 5) {
            return ad != null && orderInfo.isNotExpired();
        }

        return ad != null && ad.isValid();
    }

    @Override
    public void win(Map extra) {
        orderInfo.resetPrice(extra);
    }

    @Override
    public void loss(Map extra) {
        orderInfo.updatePrice(extra);
        // After a loss the price is updated from extra before the impression notification is
        // dispatched.
        AdEventDispatcher.getInstance().notifyImpression(orderInfo);
    }

    @Override
    public void setRewardVideoAdInteractionListener(IQyRewardVideoAd.IAdInteractionListener listener) {
        this.adInteractionListener = listener;
    }

    @Override
    public boolean showRewardVideoAd(final Activity activity) {
        try {
            // On the main thread show runs inline; from any other thread it is handed to
            // TaskExecutor, and the method goes on to mark the ad shown and return true without
            // waiting for it.
            if(Looper.myLooper() == Looper.getMainLooper()){
                ad.show(activity);
            }else{
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        ad.show(activity);
                    }
                });
            }

            shown.set(true);

            return true;
        } catch (Exception e) {
            AdLogger.log("ssp_sdk", "showRewardVideoAd(): ", e);

            if(adInteractionListener != null){
                adInteractionListener.onVideoError(13,
                        SspUtils.formatErrorInfo(orderInfo.getNativeState(),
                                -999, e.getMessage()));
            }
        }

        return false;
    }

    @Override
    public void destroy() {
        // Clearing the reference makes isValid false afterwards, and a second destroy does
        // nothing.
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }
}
