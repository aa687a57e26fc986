/*
 * Loads full-screen, splash, banner, native and reward video ads using the stored application
 * context. Each load first checks the slot's code id through validateRequest, where true means the
 * request is rejected. Full-screen, splash and native loads skip that check for "qc_" app ids.
 * Full-screen and reward loads send a request through AdRequestBuilder and post request errors to
 * TaskExecutor before they reach the caller. Splash, banner and native loads delegate to their own
 * loaders.
 */
package sdk.ad.bridge;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.banner.BannerAdLoader;
import com.norvabex.sspsdk.card.RewardVideoAd;
import com.norvabex.sspsdk.ad.card.RewardVideoAdImpl;
import com.norvabex.sspsdk.ad.fullscreen.FullScreenAdNative;
import com.norvabex.sspsdk.ad.splash.SplashAdLoader;
import com.norvabex.sspsdk.ssp.callback.AdErrorCallback;

import java.util.List;

import common.AppUtils;
import executor.TaskExecutor;
import app.ad.model.AdType;
import app.nativead2.NativeAdFactory;
import ad.order.AdOrderInfo;
import ad.order.AdSlotGroup;
import app.adrequest.AdLoadCallback;
import app.adrequest.AdRequestBuilder;
import stats.AdStatsReporter;
import ssp.util.AdLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class QyAdLoader implements IQYNative {
    public final Context appContext;

    public QyAdLoader(Context context) {
        this.appContext = context;
    }

    @Override
    public void loadFullScreenAd(@NonNull final QyAdSlot qyAdSlot, @NonNull final FullScreenAdListener fullScreenAdListener) {
        // For a qc_ app id the check is skipped, so an empty code id still sends a request; for
        // any other app id loading goes on only when validateRequest returns false.
        if ((AdConfig.isQcAppId() || !validateRequest(qyAdSlot.getCodeId(), fullScreenAdListener))) {
            qyAdSlot.getCodeId();

            // Full-screen requests are always marked as custom made, while reward requests are
            // marked only for qc_ app ids.
            AdRequestBuilder.create().
                    setAdType(AdType.FULL_SCREEN)
                    .setCustomMade(true)
                    .setAdSlot(qyAdSlot)
                    .setCallback(new AdLoadCallback() {
                        @Override
                        public void onError(int code, @NonNull String message) {
                            // If posting the error fails, the failure is logged and swallowed, and
                            // the listener then gets no callback.
                            try {
                                TaskExecutor.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        fullScreenAdListener.onError(code, message);
                                    }
                                });
                            } catch (Throwable throwable) {
                                AdLogger.error("ssp_sdk", "loadPauseAd onError: ", throwable);
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull AdSlotGroup group) {
                            FullScreenAdNative.loadFullScreenAd(qyAdSlot, group, appContext, fullScreenAdListener);
                        }
                    })
                    .build()
                    .send();
        }
    }

    @Override
    public void loadSplashAd(@NonNull final QyAdSlot adSlot, @NonNull final SplashAdListener splashListener) {
        if (AdConfig.isQcAppId() || !validateRequest(adSlot.getCodeId(), splashListener)) {
            adSlot.getCodeId();
            new SplashAdLoader(appContext).loadSplashAd(adSlot, splashListener);
        }
    }

    @Override
    public void loadBannerAd(@NonNull final QyAdSlot qyAdSlot, @NonNull final BannerAdListener loadListener) {
        // Banner loads have no qc_ bypass: an empty code id is rejected for every app id whenever
        // a listener is given.
        if (!validateRequest(qyAdSlot.getCodeId(), loadListener)) {
            qyAdSlot.getCodeId();
            // The listener is wrapped so that load results and errors reach it through tasks
            // posted on TaskExecutor.
            BannerAdLoader.loadBannerAd(appContext, qyAdSlot, new BannerLoadCallback(this, loadListener));
        }
    }

    @Override
    public void loadNativeAd(@NonNull final QyAdSlot qyAdSlot, final @NonNull QYNativeAdListener loadListener) {
        // The same gate as full-screen loads, written as an early return: only a non-qc_ app id
        // with a rejected code id stops the load.
        if (!AdConfig.isQcAppId()
                && validateRequest(qyAdSlot.getCodeId(), loadListener)) {
            return;
        }
        NativeAdFactory.loadAd(appContext, qyAdSlot, loadListener);
    }

    @Override
    public void loadRewardVideoAd(@NonNull final QyAdSlot qyAdSlot, final @NonNull RewardVideoAdListener rewardVideoAdListener) {
        // Reward loads validate for every app id, and a rejected request gets error 6
        // synchronously rather than through TaskExecutor.
        if (validateRequest(qyAdSlot.getCodeId(), rewardVideoAdListener)) {
            return;
        }
        qyAdSlot.getCodeId();

        AdStatsReporter.getInstance().prepare();

        AdRequestBuilder.create()
                .setAdSlot(qyAdSlot)
                .setAdType(AdType.REWARD)
                .setCustomMade(AdConfig.isQcAppId())
                .setCallback(new AdLoadCallback() {
                    @Override
                    public void onError(final int code, @NonNull final String message) {
                        TaskExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                rewardVideoAdListener.onError(code, message);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(@NonNull AdSlotGroup adSlotGroup) {
                        final Context context = getContext(QyAdLoader.this);
                        final QyAdSlot slot = qyAdSlot;
                        final RewardVideoAdListener adListener = rewardVideoAdListener;

                        // Only the first ad is used; a null or empty list is reported as error 5
                        // through a posted EmptyAdRunnable.
                        final List<AdOrderInfo> ads = adSlotGroup.getAds();
                        final AdOrderInfo orderInfo = null == ads || 0 >= ads.size() ? null : ads.get(0);
                        if (orderInfo == null) {
                            TaskExecutor.getInstance().post(new EmptyAdRunnable(rewardVideoAdListener));
                            return;
                        }

                        // Download-action ads go to the RewardVideoAd constructor with the
                        // listener, and no task is posted here. Other ads are wrapped in a
                        // RewardVideoAdImpl with the slot's video orientation and delivered by a
                        // posted RewardVideoLoadRunnable.
                        if (orderInfo.isDownloadAction()) {
                            new RewardVideoAd(context, slot, orderInfo, adListener);
                        } else {
                            RewardVideoAdImpl rewardVideoAd = new RewardVideoAdImpl(slot, slot.getVideoAdOrientation(), orderInfo);
                            TaskExecutor.getInstance().post(new RewardVideoLoadRunnable(adListener, rewardVideoAd));
                        }
                    }

                })
                .build()
                .send();
    }

    /**
     * Returns true to reject, and only when the code id is empty and the callback is non-null. For
     * example, codeId "" with a listener calls onError(6, ...) on the caller's thread and returns
     * true. An empty id with a null callback returns false.
     */
    public final boolean validateRequest(String codeId, AdErrorCallback adErrorCallback) {
        if (AppUtils.isEmpty(codeId) && adErrorCallback != null) {
            adErrorCallback.onError(6, "code id or load callback is null");
            return true;
        }
        return false;
    }

    /**
     * Static accessor for the stored context, used from the anonymous reward callback.
     */
    public static Context getContext(QyAdLoader loader) {
        return loader.appContext;
    }
}
