/*
 * Loads and shows rewarded, interstitial, splash, native and banner ads through the ad SDK on the
 * current activity, forwards their callbacks to the caller's adapters, and reports show, CPM,
 * revenue and reward events to EventSink. init must run first in the main process: it starts the
 * SDK and stores a Hilt-provided repository and a main-thread Handler in static fields, which the
 * rewarded paths read. Each show method first checks AppConfigRepository.isUpdateBlocked(); when
 * that is true, interstitial and splash callers get a failure or expiry callback, native and
 * banner return at once, and rewarded goes through simulateVideoAd. Otherwise a method builds the
 * ad object, attaches a listener and loads it, and most of them show the ad from the load
 * callback. All reporting passes through helpers that turn Metrics into SDK, platform, type and
 * money labels.
 */
package com.prisavia.shimeji.sdk.prisavia.ad;

import android.annotation.SuppressLint;
import network.NetworkModule;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import ad.api.AdListener;
import ad.core.BannerAdController;
import app.bridge.ActivityLauncher;
import app.bridge.AdError2;
import app.bridge.LaunchContract;
import app.bridge.Metrics;
import app.interstitial.InterstitialAd;
import app.interstitial.InterstitialAdListener;
import app.load.AdLoadListener;
import app.model.AdConfig;
import app.nativead.NativeAd;
import app.nativead.NativeAdListener;
import app.util.ActivityTracker;
import app.provider.ProcessChecker;
import app.rewarded.LoadOptions;
import app.rewarded.RewardedAd;
import app.rewarded.RewardedAdListener;
import app.splash.SplashAd;
import app.splash.SplashAdListener;

import analytics.EventSink;
import app.util.AppLogger;

import com.prisavia.shimeji.data.repositories.AppConfigRepository;
import com.prisavia.shimeji.data.repositories.FileDownloadRepository;
import com.prisavia.shimeji.dialog.AdLoadingDialog;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

import rx.HttpCallback;

import rx.TimeoutPolicy;

import io.reactivex.rxjava3.disposables.Disposable;

public class PrisaviaAdHelper {
    public static final String TAG = "PrisaviaAdHelper";
    /**
     * Set only by init, and only in the main process. showVideo2 and simulateVideoAd call
     * fetchIdentifier on it, so init must have run in this process first.
     */
    public static FileDownloadRepository adComponent;
    /**
     * Main-looper Handler created in init; simulateVideoAd posts its delayed delivery through it,
     * so it has the same precondition as adComponent.
     */
    public static Handler mainHandler;

