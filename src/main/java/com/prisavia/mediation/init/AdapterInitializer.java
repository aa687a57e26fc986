/*
 * Builds a parameter map for each integer ad type, either from an AdConfig or from maps supplied
 * by ConfigCache, then loads one SdkInitializer per type by reflection and calls its initSDK with
 * that type's map. The field configByType is the shared state: the collect and merge methods fill
 * it, and initAdapters walks it on a worker thread, counting successes and failures under a lock
 * until every type has reported. init picks the path: verbose configs go through initWithLoader,
 * the rest through initWithParams. The caller hears onSuccess on the main thread only when every
 * adapter succeeded, and otherwise gets error 1000015.
 */
package com.prisavia.mediation.init;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.bridge.AdError2;

import app.model.AdConfig;
import app.model.Key;
import app.model.Preference;
import app.model.RequestInfo;
import app.model.TitlePair;
import app.model.ToggleState;
import app.model.ValueHolder;
import app.model.ContentInfo;

import app.util.AppLogger;
import app.util.ThreadExecutor;

public final class AdapterInitializer {

    public static final String LOG_TAG = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Caches adapter instances by class name, so repeated initialisation of the same type reuses
     * one adapter object instead of reflecting again.
     */
    public final Map<String, SdkInitializer> adapterCache = new HashMap<>();
    /**
     * Maps each type number to the parameter map its adapter receives. Shown code only adds or
     * replaces entries and never removes them, so later calls overlay earlier ones, and its size
     * when initAdapters starts sets how many results must arrive.
     */
    public final Map<Integer, Map<String, Object>> configByType = new HashMap<>();

    public static AdapterInitializer getInstance() {
        return AdapterInitializer.InstanceHolder.getInstance();
    }

