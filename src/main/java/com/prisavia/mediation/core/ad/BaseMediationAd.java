/*
 * Represents one mediated ad instance: it holds its settings, winning rank, eCPM and parsed
 * response, and reports lifecycle events to a tracker and to remote endpoints. A bid result
 * arrives through onAdSuccess, which parses the payload into adResponse and reports events. Only
 * on the first call does it also post the slot request and start an SDK preload. startLoad later
 * sends the win notice and creative report. onWin and notifyFailure hand the outcome to the
 * listener and then clear it. recycle either releases resources or gives the instance to a bidding
 * or waterfall releaser, chosen by adConfig.isEnabled(), while subclasses supply the ad type,
 * space id and hook methods.
 */
package com.prisavia.mediation.core.ad;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.obj.ppbb.XProtocl;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ad.model2.AdCreative;
import app.ad.model2.AdDetail;
import app.ad.model2.AdPlacement;
import app.ad.model2.AdSlotInfo;
import listener.AdListener;
import bridge.AdError;
import app.bridge.Metrics;
import app.messages.Tracker;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.settings.BaseSettings;
import app.util.ActivityTracker;
import app.util.AppContext;
import app.util.AppLogger;
import util.BindingAdapters;
import app.util.ProxyContextActivity;
import app.util.ThreadExecutor;

import ad.core.EmptyAdInfo;

import com.prisavia.mediation.loader.AdLoader;

import decoding.StringDecoder;

import http.RawResponse;
import http.ResponseCallback;

import api.ApiResult;

import response.AdCreativeInfo;
import response.AdItem;
import response.AdResponse;

import event.BaseEvent;
import bid.BidEvent;
import reward.RewardEvent;
import interaction.InteractionEvent;
import data.DataEvent;
import notice.NoticeEvent;

import release.BiddingReleaser;
import release.ReleaseTask;
import release.WaterfallReleaser;

/**
 * T is the settings type. adConfig supplies the level, session id, name, enabled flag and
 * placement that every report and tracked event reads.
 */
public abstract class BaseMediationAd<T extends BaseSettings> implements MediationAd {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Guards the one-time start in onAdSuccess, and compareAndSet keeps it single even across
     * threads. recycle also reads it, and a started ad always goes straight to releaseResources.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Held weakly so the ad does not keep an Activity alive. getContext and getActivity fall back
     * to other sources once the reference is cleared.
     */
    public final WeakReference<Context> contextRef;
    public final T adConfig;

    /**
     * Stays null until fetchResponse runs, and fetchResponse may also set it to null. The win
     * notice, bidding report and network name check for null and stop early; reportEvent
     * substitutes empty strings.
     */
    public AdResponse adResponse;

    /**
     * Stays -1 until onAdSuccess or onWin assigns a rank. getAdInfo().getLevel() exposes it.
     */
    public int winRank = -1;
    public double ecpm;
    public AdListener callback;
    public String scene;
    /**
     * A fresh random UUID per instance, passed with every tracked event so all events of one ad
     * instance share the same id.
     */
    public final String requestId;

    /**
     * Like scene, it stays null until its setter runs, and it is forwarded on every Tracker event.
     */
    public String tag;

    public BaseMediationAd(Context context, T adConfig) {
        this.contextRef = new WeakReference<>(context);
        this.adConfig = adConfig;
        this.requestId = UUID.randomUUID().toString();
    }

    public abstract void onBidReport();

    public abstract void onTimeout();

    public abstract void onAdShown2();

    public abstract void onDestroyAd();

    public abstract int getAdType();

    public abstract String getAdSpaceId();

    public abstract void releaseResources();

    public abstract void onAdError(AdError adError);

    public abstract void onLoadStart();

    /**
     * Default does nothing; subclasses that can display override it.
     */
    @Override
    public void showAd() {
    }

    /**
     * rank and ecpm are stored first so the events below carry the price. Event 0 is always sent,
     * and event 22 is sent only when the config is enabled. A second call still re-parses the
     * payload and reports again, but compareAndSet stops the load from restarting. For example,
     * two calls give two event-0 reports and one loadFromSdk.
     */
    public final void onAdSuccess(Object payload, int rank, double ecpm) {
        this.winRank = rank;
        this.ecpm = ecpm;

        fetchResponse(payload);
        reportEvent(0, "", ecpm);
        if (adConfig.isEnabled()) {
            reportEvent(22, "", ecpm);
        }
        if (started.compareAndSet(false, true)) {
            reportRequest();
            onLoadStart();
            loadFromSdk(adConfig);
        }
    }

    @Override
    public void renderInto(ViewGroup container) {
    }