    @SuppressLint({"WrongConstant"})
    public static void init(final Application application) {
        if (ProcessChecker.isMainProcess(application)) {
            AdConfig config = new AdConfig.Builder()
                    .setReady(false)
                    .setVerbose(true)
                    .setPlacementAndLoaded(NetworkModule.onConfiguredServer("https://adsdk.example:4695"), false).build();
            ActivityLauncher.initialize(application, config, new LaunchContract.InitListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(AdError2 error) {
                    AppLogger.debug(PrisaviaAdHelper.TAG, "PrisaviaAdSdk init failed: %s.", error);
                }
            });
            // EntryPoints.get reads the singleton component from the application, so this works
            // only if the application is a Hilt component holder.
            adComponent = EntryPoints.get(application, AdComponent.class).getRepository();
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Entry point that lets this static, non-injected class pull FileDownloadRepository from the
     * singleton Hilt graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface AdComponent {
        FileDownloadRepository getRepository();
    }

    /**
     * Returns null until init has run in the main process.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static FileDownloadRepository getComponent() {
        return adComponent;
    }

    public static void cleanup() {
    }

    /**
     * Runs cleanup after an interstitial closes, a splash is dismissed or a rewarded ad is
     * dismissed.
     */
    public static void onAdFinished() {
        cleanup();
    }

    /**
     * Rewarded flow: shows a loading dialog, loads the ad, and shows the video from the load
     * callback; the dialog closes on show, show failure or load failure. On success the listener
     * sees onAdLoaded after load, onAdClosed at show time, onAdClose on any click, then
     * onAdError(token) if rewarded and onAdClick on dismiss. listener may be null.
     */
    public static void showVideo2(final int adId, final RewardedAdListenerAdapter listener) {
        if (AppConfigRepository.isUpdateBlocked()) {
            // Ads are skipped: hand out a reward token without showing a video
            simulateVideoAd(adId, listener);
            return;
        }
        // The dialog and the ad are both bound to whatever activity ActivityTracker holds at call
        // time.
        final AdLoadingDialog dialog = new AdLoadingDialog(ActivityTracker.getCurrentActivity());
        final RewardedAd videoAd = new RewardedAd(ActivityTracker.getCurrentActivity(), String.valueOf(adId));
        dialog.show();
        videoAd.setListener(new RewardedAdListener() {
            // State kept across this one ad's callbacks: reward and completion flags set by the
            // SDK, the token from fetchIdentifier, the show time used for play duration, and the
            // token subscription so that it can be cancelled.
            public boolean rewardVerified;
            public String rewardToken;
            public long startTime;
            public Disposable disposable;
            public boolean videoCompleted;

            @Override // app.rewarded.RewardedAdListener
            public void onAdShow() {
                // The token request starts at show time, so it runs while the video plays; its
                // result counts only if it arrives before onAdDismissed disposes it.
                startRewardVerification();
                startTime = System.currentTimeMillis();
                PrisaviaAdHelper.reportClickEvent(4, videoAd.getMetrics());
                PrisaviaAdHelper.reportRewardClick(videoAd.getMetrics());
                dialog.dismiss();
            }

            public final void startRewardVerification() {
                // fetchIdentifier is retried under TimeoutPolicy on error. Success stores the
                // token; a final failure is only logged, which leaves rewardToken null and so
                // skips the reward on dismiss.
                disposable = PrisaviaAdHelper.getComponent()
                        .fetchIdentifier()
                        .retryWhen(TimeoutPolicy.create(null, 10, 3L, TimeUnit.SECONDS))
                        .subscribe(
                                token -> onTokenReceived(adId, token),
                                throwable -> onTokenError(adId, throwable)
                        );
                // listener.onAdClosed fires at show time, right after the token request is
                // subscribed.
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override // app.rewarded.RewardedAdListener
            public void onRewardVerify() {
                rewardVerified = true;
            }

            @Override // app.rewarded.RewardedAdListener
            public void onVideoComplete() {
                videoCompleted = true;
            }

            private void onTokenReceived(int adId, String token) throws Throwable {
                rewardToken = token;
            }

            public static void onTokenError(int adId, Throwable thr) throws Throwable {
                AppLogger.debug(PrisaviaAdHelper.TAG, "showVideo(%d) getVideoAdToken error: %s.", Integer.valueOf(adId), thr.getMessage());
            }

            @Override // app.rewarded.RewardedAdListener
            public void onAdClicked() {
                if (listener != null) {
                    // A click forwards onAdClose to the listener and reports revenue with type 4.
                    listener.onAdClose();
                }
                PrisaviaAdHelper.reportInterstitialClick(4, videoAd.getMetrics());
            }

            @Override // app.rewarded.RewardedAdListener
            public void onAdDismissed() {
                // Cancels a token fetch that is still pending, so a late token cannot land after
                // the reward decision below.
                if (disposable != null) {
                    disposable.dispose();
                }
                if (listener != null) {
                    // Both conditions are needed: the SDK must have verified the reward, and the
                    // fetch must have returned non-empty text. Example: the reward is verified but
                    // the fetch is still pending at dismiss; dispose cancels it, rewardToken stays
                    // null, and only onAdClick fires.
                    if (rewardVerified && !TextUtils.isEmpty(rewardToken)) {
                        listener.onAdError(rewardToken);
                    }
                    listener.onAdClick();
                }
                PrisaviaAdHelper.onAdFinished();
                // Play time runs from onAdShow to dismiss in milliseconds and is narrowed to int
                // for the event. For example, show at 1,000,000 and dismiss at 1,030,000 reports
                // 30000.
                long duration = System.currentTimeMillis() - startTime;
                PrisaviaAdHelper.reportRewardEvent(videoAd.getMetrics(), (int) duration, videoCompleted);
            }

            @Override // app.rewarded.RewardedAdListener
            public void onRewardAdShowFail(AdError2 error) {
                AppLogger.debug(PrisaviaAdHelper.TAG, "showVideo(%d) onRewardAdShowFail: %s.", Integer.valueOf(adId), error.toString());
                dialog.dismiss();
                // Cancels the token fetch if the failure comes after onAdShow has started it.
                if (disposable != null) {
                    disposable.dispose();
                }
                if (listener != null) {
                    listener.onAdBidInfo(error);
                }
            }
        });
        // Show is triggered from onAdLoaded, so the video appears as soon as loading completes.
        videoAd.load(new LoadOptions(), new AdLoadListener() {
            @Override // app.load.AdLoadListener
            public void onAdLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // Type 4 maps to "reward" in getAdTypeName. Exposure is reported before show is
                // requested.
                PrisaviaAdHelper.reportAdExposure(4, videoAd.getMetrics());
                videoAd.show();
            }

            @Override // app.load.AdLoadListener
            public void onLoadFailed(AdError2 error) {
                // A load failure closes the dialog and hands the SDK error to onAdLoadedInfo; no
                // event is reported.
                AppLogger.debug(PrisaviaAdHelper.TAG, "showVideo(%d) onLoadFailed: %s.", Integer.valueOf(adId), error);
                dialog.dismiss();
                if (listener != null) {
                    listener.onAdLoadedInfo(error);
                }
            }
        });
    }

    /**
     * Loads an interstitial without showing it and returns the ad, so the caller can show it
     * later. When ads are blocked it signals onInterstitialShowFail and returns null, so callers
     * must null-check the result.
     */
    public static InterstitialAd showInterstitialAd(final int adId, final AdCallbackAdapter listener) {
        if (AppConfigRepository.isUpdateBlocked()) {
            if (listener != null) {
                // The skip arrives as a show failure with a fixed message, so callers handle it
                // the same way as an SDK failure.
                listener.onInterstitialShowFail(AdError2.of("debug skip."));
            }
            return null;
        }
        final InterstitialAd interstitialAd = new InterstitialAd(ActivityTracker.getCurrentActivity(), String.valueOf(adId));
        interstitialAd.setListener(new InterstitialAdListener() {
            @Override // app.interstitial.InterstitialAdListener
            public void onInterstitialShow() {
                if (listener != null) {
                    listener.onInterstitialShow();
                }
                // Type 3 labels these events "interstitial".
                PrisaviaAdHelper.reportClickEvent(3, interstitialAd.getMetrics());
            }

            @Override // app.interstitial.InterstitialAdListener
            public void onInterstitialClose() {
                if (listener != null) {
                    listener.onInterstitialClose();
                }
                // Runs whether or not listener is null, after the caller's close callback.
                PrisaviaAdHelper.onAdFinished();
            }

            @Override // app.interstitial.InterstitialAdListener
            public void onInterstitialAdClick() {
                if (listener != null) {
                    listener.onInterstitialAdClick();
                }
                PrisaviaAdHelper.reportInterstitialClick(3, interstitialAd.getMetrics());
            }

            @Override // app.interstitial.InterstitialAdListener
            public void onInterstitialShowFail(AdError2 error) {
                AppLogger.debug(PrisaviaAdHelper.TAG, "showInterstitial(%d) onInterstitialShowFail: %s.", Integer.valueOf(adId), error);
                if (listener != null) {
                    listener.onInterstitialShowFail(error);
                }
            }
        });
        interstitialAd.load(new AdLoadListener() {
            @Override // app.load.AdLoadListener
            public void onAdLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // In this method a load only reports exposure; show is left to whoever holds the
                // returned ad.
                PrisaviaAdHelper.reportAdExposure(3, interstitialAd.getMetrics());
            }

            @Override // app.load.AdLoadListener
            public void onLoadFailed(AdError2 error) {
                AppLogger.debug(PrisaviaAdHelper.TAG, "showInterstitial(%d) onLoadFailed: %s.", Integer.valueOf(adId), error);
                if (listener != null) {
                    listener.onLoadFailed(error);
                }
            }
        });
        return interstitialAd;
    }

