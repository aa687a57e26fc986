/*
 * Runs one ad request as a waterfall. When onResult delivers the chain of placements, a worker
 * thread walks the pending queue and starts a LoadAttempt for each placement, with at most
 * MAX_CONCURRENT attempts outstanding at a time. Each attempt first tries the two ad caches;
 * otherwise it initializes the platform adapter and asks the registered loader. An attempt leaves
 * STATE_NONE at most once, under its own monitor. Every end frees a slot through onSlotReleased.
 * Once every placement has an attempt and none is outstanding, selectBestAd runs once, hands the
 * highest-priced ad to the callback and puts the others into AdCache.
 */
package com.prisavia.mediation.loader;

import android.content.Context;

import com.prisavia.mediation.core.ad.MediationAd;
import com.prisavia.mediation.init.AdapterInitializer;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.ads.loader.AdListener;
import app.ads.loader.LoaderRegistry;

import app.messages.Tracker;

import app.util.AppContext;
import app.util.AppLogger;
import app.util.ThreadExecutor;

import app.ad.model2.AdPlacement;

import cache.AdCache;
import cache.AdWrapper;
import cache.PreloadAdCache;

import app.bridge.AdError2;
import app.bridge.Metrics;
import app.bridge.StatusCodes;

import decoding.StringDecoder;

import callback.InitListener;

/**
 * onResult and cancel are the RequestCallback entry points; everything else is driven from them or
 * from attempt callbacks.
 */
public class WaterfallLoader implements RequestCallback {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cap on activeCount; processQueue blocks on slotFreed while this many attempts hold a slot.
     */
    public static final int MAX_CONCURRENT = 5;
    /**
     * Attempt states: STATE_NONE means still outstanding, STATE_LOADING is set only once an ad has
     * been delivered, STATE_ERROR marks a failure, and the literal 3 marks a timeout.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    /**
     * Per-attempt limit, scheduled only when no cached ad is found.
     */
    public static final long LOAD_TIMEOUT_MS = 10_000;

    public static final int FAILURE_LIMIT = 3;
    public static final int MAX_ATTEMPTS = 3;
    public static final long RETRY_DELAY_MS = 3000;
    /**
     * Static, so it is shared by every loader; it counts how often each ad has lost the selection,
     * keyed by the ad object.
     */
    public static final ConcurrentHashMap<MediationAd, Integer> retryCounts = new ConcurrentHashMap<>();
    /**
     * Held weakly so the loader does not keep the Context alive; resolveContext falls back to the
     * application context once it is gone.
     */
    public final WeakReference<Context> contextRef;

    public final String placementId;

    public final int loadType;

    public final String requestId;
    public final AdLoader.AdListener callback;


    public final Lock lock = new ReentrantLock();
    public final Condition slotFreed = lock.newCondition();
    /**
     * Changed only while lock is held, so the wait in processQueue and the signal in
     * onSlotReleased cannot miss each other.
     */
    public final AtomicInteger activeCount = new AtomicInteger(0);
    public final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * One entry per started placement, keyed by the placement; allAttemptsDone compares its size
     * with chainSize.
     */
    public final ConcurrentHashMap<AdPlacement, LoadAttempt> attempts = new ConcurrentHashMap<>();