    /**
     * Builds adResponse with AdItem.create from the config level, ad type, session id, space id
     * and raw payload. It replaces any earlier response, even with null.
     */
    public final void fetchResponse(Object object) {
        int adConfigLevel = adConfig.getLevel();
        int sessionId = adConfig.getSessionId();
        int adType = getAdType();
        String adSpaceId = getAdSpaceId();
        AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigLevel
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSpaceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + object);
        // elapsedRealtime is monotonic, so the logged parse time in milliseconds is not skewed by
        // wall-clock changes.
        long start = SystemClock.elapsedRealtime();
        adResponse = AdItem.create(adConfigLevel, adType, sessionId, adSpaceId, object);
        AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + (SystemClock.elapsedRealtime() - start)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adResponse);
        // The individual fields are logged only when parsing produced a response.
        if (adResponse != null) {
            String appName = adResponse.getAppName();
            String appDesc = adResponse.getAppDesc();
            String iconUrl = adResponse.getIconUrl();
            String pkgName = adResponse.getPkgName();
            String mediationId = adResponse.getAdId();
            String downloadUrl = adResponse.getDownloadUrl();
            String deepLinkUrl = adResponse.getDeepLink();
            String adSource = adResponse.getAdSource();
            String fallbackValue = adResponse.getFallbackValue();
            String landingUrl = adResponse.getLandingUrl();
            AdCreativeInfo creativeInfo = adResponse.getCreativeInfo();
            AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appDesc
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + iconUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pkgName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediationId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deepLinkUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + landingUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + creativeInfo
            );
        }
    }

    /**
     * Returns the application context of the held context, so callers never get an Activity-scoped
     * one. If that context has been collected, it falls back to AppContext.
     */
    public final Context getContext() {
        Context context = contextRef.get();
        return context != null ? context.getApplicationContext()
                : AppContext.getContext();
    }

    /**
     * Tries three sources in order: the held context if it is an Activity that is neither
     * finishing nor destroyed, then the top Activity from ActivityTracker, then the
     * ProxyContextActivity singleton.
     */
    public final Activity getActivity() {
        Object context = contextRef.get();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + context);
                return activity;
            }
        }
        Activity activity = ActivityTracker.getTopActivity();
        if (null != activity) {
            AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity);
            return activity;
        }
        AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ProxyContextActivity.getInstance();
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public final void recycle() {
        // A ready ad that was never delivered goes back to its pool instead of being released
        if (started.get() || !isReady()) {
            releaseResources();
            return;
        }
        AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
        // The task pairs the placement settings with this ad. The releaser is picked by the same
        // enabled flag that adds the extra event codes elsewhere.
        ReleaseTask releaseTask = new ReleaseTask(adConfig.getSettings(), this);
        if (adConfig.isEnabled()) {
            BiddingReleaser.getInstance().submit(releaseTask);
        } else {
            WaterfallReleaser.getInstance().submit(releaseTask);
        }
    }

    /**
     * Records event 100 with the error text and price 0.0, plus event 102 when enabled. The
     * listener is then cleared, so a later onWin reaches no listener unless setCallback is called
     * again.
     */
    public final void notifyFailure(AdError adError) {
        reportEvent(100, adError.toString(), 0.0);
        if (adConfig.isEnabled()) {
            reportEvent(102, adError.toString(), 0.0);
        }
        if (null != callback) {
            callback.onFailure(adError);
            callback = null;
        }
    }

    public final void setCallback(AdListener callback) {
        this.callback = callback;
    }

    /**
     * Overwrites the rank and price from onAdSuccess with the final ones. For example, onWin(2,
     * 1.5) sets winRank 2 and ecpm 1.5, and events 3 and 21 both carry 1.5. The onTimeout hook
     * runs before the listener hears onAdLoaded, and the listener is then cleared.
     */
    public final void onWin(int level, double price) {
        winRank = level;
        ecpm = price;

        reportEvent(3, "", price);
        if (adConfig.isEnabled()) {
            reportEvent(21, "", price);
        }
        onTimeout();

        if (null != callback) {
            callback.onAdLoaded(this);
            callback = null;
        }
    }

    /**
     * Sends event 1, then the two remote reports, then the onBidReport hook. Both remote reports
     * need adResponse, so calling this before fetchResponse has produced one only logs errors for
     * them.
     */
    public final void startLoad() {
        reportEvent(1, "", 0.0);
        reportWinNotice();
        reportBiddingResult();
        onBidReport();
    }

    public final void runOnBackground(Runnable runnable) {
        ThreadExecutor.getInstance().runOnMainThread(runnable);
    }

    /**
     * Preloads through AdLoader using the resolved Activity, the config's session id and values.
     * The results are only logged and change neither this instance's state nor its listener.
     */
    public final void loadFromSdk(T config) {
        int sessionId = config.getSessionId();
        AdLoader.getInstance()
                .preloadAd(getActivity(), sessionId, config.getValues(), new AdLoader.PreloadListener() {
                    @Override
                    public void onSuccess(MediationAd ad) {
                        AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
                    }

                    @Override
                    public void onError(AdError adError) {
                        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError);
                    }
                });
    }

    /**
     * Sends nothing unless the response has both a package name and a download URL. The AdDetail
     * fields are mapped as follows: platform is the config level, real platform is getAdType(), ad
     * type is the session id. The request is enqueued asynchronously, and its outcome is only
     * logged.
     */
    public final void reportWinNotice() {
        if (null == adResponse) {
            AppLogger.error(LOG_TAG,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            return;
        }
        String pkgName = adResponse.getPkgName();
        String downloadUrl = adResponse.getDownloadUrl();
        if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(downloadUrl)) {
            AppLogger.error(LOG_TAG,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            return;
        }
        AdDetail adDetail = new AdDetail();
        adDetail.setAppPkgName(pkgName);
        adDetail.setAppName(adResponse.getAppName());
        adDetail.setAppIcon(adResponse.getIconUrl());
        adDetail.setAppLink(downloadUrl);
        adDetail.setAdPlatform(adConfig.getLevel());
        adDetail.setRealPlatform(getAdType());
        adDetail.setRealPosition(getAdSpaceId());
        // String.valueOf on the double gives, for example, "1.5", or "0.0" when no price has been
        // set.
        adDetail.setEcpm(String.valueOf(ecpm));
        adDetail.setAdType(adConfig.getSessionId());
        ApiClient.getClient()
                .newRequest()
                .url(ApiUrls.getPolicyUrl())
                .body(adDetail)
                .enqueue(new ResponseCallback<Object>() {
                    @Override
                    public void onRaw(RawResponse rawResponse) {

                    }

                    @Override
                    public void onSuccess(Object body) {
                        AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(adDetail)
                        );
                    }

                    @Override
                    public void onError(Exception e) {
                        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                    }
                });
    }

    /**
     * Copies the five placement ids into AdSlotInfo and posts them as JSON to the upload URL.
     * Nothing is sent if the placement is null.
     */
    public final void reportRequest() {
        AdPlacement adPlacement = adConfig.getSettings();
        if (null == adPlacement) {
            AppLogger.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdSlotInfo adSlotInfo = new AdSlotInfo();
        adSlotInfo.setAdCodeId(adPlacement.getAdCodeId());
        adSlotInfo.setAdGroupId(adPlacement.getAdGroupId());
        adSlotInfo.setAdPlanId(adPlacement.getAdPlanId());
        adSlotInfo.setAdPlatformId(adPlacement.getAdPlatformId());
        adSlotInfo.setAdFuncId(adPlacement.getAdFuncId());

        ApiClient.getClient()
                .newRequest()
                .url(ApiUrls.getUploadUrl())
                .body(BindingAdapters.toJson(adSlotInfo))
                .enqueue(new ResponseCallback<XProtocl.XResponse>() {

                    @Override
                    public void onSuccess(XProtocl.XResponse body) {
                        // The reply is parsed as an ApiResult. Code 0 counts as success, any other
                        // code is logged with its message, and a null parse or a network error is
                        // logged with code -1.
                        ApiResult result = BindingAdapters.fromJson(body,
                                new TypeToken<ApiResult<Object>>() {
                                });
                        if (null == result) {
                            logFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        if (result.getCode() == 0) {
                            logSuccess();
                            return;
                        }
                        logFailure(result.getCode(), result.getMessage());
                    }

                    public final void logSuccess() {
                        AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    public final void logFailure(int code, String message) {
                        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }

                    @Override
                    public void onRaw(RawResponse rawResponse) {
                        AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onError(Exception e) {
                        logFailure(-1, e.getMessage());
                    }
                });
    }

    /**
     * Unlike the win notice, this needs only a response, not a package name or download URL. It
     * carries the deep link, fallback value and the origin data's string form as well.
     */
    public final void reportBiddingResult() {
        if (null == adResponse) {
            AppLogger.error(LOG_TAG,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            return;
        }
        AdCreative creativeInfo = new AdCreative();
        creativeInfo.setAppName(adResponse.getAppName());
        creativeInfo.setIconUrl(adResponse.getIconUrl());
        creativeInfo.setAdPlatform(adConfig.getLevel());
        creativeInfo.setRealAdPlatform(getAdType());
        creativeInfo.setAdType(adConfig.getSessionId());
        creativeInfo.setAppPkgName(adResponse.getPkgName());
        creativeInfo.setDownloadUrl(adResponse.getDownloadUrl());
        creativeInfo.setDeepLink(adResponse.getDeepLink());
        creativeInfo.setFallbackValue(adResponse.getFallbackValue());
        creativeInfo.setEcpm(String.valueOf(ecpm));
        creativeInfo.setOriginAd(adResponse.getOriginData().toString());
        ApiClient.getClient()
                .newRequest()
                .url(ApiUrls.getAboutUrl())
                .body(creativeInfo)
                .enqueue(new ResponseCallback<Object>() {
                    @Override
                    public void onRaw(RawResponse rawResponse) {

                    }

                    @Override
                    public void onSuccess(Object body) {
                        AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + String.valueOf(creativeInfo)
                        );
                    }

                    @Override
                    public void onError(Exception e) {
                        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                    }
                });
    }

    /**
     * Returns a new view on each call that reads the live fields, so later onWin updates show
     * through. Count is the ad type, ratio is ecpm, label is the config name, level is winRank,
     * name is the space id and index is the config level.
     */
    @Override
    public Metrics getAdInfo() {
        return new EmptyAdInfo() {

            @Override
            public int getCount() {
                return BaseMediationAd.this.getAdType();
            }

            @Override
            public double getRatio() {
                return BaseMediationAd.this.ecpm;
            }

            @Override
            public String getLabel() {
                return BaseMediationAd.this.adConfig.getName();
            }

            @Override
            public int getLevel() {
                return BaseMediationAd.this.winRank;
            }

            @Override
            public String getName() {
                return BaseMediationAd.this.getAdSpaceId();
            }

            @Override
            public int getIndex() {
                return BaseMediationAd.this.adConfig.getLevel();
            }
        };
    }

    @Override
    public AdResponse getResponse() {
        return adResponse;
    }

    /**
     * Event 2 is recorded before the subclass teardown hook runs.
     */
    public final void destroy() {
        reportEvent(2, "", 0.0);
        onDestroyAd();
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Records event 101, plus event 111 when enabled, then passes the error to the onAdError hook.
     * Unlike notifyFailure, it leaves the listener untouched.
     */
    public final void reportFailure(AdError adError) {
        reportEvent(101, adError.toString(), 0.0);
        if (adConfig.isEnabled()) {
            reportEvent(111, adError.toString(), 0.0);
        }
        onAdError(adError);
    }

    /**
     * Returns null when there is no response. Otherwise it returns the package name, or, when that
     * is empty, a fixed label chosen by the first present of creative info, landing URL or
     * fallback value. If none of these is present, the empty package name is returned as it is.
     */
    public final String getNetworkName() {
        if (null == adResponse) {
            return null;
        }
        String packageName = adResponse.getPkgName();
        if (TextUtils.isEmpty(packageName)) {
            if (null != adResponse.getCreativeInfo()) {
                packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (!TextUtils.isEmpty(adResponse.getLandingUrl())) {
                packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (!TextUtils.isEmpty(adResponse.getFallbackValue())) {
                packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        return packageName;
    }

    /**
     * Every event carries scene, requestId, tag, the config identity, ad type and space id. The
     * app name, ad id and ad source become "" when there is no response, while the network name is
     * null in that case.
     */
    public final void reportEvent(int eventType, String detail, double price) {
        Tracker.trackEvent(
                scene,
                requestId,
                adConfig.getSessionId(),
                eventType,
                tag,
                adConfig.getLevel(),
                adConfig.getName(),
                getAdType(),
                getAdSpaceId(),
                detail,
                price,
                adResponse == null ? "" : adResponse.getAppName(),
                getNetworkName(),
                adResponse == null ? "" : adResponse.getAdId(),
                adResponse == null ? "" : adResponse.getAdSource()
        );
    }

    /**
     * Routes by runtime type in a fixed order, and the first match wins. Null events and events of
     * other types are dropped.
     */
    @Override
    public void dispatchEvent(BaseEvent event) {
        if (null == event) {
            return;
        }
        if (event instanceof NoticeEvent) {
            handleNoticeEvent((NoticeEvent) event);
        } else if (event instanceof DataEvent) {
            handleDataEvent((DataEvent) event);
        } else if (event instanceof RewardEvent) {
            handleRewardEvent((RewardEvent) event);
        } else if (event instanceof BidEvent) {
            handleBidEvent((BidEvent) event);
        } else if (event instanceof InteractionEvent) {
            handleInteractionEvent((InteractionEvent) event);
        }
    }

    /**
     * The handlers below do nothing by default; subclasses override the ones they need.
     */
    public void handleNoticeEvent(NoticeEvent adEvent) {
    }

    public void handleDataEvent(DataEvent adEvent) {
    }

    public void handleRewardEvent(RewardEvent adEvent) {

    }

    public void handleBidEvent(BidEvent adEvent) {
    }

    public void handleInteractionEvent(InteractionEvent adEvent) {
    }

    /**
     * Returns null while no response has been parsed.
     */
    public final Object getRawData() {
        return null == adResponse ? null : adResponse.getRawData();
    }

    @Override
    public void setScene(String scene) {
        this.scene = scene;
    }
}