    /**
     * Used by showVideo2 when ads are blocked. It fetches a token and, on success, waits 3 seconds
     * on the main thread, then delivers the token through onAdError and onAdClick, the same calls
     * a rewarded dismissal makes. No SDK ad object or metrics are involved, so no event is
     * reported.
     */
    public static void simulateVideoAd(final int adId, final RewardedAdListenerAdapter listener) {
        final AdLoadingDialog dialog = new AdLoadingDialog(ActivityTracker.getCurrentActivity());
        // Requires init to have set adComponent. No retry policy is applied here, unlike in
        // showVideo2.
        adComponent.fetchIdentifier().subscribe(new HttpCallback<String>() {
            @Override // rx.HttpCallback
            public void onSubscribe(@NotNull Disposable d) {
                // onSubscribe fires before the request result, so the dialog and
                // listener.onAdClosed come first, in the same order as in showVideo2.
                dialog.show();
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override // rx.HttpCallback
            public void onSuccess(@NotNull final String adToken) {
                // The dialog stays on screen during the 3000 ms delay; deliver then runs on the
                // main looper. getMainHandler must be non-null.
                PrisaviaAdHelper.getMainHandler().postDelayed(() -> deliver(dialog, listener, adToken), 3000L);
            }

            public static void deliver(final AdLoadingDialog dialog, final RewardedAdListenerAdapter listener, final String adToken) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onAdError(adToken);
                }
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override // rx.HttpCallback
            public void onError(@NotNull Throwable e) {
                AppLogger.debug(PrisaviaAdHelper.TAG, "simulateVideo(%d) getVideoAdToken error: %s.", Integer.valueOf(adId), e.getMessage());
                // On failure the dialog closes at once, and the listener gets a generic unknown
                // error through onAdBidInfo, the same callback showVideo2 uses for show failures.
                dialog.dismiss();
                if (listener != null) {
                    listener.onAdBidInfo(AdError2.unknown());
                }
            }
        });
    }