    /**
     * The verbose flag alone chooses between the ConfigCache path and the path that reads
     * parameters straight from config; both end in initAdapters.
     */
    public void init(Context context, AdConfig config, callback.InitListener listener) {
        if (config.isVerbose()) {
            AppLogger.debug(LOG_TAG, decoding.StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.initWithLoader(context, config, listener);
            return;
        }
        AppLogger.debug(LOG_TAG, decoding.StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.initWithParams(context, config, listener);
    }

    /**
     * Maps each supported type (9, 11, 16, 24, 25, 26, 28) to a config key, used only in error
     * messages, and an adapter class name. The nested switch only splits the cases: both break
     * paths reach initAdapter. For example, type 12 misses the outer cases, then the inner ones,
     * and lands in reportUnknownType.
     */
    public void initByType(Context context, int type, callback.InitListener listener) {
        String configKey;
        String className;
        switch (type) {
            case 9:
                configKey = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                className = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 11:
                configKey = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                className = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 16:
                configKey = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                className = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                switch (type) {
                    case 24:
                        configKey = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                        className = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 25:
                        configKey = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                        className = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 26:
                        configKey = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                        className = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 28:
                        configKey = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                        className = decoding.StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        // The return is required because configKey and className stay unassigned
                        // for unknown types, so initAdapter must not run.
                        this.reportUnknownType(type, listener);
                        return;
                }
                break;
        }
        this.initAdapter(context, type, configKey, className, listener);
    }

    /**
     * This method checks listener for null; initAdapter does not.
     */
    public final void reportUnknownType(int type, callback.InitListener listener) {
        if (listener != null) {
            listener.onError(AdError2.create(1000003).withMessage(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}) + type + decoding.StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

    }

    /**
     * Checks parameters first (error 1000004), then the adapter (error 1000007), so a type without
     * parameters never triggers class loading. Once initSDK is called, the adapter reports through
     * listener, and listener must be non-null for the error paths.
     */
    public final void initAdapter(Context context, int type, String configKey, String className, callback.InitListener listener) {
        Map<String, Object> params = this.getParams(type);
        if (params == null) {
            listener.onError(AdError2.create(1000004).withMessage(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey + decoding.StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            SdkInitializer adapter = this.loadAdapter(className);
            if (adapter == null) {
                listener.onError(AdError2.create(1000007).withMessage(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey + decoding.StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                adapter.initSDK(context, params, listener);
            }
        }
    }

    // Instantiates the adapter class by reflection and caches it; returns null if it cannot be loaded.
    public final SdkInitializer loadAdapter(String className) {
        SdkInitializer adapter = this.adapterCache.get(className);
        if (adapter == null) {
            try {
                Class<?> cls = Class.forName(className);
                // A class that does not implement SdkInitializer yields null and is not cached, so
                // each later call repeats the lookup; any exception from forName or newInstance
                // also yields null.
                if (SdkInitializer.class.isAssignableFrom(cls)) {
                    adapter = (SdkInitializer) cls.newInstance();
                    this.adapterCache.put(className, adapter);
                }
            } catch (Exception ignored) {
            }
        }
        return adapter;
    }


    /**
     * Type 25 never fails the parameter check: when it has no entry, it gets a fresh empty map
     * that is not stored. Every other missing type returns null, which initAdapter reports as
     * 1000004.
     */
    public final Map<String, Object> getParams(int type) {
        Map<String, Object> params = this.configByType.get(type);
        if (params == null && type == 25) {
            return new HashMap<String, Object>();
        }
        return params;
    }

    /**
     * Sends 1000015 with no message; initAdapters uses it whenever not every adapter succeeded.
     */
    public static void reportInitError(callback.InitListener listener) {
        listener.onError(AdError2.create(1000015));
    }

    /**
     * Initialisation can start twice here: once right away from the map fetchConfig returns, and
     * again from onLoaded whenever ConfigCache invokes it. The wrapper below keeps the caller to
     * one outcome.
     */
    public final void initWithLoader(Context context, AdConfig config, callback.InitListener listener) {
        // Forwards only the first result to the caller.
        callback.InitListener wrapper = new callback.InitListener() {
            public boolean pending = true;

            @Override
            public void onSuccess() {
                if (pending) {
                    listener.onSuccess();
                    pending = false;
                }
            }

            @Override
            public void onError(AdError2 error) {
                if (pending) {
                    listener.onError(error);
                    pending = false;
                }
            }
        };

        Map<Integer, Map<String, Object>> cached = ConfigCache.fetchConfig(context, new ConfigCache.ConfigCallback() {
            @Override
            public void onLoaded(Map<Integer, Map<String, Object>> remoteParams) {
                applyParams(AdapterInitializer.this, config, remoteParams);
                // Emptiness is checked after merging, so entries added earlier still count; the
                // error fires only when no type has parameters at all.
                if (getConfigByType(AdapterInitializer.this).isEmpty()) {
                    wrapper.onError(AdError2.create(1000004)
                            .withMessage(decoding.StringDecoder.decode(new byte[]{}, new byte[]{})));
                } else {
                    startInit(AdapterInitializer.this, context, wrapper);
                }
            }

            @Override
            public void onError(String message) {
                // A ConfigCache failure becomes error 1000015 carrying the message ConfigCache
                // supplied.
                wrapper.onError(AdError2.create(1000015).withMessage(message));
            }
        });

        // A null or empty cached map reports nothing here; any outcome then depends on the
        // callback.
        if (cached == null || cached.isEmpty()) {
            return;
        }

        mergeParams(config, cached);
        // mergeParams skips null or empty entries, so a non-empty cached map can still leave
        // configByType empty; then nothing starts from this path.
        if (!configByType.isEmpty()) {
            initAdapters(context, wrapper);
        }
    }

    /**
     * Unlike the loader path, an empty result is reported at once as 1000004, because no later
     * source can add parameters.
     */
    public final void initWithParams(Context context, AdConfig config, callback.InitListener listener) {
        collectAllParams(config);
        if (configByType.isEmpty()) {
            listener.onError(AdError2.create(1000004)
                    .withMessage(decoding.StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            initAdapters(context, listener);
        }
    }

    /**
     * Entries with null or empty maps are skipped and leave any existing entry for that type
     * untouched. Other entries replace it with the common parameters overlaid by the remote
     * values, so remote keys win on collision: common {a:true} plus remote {a:false, b:1} gives
     * {a:false, b:1}.
     */
    public final void mergeParams(AdConfig config, Map<Integer, Map<String, Object>> remoteParams) {
        for (Map.Entry<Integer, Map<String, Object>> entry : remoteParams.entrySet()) {
            Integer type = entry.getKey();
            Map<String, Object> params = entry.getValue();
            if (params != null && !params.isEmpty()) {
                Map<String, Object> merged = buildParams(config);
                merged.putAll(params);
                configByType.put(type, merged);
            }
        }
    }

    /**
     * Returns a fresh map on every call, so no two types share a map instance. Two entries are
     * always present; the toggle and preference entries appear only when those parts of config are
     * non-null.
     */
    public final Map<String, Object> buildParams(AdConfig config) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), settings.FeatureGate.getState());
        params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), config.isReady());
        ToggleState toggle = config.getToggle();
        if (toggle != null) {
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), toggle.isOn());
        }
        Preference preference = config.getPreference();
        if (preference != null) {
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), preference.isEnabled());
        }
        return params;
    }