    /**
     * Filled once in onResult and polled only by the dispatch thread.
     */
    public LinkedList<AdPlacement> pending;
    /**
     * Volatile because allAttemptsDone reads it from load-callback threads.
     */
    public volatile int chainSize;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * Set once by selectBestAd; afterwards the queue stops and late ads go to AdCache.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);


    public ScheduledFuture<?> timeoutFuture;

    public WaterfallLoader(Context context, String placementId, int loadType, String requestId, AdLoader.AdListener callback) {
        this.contextRef = new WeakReference<>(context);
        this.placementId = placementId;
        this.loadType = loadType;
        this.requestId = requestId;
        this.callback = callback;
    }

    /**
     * Prefers the caller's Context and uses AppContext only after the weak reference has been
     * cleared.
     */
    public final Context resolveContext() {
        Context context = contextRef.get();
        return (context != null) ? context : AppContext.getContext();
    }

    @Override
    public void onResult(List<AdPlacement> chain, Map<String, Object> extras) {
        // The monitor plus compareAndSet let only the first onResult start a waterfall; repeated
        // results are ignored.
        synchronized (started) {
            if (started.compareAndSet(false, true)) {
                // Reports action 120 with no error code (-1) and no detail.
                reportStatus(120, loadType, -1, "");
                AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.size() + StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
                // The chain is copied into a queue, so polling does not alter the caller's list.
                pending = new LinkedList<>(chain);
                chainSize = chain.size();
                // The queue is walked on an executor thread because processQueue can block waiting
                // for a free slot.
                ThreadExecutor.getInstance().execute(() -> dispatch(extras));
            }
        }
    }

    /**
     * Returns once the queue is empty, or earlier if the request has finished or been cancelled.
     * Each placement takes a slot before its attempt starts. For example, with a chain of seven,
     * five attempts start at once, and the sixth waits until an onSlotReleased call signals
     * slotFreed.
     */
    public final void processQueue(Map<String, Object> extras) {
        while (!pending.isEmpty()) {
            synchronized (finished) {
                if (finished.get()) {
                    return;
                }
            }
            synchronized (cancelled) {
                if (cancelled.get()) {
                    return;
                }
            }
            AdPlacement request = pending.poll();
            if (request != null) {
                // performLoad runs while the lock is held; a cache hit reaches onSlotReleased on
                // this same thread, which works only because ReentrantLock lets it lock again.
                lock.lock();
                try {
                    while (activeCount.get() >= MAX_CONCURRENT) {
                        slotFreed.await();
                    }
                    activeCount.incrementAndGet();
                    LoadAttempt attempt = new LoadAttempt(request, extras);
                    attempts.put(request, attempt);
                    attempt.performLoad();
                } catch (InterruptedException e) {
                    AppLogger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                } finally {
                    lock.unlock();
                }
            }
        }
    }

    private void dispatch(Map<String, Object> extras) {
        // This returns once every placement has been started, not once they have ended.
        processQueue(extras);
        // An empty chain starts no attempt, so no attempt ends the request.
        if (chainSize == 0) {
            selectBestAd();
        }
    }

    /**
     * Called exactly when an attempt leaves STATE_NONE, so each slot taken in processQueue is
     * returned once.
     */
    public final void onSlotReleased(boolean success) {
        lock.lock();
        try {
            activeCount.decrementAndGet();
            // Wakes the dispatch thread if it is waiting for a slot.
            slotFreed.signalAll();
        } finally {
            lock.unlock();
        }

        // Several releases can pass this check together; the finished flag in selectBestAd keeps
        // delivery to one.
        if (allAttemptsDone()) {
            AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
            synchronized (WaterfallLoader.this) {
                if (timeoutFuture != null) {
                    timeoutFuture.cancel(false);
                }
            }
            // Runs on the thread of whichever attempt ended last.
            selectBestAd();
        }
    }

    // The per-attempt details are evaluated but not collected; the result is always null.
    public final String logAttempts() {
        for (LoadAttempt attempt : attempts.values()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            attempt.describeState();
            if (attempt.error != null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                Objects.toString(attempt.error);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return null;
    }

    public final boolean allAttemptsDone() {
        // Not done while the queue still has placements left to start. For example, with a chain
        // of 3 and only two attempts created, 2 < 3 gives false.
        if (attempts.size() < chainSize) {
            return false;
        }
        for (LoadAttempt attempt : attempts.values()) {
            // An attempt still in STATE_NONE has neither loaded, failed nor timed out.
            if (attempt.state == STATE_NONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each call raises the ad's count, so asking also counts the loss. With FAILURE_LIMIT 3 the
     * calls return false, false, then true.
     */
    public final boolean exceedsRetryLimit(MediationAd ad) {
        Integer current = retryCounts.get(ad);
        int newCount = (current == null ? 0 : current) + 1;
        retryCounts.put(ad, newCount);
        return newCount >= FAILURE_LIMIT;
    }

    /**
     * Sends the action to Tracker with this loader's placement and request ids and fixed blank
     * values for the remaining fields.
     */
    public final void reportStatus(int actionCode, int loadType, int errorCode, String detail) {
        Tracker.trackEvent(placementId, "", loadType, actionCode,
                requestId, errorCode, detail, -1, "",
                "", 0.0, "", "",
                "", "");
    }

    public final void notifyFailed(AdError2 error) {
        callback.onError(error);
    }

    public final void notifyLoaded(MediationAd ad) {
        callback.onSuccess(ad);
    }

    /**
     * Only the first caller passes the compareAndSet. Only attempts in STATE_LOADING with an ad
     * take part, and the first candidate seen becomes the best. A strictly higher price replaces
     * it and sends the old best to the cache; an equal or lower price goes to the cache. For
     * example, prices 2.0, 5.0, 5.0 leave the first 5.0 as the winner, with the others cached.
     * Because ConcurrentHashMap iteration order is not chain order, the iteration order decides
     * ties.
     */
    public final void selectBestAd() {
        synchronized (finished) {
            if (!finished.compareAndSet(false, true)) {
                return;
            }
        }
        AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
        AdPlacement bestRequest = null;
        MediationAd bestAd = null;
        double bestPrice = 0.0;

        for (LoadAttempt attempt : attempts.values()) {
            if (attempt.state != STATE_LOADING || attempt.ad == null) {
                continue;
            }
            AdPlacement req = attempt.request;
            MediationAd ad = attempt.ad;
            // An ad without metrics counts as price 0.0, so it can win only if it is seen first.
            double price = (ad.getMetrics() != null) ? extractPrice(ad.getMetrics()) : 0.0;
            AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad + StringDecoder.decode(new byte[]{}, new byte[]{}) + price, placementId);

            if (bestAd == null) {
                bestRequest = req;
                bestAd = ad;
                bestPrice = price;
            } else if (price > bestPrice) {
                bestPrice = price;
                // The previous best loses and is cached for later use
                if (!exceedsRetryLimit(bestAd)) {
                    AdCache.getInstance().put(new AdWrapper(bestRequest, bestAd));
                } else {
                    AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAd, placementId);
                }
                bestRequest = req;
                bestAd = ad;
            } else {
                if (!exceedsRetryLimit(ad)) {
                    AdCache.getInstance().put(new AdWrapper(req, ad));
                } else {
                    AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad, placementId);
                }
            }
        }

        if (bestAd != null) {
            AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAd + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice, placementId);
            // The winner is stamped with this request's ids before it reaches the callback.
            bestAd.setRequestId(requestId);
            bestAd.setPlacementId(placementId);

            notifyLoaded(bestAd);
        } else {
            String errorMsg = logAttempts();
            AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), placementId, errorMsg);
            // With no delivered ad, the callback receives error 1000024 carrying logAttempts'
            // result as its message.
            AdError2 error = AdError2.create(1000024).withMessage(errorMsg);
            notifyFailed(error);
        }
    }

    /**
     * For level 2 the ratio is scaled by StatusCodes.DECIMAL_SEVEN through BigDecimal before
     * conversion back to double; for any other level it is returned unchanged.
     */
    public final double extractPrice(Metrics metrics) {
        if (metrics.getLevel() == 2) {
            return BigDecimal.valueOf(metrics.getRatio())
                    .multiply(StatusCodes.DECIMAL_SEVEN)
                    .doubleValue();
        }
        return metrics.getRatio();
    }

    @Override
    public void cancel() {
        synchronized (cancelled) {
            AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
            if (cancelled.compareAndSet(false, true)) {
                reportStatus(123, loadType, -1, "");
            }
        }
    }

    /**
     * Loads one placement. Its state leaves STATE_NONE once, under this object's monitor, and that
     * transition returns the slot.
     */
    public final class LoadAttempt {

        public final AdPlacement request;
        public final Map<String, Object> extras;
        /**
         * Volatile because allAttemptsDone and selectBestAd read it without taking this object's
         * monitor.
         */
        public volatile int state = STATE_NONE;
        public MediationAd ad;
        public AdError2 error;
        public ScheduledFuture<?> timeoutTask;

        public LoadAttempt(AdPlacement request, Map<String, Object> extras) {
            this.request = request;
            this.extras = extras;
        }

        /**
         * A cached ad finishes the attempt synchronously on the dispatch thread without a timeout.
         * Otherwise the timeout is scheduled before the work is handed off, so it covers adapter
         * initialization as well as the load.
         */
        public final void performLoad() {
            AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request, placementId);
            MediationAd cached = findCachedAd();
            if (cached != null) {
                onLoaded(request, cached);
                return;
            }
            scheduleTimeout();
            final int platformId = request.getAdPlatformId();
            ThreadExecutor.getInstance().execute(() -> requestLoad(platformId));
        }

        /**
         * Initializes the platform adapter first. On success it loads the ad, and any exception
         * thrown by loadAd becomes error 1000008 with the exception message or an empty string. An
         * initialization error ends the attempt as failed.
         */
        private void requestLoad(int platformId) {
            AdapterInitializer.getInstance().initByType(resolveContext(),
                    platformId, new InitListener() {
                        @Override
                        public void onSuccess() {
                            AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId, placementId);
                            try {
                                loadAd(request);
                            } catch (Exception e) {
                                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request, e);
                                onFailed(AdError2.create(1000008).withMessage(
                                        e.getMessage() == null ? "" : e.getMessage()));

                            }
                        }

                        @Override
                        public void onError(AdError2 errorInfo) {
                            AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId, placementId);
                            onFailed(errorInfo);
                        }
                    });
        }

        /**
         * With no registered loader, the attempt fails with 1000003. Otherwise it reports action
         * 8, passing the ad type as the load type, the platform id as the error code and the
         * position id as the detail, then loads with this attempt's listener.
         */
        public final void loadAd(AdPlacement request) {
            app.ads.loader.AdLoader loader = LoaderRegistry.getLoaderForRequest(request);

            if (loader == null) {
                AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getAdPlatformId());
                onFailed(AdError2.create(1000003));
                return;
            }

            reportStatus(8, request.getAdType(),
                    request.getAdPlatformId(), request.getPositionId());

            AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request, placementId);

            loader.load(resolveContext(), buildParams(request), new AdListener() {
                @Override
                public void onFailure(AdError2 error) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(request) + StringDecoder.decode(new byte[]{}, new byte[]{}) + error, placementId);
                    onFailed(error);
                }

                @Override
                public void onAdLoaded(MediationAd loadedAd) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(request), placementId);
                    onLoaded(request, loadedAd);
                }
            });
        }

        /**
         * Builds a new map for each attempt, so the shared extras are never modified. Null extras
         * give a map holding only the request, and the request key overrides any extras entry with
         * the same key.
         */
        public final Map<String, Object> buildParams(AdPlacement request) {
            Map<String, Object> params = new HashMap<>();
            if (extras != null) {
                params.putAll(extras);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request);
            return params;
        }

        /**
         * AdCache is checked before PreloadAdCache; null means neither holds an ad for this
         * placement.
         */
        public final MediationAd findCachedAd() {
            AdWrapper entry = AdCache.getInstance().get(request);
            if (entry != null) {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
                return entry.getAd();
            }
            entry = PreloadAdCache.getInstance().get(request);
            if (entry != null) {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
                return entry.getAd();
            }
            AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
            return null;
        }

        public final void scheduleTimeout() {
            timeoutTask = ThreadExecutor.getInstance().schedule(this::onTimedOut, LOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        }

        /**
         * Passing true may interrupt the timeout task if it is already running.
         */
        public final void cancelTimeout() {
            if (timeoutTask != null) {
                timeoutTask.cancel(true);
            }
        }

        /**
         * Acts only while the attempt is outstanding. Afterwards a late onLoaded finds state 3 and
         * caches the ad, and a late onFailed is ignored.
         */
        public final void onTimedOut() {
            synchronized (this) {
                if (state == STATE_NONE) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request, placementId);
                    // 3 marks an attempt that timed out
                    state = 3;
                    onSlotReleased(false);
                }
            }
        }

        /**
         * After cancel or finish, the ad is cached and the state is left unchanged. Otherwise the
         * first result under the monitor stores the ad and releases the slot, and a result
         * arriving after a timeout or failure is cached instead.
         */
        public void onLoaded(AdPlacement loaded, MediationAd loadedAd) {
            synchronized (cancelled) {
                if (cancelled.get()) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded, placementId);
                    AdCache.getInstance().put(new AdWrapper(loaded, loadedAd));
                    return;
                }
            }
            synchronized (finished) {
                if (finished.get()) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded, placementId);
                    AdCache.getInstance().put(new AdWrapper(loaded, loadedAd));
                    return;
                }
            }
            synchronized (this) {
                if (state == STATE_NONE) {
                    cancelTimeout();
                    state = STATE_LOADING;
                    ad = loadedAd;
                    onSlotReleased(true);
                } else {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + state + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded, placementId);
                    AdCache.getInstance().put(new AdWrapper(loaded, loadedAd));
                }
            }
        }

        /**
         * Ignored unless the attempt is still outstanding, so a failure after a load or timeout
         * changes nothing.
         */
        public void onFailed(AdError2 errorInfo) {
            synchronized (this) {
                if (state == STATE_NONE) {
                    cancelTimeout();
                    state = STATE_ERROR;
                    error = errorInfo;
                    onSlotReleased(false);
                }
            }
        }

        /**
         * Gives one label for each of the four states and a separate label for any other value;
         * logAttempts calls it.
         */
        public String describeState() {
            switch (state) {
                case STATE_NONE:
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                case STATE_LOADING:
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                case STATE_ERROR:
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                case 3:
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                default:
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
    }
}