    /**
     * Loads a splash ad and shows it in container once loaded. onAdExpired is called on every
     * ending path (blocked, dismissed, show failure, load failure), so callers can use it as the
     * single completion signal. It follows onAdDismiss on dismiss and onAdStatusChanged(error) on
     * failures.
     */
    public static void showSplash2(int adId, ViewGroup container, AdListenerAdapter listener) {
        if (AppConfigRepository.isUpdateBlocked()) {
            if (listener != null) {
                listener.onAdExpired();
                return;
            }
            return;
        }
        // Effectively final copy captured by the anonymous listeners below.
        AdListenerAdapter adListenerAdapter = listener;
        SplashAd splashAd = new SplashAd(ActivityTracker.getCurrentActivity(), String.valueOf(adId));
        splashAd.setListener(new SplashAdListener() {
            @Override // app.splash.SplashAdListener
            public void onAdShow() {
                if (adListenerAdapter != null) {
                    adListenerAdapter.onAdShow();
                }
                PrisaviaAdHelper.reportClickEvent(1, splashAd.getMetrics());
            }

            @Override // app.splash.SplashAdListener
            public void onAdClicked() {
                if (adListenerAdapter != null) {
                    adListenerAdapter.onAdClicked();
                }
                PrisaviaAdHelper.reportInterstitialClick(1, splashAd.getMetrics());
            }

            @Override // app.splash.SplashAdListener
            public void onAdDismiss() {
                if (adListenerAdapter != null) {
                    adListenerAdapter.onAdDismiss();
                    adListenerAdapter.onAdExpired();
                }
                PrisaviaAdHelper.onAdFinished();
            }

            @Override // app.splash.SplashAdListener
            public void onShowFail(AdError2 error) {
                AppLogger.debug(PrisaviaAdHelper.TAG, "showSplash(%d) onAdShowFail: %s.", Integer.valueOf(adId), error);
                if (adListenerAdapter != null) {
                    adListenerAdapter.onAdStatusChanged(error);
                    adListenerAdapter.onAdExpired();
                }
            }
        });
        splashAd.load(new AdLoadListener() {
            @Override // app.load.AdLoadListener
            public void onAdLoaded() {
                if (adListenerAdapter != null) {
                    adListenerAdapter.onAdLoaded();
                }
                PrisaviaAdHelper.reportAdExposure(1, splashAd.getMetrics());
                // The splash goes into the caller's container only after a successful load;
                // exposure is reported just before.
                splashAd.show(container);
            }

            @Override // app.load.AdLoadListener
            public void onLoadFailed(AdError2 error) {
                AppLogger.debug(PrisaviaAdHelper.TAG, "showSplash(%d) onLoadFailed: %s.", Integer.valueOf(adId), error);
                if (adListenerAdapter != null) {
                    adListenerAdapter.onAdStatusChanged(error);
                    adListenerAdapter.onAdExpired();
                }
            }
        }, 6000L);
    }

