/*
 * Loads one ad for a request by trying a list of placements one after another, and reports either
 * the first ad that loads or one combined error to a listener on the main thread. onResult takes
 * the placement list and starts a worker that first checks the two ad caches (unless preloading)
 * and then runs loadEach. For each slot, loadEach starts an adapter init and load on the executor
 * and waits on a per-slot Condition for up to TIMEOUT_MS. onLoadSucceeded and onLoadFailed record
 * the outcome in the parallel states and results arrays under one shared lock, and the completed
 * flag lets only one of them, or the end of loadEach, end the request. cancel clears the listener,
 * so later outcomes are dropped or cached.
 */
package com.prisavia.mediation.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.prisavia.mediation.core.ad.MediationAd;
import com.prisavia.mediation.init.AdapterInitializer;

import app.ads.loader.LoaderRegistry;
import app.ads.loader.AdListener;
import cache.AdCache;
import cache.AdWrapper;
import cache.PreloadAdCache;
import callback.InitListener;
import decoding.StringDecoder;
import app.bridge.AdError2;
import app.ad.model2.AdPlacement;
import app.messages.Tracker;
import app.util.AppContext;
import app.util.AppLogger;
import app.util.ThreadExecutor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 广告批量加载器。
 *
 * <p>对外实现 {@link RequestCallback}，内部按顺序尝试多个 {@link AdPlacement}，
 * 并在首个成功结果返回后按请求返回一次，或在所有候选项失败后返回组合错误。
 */
public class AdBatchLoader implements RequestCallback {

    public static final String TAG = StringDecoder.decode(new byte[]{},
                                                          new byte[]{});
    /**
     * Slot states: PENDING is 0, so a fresh int[] starts every slot pending, and allStatesResolved
     * treats any other value, including STATE_NULL, as settled.
     */
    public static final int STATE_PENDING = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_SKIPPED = 3;
    public static final int STATE_NULL = -1;
    /**
     * Time loadEach waits for one slot before marking it failed and moving on; the slot's loader
     * is not stopped and may still report later.
     */
    public static final int TIMEOUT_MS = 3000;
    /**
     * Used by runOnMain to post listener callbacks when the caller is not already on the main
     * thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Held weakly so this loader does not keep the context alive; getContext falls back to the
     * application context once it is cleared.
     */
    public final WeakReference<Context> contextRef;
    public final String requestId;
    public final int adType;
    public final String adCode;
    public final boolean preload;
    /**
     * Guards states, results, listener and the per-slot Conditions. It must be reentrant: if
     * onLoadSucceeded runs on the main thread, deliverAd calls notifySuccess inline, and that
     * takes the lock again while it is already held.
     */
    public final Lock lock = new ReentrantLock();
    /**
     * Set once by onResult, so a second placement list for the same request is ignored.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set by compareAndSet in onLoadSucceeded, onLoadFailed and at the end of loadEach, so only
     * the first of these reports a result. The cache-hit and empty-list paths do not set it.
     */
    public final AtomicBoolean completed = new AtomicBoolean(false);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Index of the slot loadEach is currently dispatching.
     */
    public final AtomicInteger currentIndex = new AtomicInteger(0);

    /**
     * Set to null by cancel; notifySuccess and notifyError read it under the lock, so a callback
     * that runs after cancel sees null.
     */
    public com.prisavia.mediation.loader.AdLoader.AdListener listener;
    public List<AdPlacement> placements;
    public Map<String, Object> extraParams;
    /**
     * Parallel to placements and sized in onResult; a null entry in results means that slot has
     * not reported yet.
     */
    public int[] states;
    public LoadResult[] results;

    /**
     * Only stores the request data; nothing loads until onResult delivers placements.
     */
    public AdBatchLoader(Context context,
                         String requestId,
                         int adType,
                         String adCode,
                         AdLoader.AdListener listener,
                         boolean preload) {
        this.contextRef = new WeakReference<>(context);
        this.requestId = requestId;
        this.adType = adType;
        this.adCode = adCode;
        this.listener = listener;
        this.preload = preload;
    }

