/*
 * Loads mediation ads for a unit by first requesting the placement list from the shared
 * AdListCache. That list then goes to a WaterfallLoader when the request is marked bidding, or to
 * an AdBatchLoader otherwise. loadAd wraps the caller's listener in a SafeAdListener so that only
 * one result reaches it, and optionally schedules a timeout on ThreadExecutor. It also collects
 * four cancel actions in a CancellationTracker and returns that tracker as the caller's handle:
 * the cancel notice, the timeout, the list request and the loader. preloadAd follows the same
 * list-then-batch path but has no timeout or handle, and events along both paths go to Tracker
 * through reportEvent.
 */
package com.prisavia.mediation.loader;

import android.content.Context;

import com.prisavia.mediation.core.ad.MediationAd;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ad.model2.AdPlacement;
import app.bridge.AdError2;
import app.messages.Tracker;
import app.util.AppLogger;
import app.util.Cancelable;
import app.util.CancellationTracker;
import app.util.RunOnce;
import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class AdLoader {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Sends one tracking event; every field other than the ids, ad type, code and message gets a
     * fixed empty string, -1 or 0.0.
     */
    public final void reportEvent(int eventCode, String requestId, int adType, String unitId, String message) {
        Tracker.trackEvent(requestId, "", adType, eventCode, unitId, -1, "", -1, "", message, 0.0, "", "", "", "");
    }

    /**
     * Forwards straight to the shared AdListCache; loadAd keeps the returned RunOnce as one of its
     * cancel tasks.
     */
    public final RunOnce requestAds(String unitId, int
            adType, String appId, boolean preload, AdListCache.Listener listener) {
        return AdListCache.getInstance().requestAds(unitId, adType, appId, preload, listener);
    }

    /**
     * INSTANCE is created when the JVM initializes this holder class, which it does once, on first
     * access through getInstance.
     */
    public static class InstanceHolder {
        public static final AdLoader INSTANCE = new AdLoader();

        public static AdLoader getInstance() {
            return INSTANCE;
        }
    }

    public static AdLoader getInstance() {
        return InstanceHolder.getInstance();
    }

    public Cancelable loadAd(Context context, RequestParams params, AdListener listener) {
        final String unitId = RequestParams.getUnitId(params);
        final int adType = RequestParams.getAdType(params);
        final String appId = RequestParams.getAppId(params);
        AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), unitId, adType, appId);
        // Every path below reports through safeListener, so the caller sees only the first of
        // success, list error, timeout error or cancel notice.
        final SafeAdListener safeListener = new SafeAdListener(listener);

        final CancellationTracker tracker = new CancellationTracker();
        // Registered first, this task reports error 1000025 when the tracker runs its tasks; if a
        // result was already delivered, SafeAdListener drops it.
        tracker.addTask(() -> notifyCanceled(unitId, safeListener));
        // The timeout is given the tracker itself, so an expiry also cancels everything registered
        // on it.
        RunOnce timeoutAction = scheduleTimeout(params, safeListener, tracker);
        tracker.addTask(timeoutAction::run);
        // Any delivered result runs timeoutAction, which cancels a timeout that has not fired yet.
        safeListener.setCancelable(timeoutAction);
        AdListCache.Listener requestListener = new AdListCache.Listener() {
            @Override
            public void onLoaded(List<AdPlacement> adPlacements) {
                // Event 10 marks a loaded list; by argument order unitId fills logEvent's
                // requestId slot and appId fills its unitId slot.
                logEvent(AdLoader.this, 10, unitId, adType, appId, "");
                RequestCallback callback;
                // Bidding requests use WaterfallLoader; the others use AdBatchLoader with its last
                // flag false, whereas preloadAd passes true.
                if (RequestParams.isBidding(params)) {
                    callback = new WaterfallLoader(context, unitId, adType, appId, safeListener);
                } else {
                    callback = new AdBatchLoader(context, unitId, adType, appId, safeListener, false);
                }
                // The loader's cancel is registered before onResult starts it, so the tracker
                // holds it while loading runs.
                tracker.addTask(callback::cancel);
                callback.onResult(adPlacements, RequestParams.getExtras(params));
            }

            @Override
            public void onError(AdError2 error) {
                // Event 11 carries the error text; the error itself reaches the caller only
                // through safeListener.
                logEvent(AdLoader.this, 11, unitId, adType, appId, error.toString());
                safeListener.onError(error);
            }
        };
        // preload is false here; the request's RunOnce joins the tracker so the tracker can run it
        // on cancel.
        RunOnce requestCancelable = AdListCache.getInstance().requestAds(unitId, adType, appId, false, requestListener);
        tracker.addTask(requestCancelable::run);
        // The tracker is the caller's only handle on this request; results arrive later on the
        // listener.
        return tracker;
    }

    public static void notifyCanceled(String unitId, SafeAdListener listener) {
        AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), unitId);
        // Sent through the SafeAdListener, so this error reaches the caller only when nothing was
        // delivered before it.
        listener.onError(AdError2.fromCode(1000025));
    }

    public static void logEvent(AdLoader adLoader, int eventCode,
                                String requestId, int adType, String unitId, String message) {
        adLoader.reportEvent(
                eventCode,
                requestId,
                adType,
                unitId,
                message
        );
    }

    // Fails the request once the timeout elapses; a non-positive timeout schedules nothing.
    public final RunOnce scheduleTimeout(RequestParams params, SafeAdListener listener, Cancelable cancelable) {
        if (RequestParams.getTimeoutMillis(params) <= 0) {
            return new RunOnce(null);
        }
        // For example, a 5000 ms timeout runs expireRequest five seconds after loadAd, unless a
        // result arrives first and the returned RunOnce cancels the future.
        ScheduledFuture<?> future = ThreadExecutor.getInstance().schedule(() -> {
            expireRequest(params, listener, cancelable);
        }, RequestParams.getTimeoutMillis(params), TimeUnit.MILLISECONDS);
        return new RunOnce(() -> cancelFuture(future));
    }

    public static void cancelFuture(ScheduledFuture<?> future) {
        // Passing false lets an expiry that is already running finish instead of interrupting its
        // thread.
        future.cancel(false);
    }

    public static void expireRequest(RequestParams params, SafeAdListener listener, Cancelable cancelable) {
        AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), RequestParams.getUnitId(params));
        // The timeout error is sent before cancelling, so it becomes the result the caller sees
        // and any cancel notice run afterwards finds the listener completed.
        listener.onError(AdError2.fromCode(1000016));
        cancelable.cancel();
    }

    public void preloadAd(Context context, int adType, Map<String, Object> extras, AdListener listener) {
        // A fresh UUID serves as the request id and is also passed as the unit id to requestAds
        // and AdBatchLoader, so each preload is a separate request.
        String requestId = UUID.randomUUID().toString();
        AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), requestId, adType);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String reqId = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Event 104 is logged before the list request; 105, 106, 108 and 110 follow for list
        // loaded, list error, load error and load success.
        logEvent(AdLoader.this, 104, requestId, adType,
                reqId, "");
        final String appId = StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdListCache.Listener requestListener = new AdListCache.Listener() {
            @Override
            public void onLoaded(List<AdPlacement> adPlacements) {
                logEvent(AdLoader.this, 105, requestId, adType,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                String reqId = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Built with its last flag true; the caller's listener is used directly, with no
                // SafeAdListener, timeout or cancel handle around it.
                AdBatchLoader adBatchLoader = new AdBatchLoader(context, requestId, adType, reqId, new AdListener() {
                    @Override
                    public void onError(AdError2 error) {
                        logEvent(AdLoader.this, 108, requestId, adType,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), error.toString());
                        listener.onError(error);
                    }

                    @Override
                    public void onSuccess(MediationAd mediationAdWrapper) {
                        logEvent(AdLoader.this, 110, requestId, adType,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        // The caller learns the preload succeeded but receives null in place of
                        // the loaded ad.
                        listener.onSuccess(null);
                    }
                }, true);
                adBatchLoader.onResult(adPlacements, extras);
            }

            @Override
            public void onError(AdError2 error) {
                AdLoader.logEvent(AdLoader.this, 106, requestId, adType,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), error.toString());
                listener.onError(error);
            }
        };
        // preload is true here and the returned RunOnce is discarded, so this request cannot be
        // cancelled from this class.
        AdListCache.getInstance().requestAds(requestId, adType, appId, true, requestListener);
    }

    public interface AdListener {
        void onError(AdError2 error);

        void onSuccess(MediationAd mediationAdWrapper);
    }

    // Passes only the first result to the delegate, then runs the attached cancel action.
    public static class SafeAdListener implements AdListener {
        public final AdListener delegate;
        /**
         * Flips once from false to true and also serves as the lock, so a second caller waits
         * until the first delegate call has returned.
         */
        public final AtomicBoolean completed = new AtomicBoolean(false);
        /**
         * Null until setCancelable runs; both callbacks copy it to a local so the null check and
         * the run use the same reference.
         */
        public RunOnce cancelable;

        public SafeAdListener(AdListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onError(AdError2 error) {
            synchronized (completed) {
                if (completed.compareAndSet(false, true)) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + error);
                    delegate.onError(error);
                }
            }
            // Runs after the lock is released and on every call, including calls whose result was
            // dropped.
            RunOnce current = cancelable;
            if (current != null) {
                current.run();
            }
        }

        @Override
        public void onSuccess(MediationAd mediationAdWrapper) {
            synchronized (completed) {
                if (completed.compareAndSet(false, true)) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + mediationAdWrapper);
                    delegate.onSuccess(mediationAdWrapper);
                }
            }
            RunOnce current = cancelable;
            if (current != null) {
                current.run();
            }
        }

        public void setCancelable(RunOnce cancelable) {
            this.cancelable = cancelable;
        }
    }

    /**
     * Holds one loadAd request; the static getters read its fields.
     */
    public static class RequestParams {
        public final String unitId;
        public final int adType;
        public final String appId;
        public final Map<String, Object> extras;
        public final long timeoutMillis;
        public final boolean bidding;

        /**
         * Defaults to a timeout of 0, for which scheduleTimeout schedules nothing, and to bidding
         * false.
         */
        public RequestParams(String unitId, int adType, String appId, Map<String, Object> extras) {
            this(unitId, adType, appId, extras, 0L);
        }

        public RequestParams(String unitId, int adType, String appId, Map<String, Object> extras, long timeoutMillis) {
            this(unitId, adType, appId, extras, timeoutMillis, false);
        }

        public RequestParams(String unitId, int adType,
                             String appId, Map<String, Object> extras, boolean bidding) {
            // A bidding or non-bidding request with the same zero timeout, so no expiry is
            // scheduled.
            this(unitId, adType, appId, extras, 0L, bidding);
        }

        public RequestParams(String unitId, int adType, String appId, Map<String, Object> extras, long timeoutMillis, boolean bidding) {
            this.unitId = unitId;
            this.adType = adType;
            this.extras = extras;
            this.appId = appId;
            this.timeoutMillis = timeoutMillis;
            this.bidding = bidding;
        }

        public static String getUnitId(RequestParams params) {
            return params.unitId;
        }

        public static Map getExtras(RequestParams params) {
            return params.extras;
        }

        public static long getTimeoutMillis(RequestParams params) {
            return params.timeoutMillis;
        }

        public static int getAdType(RequestParams params) {
            return params.adType;
        }

        public static boolean isBidding(RequestParams params) {
            return params.bidding;
        }

        public static String getAppId(RequestParams params) {
            return params.appId;
        }
    }
}