    /**
     * Same listener wiring as showInterstitialAd, but it shows the ad as soon as it loads and
     * returns nothing, so the caller never holds the ad.
     */
    public static void showInterstitial2(final int adId, final AdCallbackAdapter listener) {
        if (AppConfigRepository.isUpdateBlocked()) {
            if (listener != null) {
                listener.onInterstitialShowFail(AdError2.of("debug skip."));
                return;
            }
            return;
        }
        final InterstitialAd interstitialAd = new InterstitialAd(ActivityTracker.getCurrentActivity(), String.valueOf(adId));
        interstitialAd.setListener(new InterstitialAdListener() {
            @Override // app.interstitial.InterstitialAdListener
            public void onInterstitialShow() {
                if (listener != null) {
                    listener.onInterstitialShow();
                }
                PrisaviaAdHelper.reportClickEvent(3, interstitialAd.getMetrics());
            }

            @Override // app.interstitial.InterstitialAdListener
            public void onInterstitialClose() {
                if (listener != null) {
                    listener.onInterstitialClose();
                }
                PrisaviaAdHelper.onAdFinished();
            }

            @Override // app.interstitial.InterstitialAdListener
            public void onInterstitialAdClick() {
                if (listener != null) {
                    listener.onInterstitialAdClick();
                }
                PrisaviaAdHelper.reportInterstitialClick(3, interstitialAd.getMetrics());
            }

            @Override // app.interstitial.InterstitialAdListener
            public void onInterstitialShowFail(AdError2 error) {
                AppLogger.debug(PrisaviaAdHelper.TAG, "showInterstitial(%d) onInterstitialShowFail: %s.", Integer.valueOf(adId), error);
                if (listener != null) {
                    listener.onInterstitialShowFail(error);
                }
            }
        });
        interstitialAd.load(new AdLoadListener() {
            @Override // app.load.AdLoadListener
            public void onAdLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
                PrisaviaAdHelper.reportAdExposure(3, interstitialAd.getMetrics());
                interstitialAd.show();
            }

            @Override // app.load.AdLoadListener
            public void onLoadFailed(AdError2 error) {
                AppLogger.debug(PrisaviaAdHelper.TAG, "showInterstitial(%d) onLoadFailed: %s.", Integer.valueOf(adId), error);
                if (listener != null) {
                    listener.onLoadFailed(error);
                }
            }
        });
    }

    /**
     * Native ad with no caller callbacks: the loaded view is appended to container, and failures
     * are only logged.
     */
    public static void showNative2(int adId, ViewGroup container) {
        if (AppConfigRepository.isUpdateBlocked()) {
            return;
        }
        final NativeAd nativeAd = new NativeAd(ActivityTracker.getCurrentActivity(), String.valueOf(adId));
        nativeAd.setListener(new NativeAdListener() {
            @Override // app.nativead.NativeAdListener
            public void onAdShow() {
                PrisaviaAdHelper.reportClickEvent(2, nativeAd.getMetrics());
            }

            @Override // app.nativead.NativeAdListener
            public void onAdClick() {
                PrisaviaAdHelper.reportInterstitialClick(2, nativeAd.getMetrics());
            }
        });
        nativeAd.load(new AdLoadListener() {
            @Override // app.load.AdLoadListener
            public void onAdLoaded() {
                View view = nativeAd.getView();
                if (view != null) {
                    // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, giving
                    // full width and content height. Exposure is still reported when getView
                    // returns null.
                    container.addView(view, new ViewGroup.LayoutParams(-1, -2));
                }
                PrisaviaAdHelper.reportAdExposure(2, nativeAd.getMetrics());
            }

            @Override // app.load.AdLoadListener
            public void onLoadFailed(AdError2 error) {
                AppLogger.debug(PrisaviaAdHelper.TAG, "showNative(%d) onLoadFailed: %s.", Integer.valueOf(adId), error);
            }
        });
    }

    /**
     * Banner counterpart of showNative2, using BannerAdController. Events carry type 2, so
     * getAdTypeName labels them "native".
     */
    public static void showBannerAd(int adId, ViewGroup container) {
        if (AppConfigRepository.isUpdateBlocked()) {
            return;
        }
        final BannerAdController bannerAd = new BannerAdController(ActivityTracker.getCurrentActivity(), String.valueOf(adId));
        bannerAd.setListener(new AdListener() {
            @Override // app.banner.AdListener
            public void onAdShow() {
                PrisaviaAdHelper.reportClickEvent(2, bannerAd.getMetrics());
            }

            @Override // app.banner.AdListener
            public void onAdClicked() {
                PrisaviaAdHelper.reportInterstitialClick(2, bannerAd.getMetrics());
            }

            @Override // app.banner.AdListener
            public void onAdClosed() {
            }

            @Override // app.banner.AdListener
            public void onAdFailed(AdError2 error) {
                AppLogger.debug(PrisaviaAdHelper.TAG, "showBanner(%d) onAdShowFail: %s.", Integer.valueOf(adId), error);
            }
        });
        bannerAd.loadAd(new AdLoadListener() {
            @Override // app.load.AdLoadListener
            public void onAdLoaded() {
                View view = bannerAd.getBannerView();
                if (view != null) {
                    container.addView(view, new ViewGroup.LayoutParams(-1, -2));
                }
                PrisaviaAdHelper.reportAdExposure(2, bannerAd.getMetrics());
            }

            @Override // app.load.AdLoadListener
            public void onLoadFailed(AdError2 error) {
                AppLogger.debug(PrisaviaAdHelper.TAG, "showBanner(%d) onLoadFailed: %s.", Integer.valueOf(adId), error);
            }
        }, -1L);
    }

    /**
     * Sends a show event; called from every format's load-success callback.
     */
    public static void reportAdExposure(int type, Metrics metrics) {
        reportShow(type, metrics);
    }

    /**
     * metrics must not be null, because getLabel and getName are called on it directly, even
     * though the label helpers accept null.
     */
    public static void reportShow(int type, Metrics metrics) {
        String sdk = getSdkVendor(metrics);
        String adId = metrics.getLabel();
        String adUnitId = metrics.getName();
        String vender = getAdPlatform(metrics);
        EventSink.sendShow(sdk, adId, adUnitId, getAdTypeName(type), vender);
    }

    /**
     * Called from every format's show callback; sends a CPM event that carries the revenue value.
     */
    public static void reportClickEvent(int type, Metrics metrics) {
        reportCpmEvent(type, metrics);
    }

    public static void reportCpmEvent(int type, Metrics metrics) {
        String sdk = getSdkVendor(metrics);
        String adId = metrics.getLabel();
        String adUnitId = metrics.getName();
        String vender = getAdPlatform(metrics);
        float value = getRevenueYuan(metrics);
        EventSink.sendCpm(sdk, adId, adUnitId, getAdTypeName(type), vender, value);
    }

    /**
     * Called only from the rewarded onAdShow, next to reportClickEvent, so a rewarded show
     * produces both a CPM and a reward revenue event.
     */
    public static void reportRewardClick(Metrics metrics) {
        reportRewardRevenue(metrics);
    }

    /**
     * Called from every format's click callback; sends a revenue event.
     */
    public static void reportInterstitialClick(int type, Metrics metrics) {
        reportRevenue(type, metrics);
    }

    /**
     * Called on rewarded dismiss with the measured play time and whether onVideoComplete fired.
     */
    public static void reportRewardEvent(Metrics metrics, int playTimeMs, boolean videoCompleted) {
        reportRewardDetail(metrics, playTimeMs, videoCompleted);
    }

    public static void reportRevenue(int type, Metrics metrics) {
        String sdk = getSdkVendor(metrics);
        String adId = metrics.getLabel();
        String adUnitId = metrics.getName();
        String vender = getAdPlatform(metrics);
        float value = getRevenueYuan(metrics);
        EventSink.sendRevenue(sdk, adId, adUnitId, getAdTypeName(type), vender, value);
    }

    public static void reportRewardDetail(Metrics metrics, int playTimeMs, boolean videoCompleted) {
        String sdk = getSdkVendor(metrics);
        String adId = metrics.getLabel();
        String adUnitId = metrics.getName();
        String vender = getAdPlatform(metrics);
        float value = getRevenueYuan(metrics);
        // Type is fixed at 4, so the event is always labelled "reward" whichever format produced
        // metrics.
        EventSink.sendRewardDetail(sdk, adId, adUnitId, getAdTypeName(4), vender, value, playTimeMs, videoCompleted);
    }

    public static void reportRewardRevenue(Metrics metrics) {
        String sdk = getSdkVendor(metrics);
        String adId = metrics.getLabel();
        String adUnitId = metrics.getName();
        String vender = getAdPlatform(metrics);
        float value = getRevenueYuan(metrics);
        // Same fixed type 4 as reportRewardDetail, without play time or completion.
        EventSink.sendRewardRevenue(sdk, adId, adUnitId, getAdTypeName(4), vender, value);
    }

    /**
     * Maps type codes to event labels: 2 and 5 share "native", 3 and 7 share "interstitial", and
     * any unlisted code yields an empty string. This class itself passes only 1 to 4.
     */
    public static String getAdTypeName(int type) {
        switch (type) {
            case 1:
                return "splash";
            case 2:
            case 5:
                return "native";
            case 3:
            case 7:
                return "interstitial";
            case 4:
                return "reward";
            case 6:
                return "banner";
            default:
                return "";
        }
    }

    /**
     * Maps metrics.getIndex() to an SDK label. 9 and 26 share one label, and null metrics or any
     * unlisted code give "self".
     */
    public static String getSdkVendor(Metrics metrics) {
        if (metrics == null) {
            return "self";
        }
        switch (metrics.getIndex()) {
            case 9:
            case 26:
                return "topon";
            case 11:
                return "gromore";
            case 16:
                return "max";
            case 28:
                return "tobid";
            default:
                return "self";
        }
    }

    /**
     * Divides getRatio() by 100 to two decimals with HALF_DOWN rounding. Example: ratio 1234.5
     * gives 12.345, whose dropped digit is exactly half, so it rounds down to 12.34; ratio 150
     * gives 1.50. Null metrics give 0, and a NaN or infinite ratio makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    public static float getRevenueYuan(Metrics metrics) {
        if (metrics == null) {
            return 0.0f;
        }
        double ratio = metrics.getRatio();
        // new BigDecimal(double) takes the exact binary value, so HALF_DOWN ties occur only for
        // ratios that binary represents exactly, such as 1234.5.
        return new BigDecimal(ratio).divide(new BigDecimal(100), 2, RoundingMode.HALF_DOWN).floatValue();
    }

    /**
     * Maps metrics.getCount() to an ad network label; null metrics or unlisted codes give "other".
     * The default branch sits between cases, but Java still takes it only when no case matches,
     * and every branch returns, so nothing falls through.
     */
    public static String getAdPlatform(Metrics metrics) {
        if (metrics == null) {
            return "other";
        }
        switch (metrics.getCount()) {
            case 0:
                return "csj";
            case 1:
                return "gdt";
            default:
                return "other";
            case 5:
                return "baidu";
            case 10:
                return "ks";
            case 13:
                return "mint";
        }
    }

}