    /**
     * Each collector adds its type only when its section of config is non-null and writes only its
     * own key, so the order of these calls does not change the result.
     */
    public final void collectAllParams(AdConfig config) {
        collectType11Params(config);
        collectType16Params(config);
        collectType26Params(config);
        collectType9Params(config);
        collectType24Params(config);
        collectType25Params(config);
        collectType28Params(config);
    }

    /**
     * Type 25 has no fields of its own; a non-null toggle is enough to give it the common
     * parameters.
     */
    public final void collectType25Params(AdConfig config) {
        if (config.getToggle() != null) {
            Map<String, Object> params = this.buildParams(config);
            this.configByType.put(25, params);
        }
    }

    /**
     * Headline, body and footer are stored as returned, without null checks, on top of the common
     * parameters.
     */
    public final void collectType9Params(AdConfig config) {
        ContentInfo triple = config.getContent();
        if (triple != null) {
            Map<String, Object> params = this.buildParams(config);
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), triple.getHeadline());
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), triple.getBody());
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), triple.getFooter());
            this.configByType.put(9, params);
        }
    }

    /**
     * Six request fields are added on top of the common parameters; only the request object itself
     * is null-checked.
     */
    public final void collectType11Params(AdConfig config) {
        RequestInfo request = config.getRequest();
        if (request != null) {
            Map<String, Object> params = this.buildParams(config);
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), request.getTitle());
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), request.getTargetUrl());
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), request.getImageUrl());
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), request.getPackageName());
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), request.getDescription());
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), request.isEnabled());
            this.configByType.put(11, params);
        }
    }

    /**
     * Adds the holder's value to the common parameters under type 16.
     */
    public final void collectType16Params(AdConfig config) {
        ValueHolder holder = config.getHolder();
        if (holder != null) {
            Map<String, Object> params = this.buildParams(config);
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), holder.getValue());
            configByType.put(16, params);
        }
    }

    /**
     * Adds both labels of the pair to the common parameters under type 26.
     */
    public final void collectType26Params(AdConfig config) {
        TitlePair titlePair = config.getLabels();
        if (titlePair != null) {
            Map<String, Object> params = buildParams(config);
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), titlePair.getFirst());
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), titlePair.getSecond());
            configByType.put(26, params);
        }
    }

    /**
     * The same preference that can add a flag in buildParams also supplies type 24's label, so a
     * non-null preference yields both.
     */
    public final void collectType24Params(AdConfig config) {
        Preference preference = config.getPreference();
        if (preference != null) {
            Map<String, Object> params = this.buildParams(config);
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), preference.getLabel());
            this.configByType.put(24, params);
        }
    }

    /**
     * Adds the key's value to the common parameters under type 28.
     */
    public final void collectType28Params(AdConfig config) {

        Key key = config.getKey();
        if (key != null) {
            Map<String, Object> params = this.buildParams(config);
            params.put(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), key.getValue());
            this.configByType.put(28, params);
        }
    }

    /**
     * This and the next two static helpers are called from the anonymous ConfigCache callback in
     * initWithLoader to reach this instance's state.
     */
    public static void applyParams(AdapterInitializer adapterInitializer, AdConfig config, Map remoteParams) {
        adapterInitializer.mergeParams(config, remoteParams);
    }

    public static Map getConfigByType(AdapterInitializer adapterInitializer) {
        return adapterInitializer.configByType;
    }

    public static void startInit(AdapterInitializer adapterInitializer, Context context, callback.InitListener listener) {
        adapterInitializer.initAdapters(context, listener);
    }

    /**
     * Every type's adapter is started, and the result goes out only after each has reported once.
     * For example, with total 3, two successes and one error make 2+1 equal total, which signals
     * the worker; success count 2 is not 3, so the caller gets 1000015. With total 0 there is no
     * wait, and 0 equals 0, so the caller gets onSuccess.
     */
    public final void initAdapters(Context context, callback.InitListener listener) {
        ReentrantLock lock = new ReentrantLock();
        Condition condition = lock.newCondition();
        // total is read once here; the completion test compares against this snapshot.
        int total = this.configByType.size();
        AtomicInteger successCount = new AtomicInteger(0);
        AtomicInteger failCount = new AtomicInteger(0);
        callback.InitListener countListener = new callback.InitListener() {
            @Override
            public void onSuccess() {
                lock.lock();
                try {
                    int done = successCount.incrementAndGet();
                    int failed = failCount.get();
                    if (done + failed == total) {
                        condition.signal();
                    }
                } finally {
                    lock.unlock();
                }
            }

            @Override
            public void onError(AdError2 error) {
                // Each error is logged before it is counted, since the caller later receives only
                // the generic 1000015.
                AppLogger.error(decoding.StringDecoder.decode(new byte[]{}, new byte[]{}), decoding.StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                lock.lock();
                try {
                    int done = successCount.get();
                    int failed = failCount.incrementAndGet();
                    if (done + failed == total) {
                        condition.signal();
                    }
                } finally {
                    lock.unlock();
                }
            }
        };

        // Waits on a worker thread until every adapter has reported, then notifies on the main thread.
        ThreadExecutor.getInstance().execute(() -> {
            for (Integer type : configByType.keySet()) {
                initByType(context, type, countListener);
            }
            lock.lock();
            try {
                // Counts change only under the lock, so checking them here before awaiting catches
                // results that arrived while the loop ran; otherwise the final signal could come
                // before the wait and be lost.
                if (successCount.get() + failCount.get() != total) {
                    // A single await: the last callback's signal wakes it, and an interrupt also
                    // ends the wait, after which the current counts decide the outcome.
                    condition.await();
                }
            } catch (InterruptedException ignored) {
            } finally {
                lock.unlock();
            }
            // Only when every adapter succeeded is onSuccess posted; any failure, or a wait cut
            // short, posts reportInitError instead.
            if (successCount.get() == total) {
                ThreadExecutor.getInstance().runOnMainThread(listener::onSuccess);
            } else {
                ThreadExecutor.getInstance().runOnMainThread(() -> reportInitError(listener));
            }
        });
    }


    /**
     * The instance is created when this holder class is first initialised, which happens on first
     * use of getInstance under Java's class initialisation rules.
     */
    public static class InstanceHolder {
        public static final AdapterInitializer instance = new AdapterInitializer();

        public static AdapterInitializer getInstance() {
            return instance;
        }
    }
}