    @Override
    public void onResult(List<AdPlacement> adPlacements,
                         Map<String, Object> params) {
        if (cancelled.get()) {
            AppLogger.warn(TAG,
                           StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                           requestId);
            return;
        }
        if (!started.compareAndSet(false, true)) {
            AppLogger.warn(TAG,
                           StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                           requestId);
            return;
        }
        // Phase code depends on preload; platform -1 and an empty position mean the event belongs
        // to the whole request.
        track(preload ? 119 : 118, adType, -1, "");

        // A null or empty list ends with error 1000002 right away; completed stays false and no
        // arrays are created.
        if (adPlacements == null || adPlacements.isEmpty()) {
            finishWithError(AdError2.create(1000002));
            return;
        }
        placements = adPlacements;
        extraParams = params;
        // Both arrays must exist before any worker or callback writes by slot index.
        states = new int[adPlacements.size()];
        results = new LoadResult[placements.size()];
        // Moved off the calling thread because loadEach blocks for up to TIMEOUT_MS per slot.
        ThreadExecutor.getInstance()
                      .execute(this::tryCachedAds);
    }

    /**
     * Runs on the executor: checks the caches for a ready ad, then loads in order if none is
     * found.
     */
    private void tryCachedAds() {
        AppLogger.debug(TAG,
                        StringDecoder.decode(new byte[]{},
                                             new byte[]{}) + placements.size() + StringDecoder.decode(new byte[]{},
                                                                                                      new byte[]{}) + preload,
                        requestId);
        if (preload) {
            AppLogger.debug(TAG,
                            StringDecoder.decode(new byte[]{},
                                                 new byte[]{}),
                            requestId);
        }
        // Holding the lock means a concurrent cancel either finishes before this scan or waits
        // until it ends.
        lock.lock();
        try {
            if (cancelled.get()) {
                AppLogger.warn(TAG,
                               StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                               requestId);
                // Returning inside try skips loadEach as well, so a cancelled request starts no
                // loads.
                return;
            }
            // 预加载场景 直接 异步进行 加载。
            if (!preload) {
                for (int i = 0; i < placements.size(); i++) {
                    AdPlacement adPlacement = placements.get(i);
                    // loadEach marks a null placement; it has no cached ad.
                    if (adPlacement == null) {
                        continue;
                    }
                    AppLogger.debug(TAG,
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) + i + StringDecoder.decode(new byte[]{},
                                                                                                  new byte[]{}) + adPlacement.getAdPlatformId() + StringDecoder.decode(new byte[]{},
                                                                                                                                                                       new byte[]{}) + adPlacement.getAdType() + StringDecoder.decode(new byte[]{},
                                                                                                                                                                                                                                      new byte[]{}) + adPlacement.getPositionId(),
                                    requestId);
                    // Placements are checked in list order, so the first placement with a cached
                    // ad wins even if an earlier one could load fresh.
                    MediationAd mediationAd = getCachedAd(adPlacement);
                    if (mediationAd != null) {
                        deliverAd(mediationAd);
                        // A cache hit ends the request without loading; completed is not set on
                        // this path.
                        return;
                    }
                }
            }
        } finally {
            lock.unlock();
        }
        // Called after the unlock on the same worker thread; loadEach takes the lock per slot
        // while it waits.
        loadEach();
    }

    /**
     * Checks the regular ad cache first and the preload cache second, and returns the first
     * wrapped ad found, or null.
     */
    public final MediationAd getCachedAd(AdPlacement adPlacement) {
        AdWrapper wrapper = AdCache.getInstance()
                                   .get(adPlacement);
        if (wrapper != null) {
            AppLogger.debug(TAG,
                            StringDecoder.decode(new byte[]{},
                                                 new byte[]{}),
                            requestId);
            return wrapper.getAd();
        }
        wrapper = PreloadAdCache.getInstance()
                                .get(adPlacement);
        if (wrapper != null) {
            AppLogger.debug(TAG,
                            StringDecoder.decode(new byte[]{},
                                                 new byte[]{}),
                            requestId);
            return wrapper.getAd();
        }
        AppLogger.debug(TAG,
                        StringDecoder.decode(new byte[]{},
                                             new byte[]{}),
                        requestId);
        return null;
    }

    /**
     * Tries the slots strictly one at a time: each load starts only after the previous slot
     * reported or timed out. It blocks its thread throughout.
     */
    public final void loadEach() {
        AppLogger.debug(TAG,
                        StringDecoder.decode(new byte[]{},
                                             new byte[]{}),
                        requestId);
        for (int i = 0; i < placements.size(); i++) {
            // Slots after a cancel are marked skipped so allStatesResolved can still become true.
            if (cancelled.get()) {
                AppLogger.debug(TAG,
                                StringDecoder.decode(new byte[]{},
                                                     new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                requestId);
                states[i] = STATE_SKIPPED;
                continue;
            }
            // After a success, later slots are skipped rather than loaded.
            if (completed.get()) {
                AppLogger.debug(TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{},
                                                                                                            new byte[]{}),
                                requestId);
                states[i] = STATE_SKIPPED;
                continue;
            }
            currentIndex.set(i);
            AdPlacement placement = placements.get(i);
            if (placement == null) {
                AppLogger.debug(TAG,
                                StringDecoder.decode(new byte[]{},
                                                     new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                requestId);
                states[i] = STATE_NULL;
                continue;
            }
            // Each slot gets its own Condition, so a late signal from an earlier, timed-out slot
            // cannot wake the wait for the current one.
            Condition conditionX = lock.newCondition();
            int index = i;
            // The load runs on another executor thread so this thread can wait on the condition.
            ThreadExecutor.getInstance()
                          .execute(() -> startLoad(placement, index, conditionX));
            // 等待当前候选项返回结果或超时后再尝试下一个
            try {
                lock.lock();
                // If the callback already ran before the lock was taken, its signal is gone, so
                // the non-null result skips the wait. await releases the lock while waiting, which
                // lets the callbacks take it, and returns false only on timeout.
                if (results[i] == null
                    && !conditionX.await(TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                    AppLogger.debug(TAG,
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) + i + StringDecoder.decode(new byte[]{},
                                                                                                  new byte[]{}),
                                    requestId);
                    // A slot that timed out counts as failed, so the others can still end the request.
                    states[i] = STATE_FAILED;
                }
            } catch (Exception e) {
                // If the wait throws, the slot stays pending unless its callback arrives later,
                // which keeps allStatesResolved false.
                AppLogger.error(TAG,
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) + e.getMessage(),
                                    e,
                                    requestId);
            } finally {
                lock.unlock();
            }
        }
        // The last slot may have been null or timed out, so no callback ends the request.
        try {
            lock.lock();
            // For example, with slots [A, null, B]: A times out, B's state is set to failed, and
            // B's callback ran before the timeout but found A still pending. Then the states read
            // FAILED, NULL, FAILED, so this check ends the request with the combined error.
            if (!cancelled.get() && allStatesResolved() && completed.compareAndSet(false, true)) {
                finishWithError(buildCombinedError());
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * True when no slot is pending; for an empty array it is true at once.
     */
    public final boolean allStatesResolved() {
        for (int state : states) {
            if (state == STATE_PENDING) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loader callback for a loaded ad; it may run on any thread and serializes with the other
     * callbacks through the lock.
     */
    public final void onLoadSucceeded(int index,
                                      AdPlacement placement,
                                      MediationAd ad,
                                      Condition conditionX) {
        AppLogger.debug(TAG,
                        StringDecoder.decode(new byte[]{},
                                             new byte[]{}) + index + StringDecoder.decode(new byte[]{},
                                                                                          new byte[]{}) + placement.getAdPlatformId() + StringDecoder.decode(new byte[]{},
                                                                                                                                                             new byte[]{}) + placement.getAdType() + StringDecoder.decode(new byte[]{},
                                                                                                                                                                                                                          new byte[]{}) + placement.getPositionId(),
                        requestId);
        try {
            lock.lock();
            states[index] = STATE_LOADED;
            results[index] = LoadResult.success(placement,
                                                ad);
            // Preloaded ads go into the preload cache whether or not this result ends the request.
            if (preload) {
                PreloadAdCache.getInstance()
                              .put(new AdWrapper(placement,
                                                 ad));
            }
            if (!cancelled.get() && completed.compareAndSet(false, true)) {
                // The first success ends the request; in preload mode the listener receives null,
                // because the ad stays in the preload cache.
                deliverAd(preload ? null : ad);
            } else if (!preload) {
                AdCache.getInstance()
                       .put(new AdWrapper(placement,
                                          ad));
            }
            // Wakes loadEach if it is still waiting on this slot; after a timeout nobody waits and
            // the signal has no effect.
            conditionX.signal();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Loader callback for a failure; it ends the request only when this was the last pending slot.
     * For example, if slot 0 of three fails, the states read FAILED, PENDING, PENDING, so loadEach
     * goes on to slot 1.
     */
    public final void onLoadFailed(int index,
                                   AdPlacement placement,
                                   AdError2 error,
                                   Condition conditionX) {
        AppLogger.debug(TAG,
                        StringDecoder.decode(new byte[]{},
                                             new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement.getAdPlatformId() + StringDecoder.decode(new byte[]{},
                                                                                                                                                                            new byte[]{}) + placement.getAdType() + StringDecoder.decode(new byte[]{},
                                                                                                                                                                                                                                         new byte[]{}) + placement.getPositionId() + StringDecoder.decode(new byte[]{},
                                                                                                                                                                                                                                                                                                          new byte[]{}) + error.code + StringDecoder.decode(new byte[]{},
                                                                                                                                                                                                                                                                                                                                                            new byte[]{}) + error.message,
                        requestId);
        try {
            lock.lock();
            states[index] = STATE_FAILED;
            results[index] = LoadResult.failure(placement,
                                                error);

            // Unlike the success path, this does not check cancelled; completed alone prevents a
            // second report.
            if (allStatesResolved() && completed.compareAndSet(false, true)) {
                finishWithError(buildCombinedError());
            }
            conditionX.signal();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Hands the ad to the main thread; the ad may be null in preload mode.
     */
    public final void deliverAd(MediationAd ad) {
        AppLogger.debug(TAG,
                        StringDecoder.decode(new byte[]{},
                                             new byte[]{}) + ad,
                        requestId);
        runOnMain(() -> {
            notifySuccess(ad);
        });
    }

    /**
     * Hands the error to the main thread; it does not set completed itself, so each caller decides
     * when the request is over.
     */
    public final void finishWithError(AdError2 error) {
        AppLogger.error(TAG,
                        StringDecoder.decode(new byte[]{},
                                             new byte[]{}) + error,
                        requestId);
        runOnMain(() -> {
            notifyError(error);
        });
    }

    /**
     * Runs on the main thread under the lock. If cancel has cleared the listener, the ad is
     * recycled instead of being delivered.
     */
    private void notifySuccess(MediationAd ad) {
        try {
            lock.lock();
            if (listener == null) {
                if (ad != null) {
                    ad.recycle();
                }
            } else {
                if (ad != null) {
                    // Tags the ad with this request's code and id before the caller receives it.
                    ad.setAdCode(adCode);
                    ad.setRequestId(requestId);
                }
                listener.onSuccess(ad);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Errors are dropped once cancel has cleared the listener.
     */
    private void notifyError(AdError2 error) {
        try {
            lock.lock();
            if (listener != null) {
                listener.onError(error);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Cancel does nothing once the request has completed. Otherwise it marks the request cancelled
     * and drops the listener, so pending loads finish quietly.
     */
    @Override
    public void cancel() {
        if (completed.get()) {
            AppLogger.warn(TAG,
                           StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                           requestId);
            return;
        }
        try {
            lock.lock();
            if (cancelled.compareAndSet(false, true)) {
                // Tracked only on the first cancel; repeated calls just clear the listener again.
                track(preload ? 122 : 121, adType, -1, "");

                AppLogger.debug(TAG,
                                StringDecoder.decode(new byte[]{},
                                                     new byte[]{}),
                                requestId);
            }
            // Cleared under the same lock the notify methods use, so a callback already queued on
            // the main thread sees null and drops or recycles its result.
            listener = null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Builds error 1000005 whose text lists every slot that reported, with the platform, ad type,
     * position and error code and message, between a decoded header and footer.
     */
    public final AdError2 buildCombinedError() {
        AdError2 adError2 = AdError2.create(1000005);
        adError2.append(StringDecoder.decode(new byte[]{},
                                             new byte[]{}));
        for (int i = 0; i < results.length; i++) {
            LoadResult result = results[i];
            // A null placement or a timed-out slot has no result.
            if (result == null) {
                continue;
            }
            AdPlacement placement = result.getPlacement();
            AdError2 a2 = result.getError();
            adError2.append(StringDecoder.decode(new byte[]{},
                                                 new byte[]{}) + placement.getAdPlatformId() + StringDecoder.decode(new byte[]{},
                                                                                                                    new byte[]{}) + placement.getAdType() + StringDecoder.decode(new byte[]{},
                                                                                                                                                                                 new byte[]{}) + placement.getPositionId() + StringDecoder.decode(new byte[]{},
                                                                                                                                                                                                                                                  new byte[]{}) + a2.code + StringDecoder.decode(new byte[]{},
                                                                                                                                                                                                                                                                                                 new byte[]{}) + a2.message);
            // A separator follows any entry that is not at the last array index.
            if (i != results.length - 1) {
                adError2.append(StringDecoder.decode(new byte[]{},
                                                     new byte[]{}));
            }
        }
        adError2.append(StringDecoder.decode(new byte[]{},
                                             new byte[]{}));
        return adError2;
    }

    /**
     * Finds the adapter loader for the placement and routes its success or failure back into the
     * per-slot callbacks with the same index and condition.
     */
    public final void loadFromLoader(int index,
                                     AdPlacement placement,
                                     Condition conditionX) {
        app.ads.loader.AdLoader loader = LoaderRegistry.getLoaderForRequest(placement);
        // With no registered loader the slot fails at once with 1000003 instead of waiting out the
        // timeout.
        if (loader == null) {
            onLoadFailed(index,
                         placement,
                         AdError2.create(1000003),
                         conditionX);
            return;
        }

        // Phase 8 is tracked for every attempt, and phase 103 as well when preloading.
        track(8, placement.getAdType(), placement.getAdPlatformId(), placement.getPositionId());
        if (preload) {
            track(103, placement.getAdType(), placement.getAdPlatformId(), placement.getPositionId());
        }

        AppLogger.debug(TAG,
                        StringDecoder.decode(new byte[]{},
                                             new byte[]{}) + placement,
                        requestId);
        // The listener carries index and conditionX, so a result reaches the right slot even if it
        // arrives after loadEach has moved on.
        loader.load(getContext(),
                    buildParams(placement),
                    new AdListener() {
                        @Override
                        public void onAdLoaded(MediationAd ad) {
                            onLoadSucceeded(index,
                                            placement,
                                            ad,
                                            conditionX);
                        }

                        @Override
                        public void onFailure(AdError2 error) {
                            onLoadFailed(index,
                                         placement,
                                         error,
                                         conditionX);
                        }
                    });
    }

    /**
     * Uses the caller's context while it is still alive, otherwise the application context.
     */
    public final Context getContext() {
        Context context = contextRef.get();
        return context == null ? AppContext.getContext() : context;
    }

    /**
     * The executor task for one slot; it only delegates to loadPlacement.
     */
    private void startLoad(AdPlacement placement,
                           int index,
                           Condition conditionX) {
        loadPlacement(placement,
                      index,
                      conditionX);
    }

    /**
     * Initializes the placement's platform adapter first, then loads through loadFromLoader; every
     * path ends in onLoadSucceeded or onLoadFailed for this slot.
     */
    public final void loadPlacement(AdPlacement placement,
                                    int index,
                                    Condition conditionX) {
        AppLogger.debug(TAG,
                        StringDecoder.decode(new byte[]{},
                                             new byte[]{}) + index + StringDecoder.decode(new byte[]{},
                                                                                          new byte[]{}) + placement.getAdPlatformId() + StringDecoder.decode(new byte[]{},
                                                                                                                                                             new byte[]{}) + placement.getAdType() + StringDecoder.decode(new byte[]{},
                                                                                                                                                                                                                          new byte[]{}) + placement.getPositionId(),
                        requestId);
        int platformId = placement.getAdPlatformId();
        AdapterInitializer.getInstance()
                          .initByType(getContext(),
                                      platformId,
                                      new InitListener() {
                                          @Override
                                          public void onSuccess() {
                                              AppLogger.debug(StringDecoder.decode(new byte[]{},
                                                                                   new byte[]{}),
                                                              StringDecoder.decode(new byte[]{},
                                                                                   new byte[]{}) + platformId + StringDecoder.decode(new byte[]{},
                                                                                                                                     new byte[]{}),
                                                              requestId);
                                              // An exception thrown while starting the load
                                              // becomes error 1000008, carrying the platform id
                                              // and message, so the slot fails now instead of
                                              // timing out.
                                              try {
                                                  loadFromLoader(index,
                                                                 placement,
                                                                 conditionX);
                                              } catch (Exception e) {
                                                  AppLogger.error(StringDecoder.decode(new byte[]{},
                                                                                           new byte[]{}),
                                                                      StringDecoder.decode(new byte[]{},
                                                                                           new byte[]{}) + e.getMessage(),
                                                                      e,
                                                                      requestId);
                                                  AdError2 adError = AdError2.create(1000008)
                                                                             .append(StringDecoder.decode(new byte[]{},
                                                                                                          new byte[]{}) + platformId + StringDecoder.decode(new byte[]{},
                                                                                                                                                            new byte[]{}))
                                                                             .append(StringDecoder.decode(new byte[]{},
                                                                                                          new byte[]{}) + e.getMessage());
                                                  onLoadFailed(index,
                                                               placement,
                                                               adError,
                                                               conditionX);
                                              }
                                          }

                                          @Override
                                          public void onError(AdError2 error) {
                                              AppLogger.error(StringDecoder.decode(new byte[]{},
                                                                                   new byte[]{}),
                                                              StringDecoder.decode(new byte[]{},
                                                                                   new byte[]{}) + platformId + StringDecoder.decode(new byte[]{},
                                                                                                                                     new byte[]{}),
                                                              requestId);
                                              // A failed adapter init counts as a failure of this
                                              // slot, and loadEach moves on once it is signalled.
                                              onLoadFailed(index,
                                                           placement,
                                                           error,
                                                           conditionX);
                                          }
                                      });
    }

    /**
     * Builds a fresh map for each load, so extraParams itself is never modified.
     */
    public final Map<String, Object> buildParams(AdPlacement placement) {
        Map<String, Object> params = new HashMap<>();
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        // The placement and preload entries are written after the copy, so they replace any
        // same-named keys from extraParams.
        params.put(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                   placement);
        params.put(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                   preload);
        return params;
    }

    /**
     * Runs inline when already on the main thread, so a result produced there reaches the listener
     * without a handler post.
     */
    public final void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /**
     * Sends one tracking event with this request's id and ad code; the remaining fields are fixed
     * empty or -1 values.
     */
    public final void track(int phase,
                            int adType,
                            int platformId,
                            String positionId) {
        Tracker.trackEvent(requestId,
                           "",
                           adType,
                           phase,
                           adCode,
                           platformId,
                           positionId,
                           -1,
                           "",
                           "",
                           0.0,
                           "",
                           "",
                           "",
                           "");
    }
}
