/*
 * Coordinates OAID lookup and caches the result. requestOaid builds the provider list and answers
 * from the cache first if the cache holds a valid value. It then starts every provider through an
 * OaidAggregator, which receives each provider's callbacks. Each valid result is written to the
 * volatile memory field and to SharedPreferences, while the aggregator's done flag lets at most
 * one final outcome reach the caller.
 */
package oaid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.AppLogger;

/**
 * =============================================================================
 * Oaid 管理类
 * =============================================================================
 */
public class OaidManager {

    public static final String PREFS_NAME = "prisavia_oaid";
    public static final String LOG_TAG = "ExampleOaid";

    /**
     * 失败，未找到对应的提供者
     */
    public static final int ERROR_NOT_FOUND = -4;
    public static final int ERROR_UNSUPPORTED = -3;
    public static final int ERROR_INVALID = -2;
    /**
     * 通用失败
     */
    public static final int ERROR_UNKNOWN = -1;

    /**
     * 当获取的oaid在此列表中包含时，认为是无效的oaid
     */
    public static final List<String> INVALID_VALUES = new LinkedList<String>() {{
        // Double-brace initialization builds an anonymous LinkedList subclass; isValidOaid matches
        // its entries by equals, so only exact strings are rejected.
        add("");
        add("00000000000000000000000000000000");
    }};

    /**
     * 内存缓存，避免频繁读取 SharedPreferences
     */
    public static volatile String cachedOaid = null;

    public static void requestOaid(Context context, Executor executor, OaidCallback callback) {
        List<OaidProvider> providers = new ArrayList<>();
        // The app-level provider is always added first; the device-specific providers from
        // getProviders follow in the order that method produces.
        providers.add(new app.oaid4.OaidProvider());
        providers.addAll(OaidProvider.getProviders(context));

        // 先检查缓存
        final String cached = getCachedOaid(context);
        if (isValidOaid(cached)) {
            callback.onSuccess("cache", cached);
            // After a cache hit the callback is cleared, so the providers still run and refresh
            // the stored value while the caller is notified only once.
            callback = null;
        }

        OaidAggregator aggregator = new OaidAggregator(context, callback, providers);
        aggregator.startAll(executor);
    }

    /**
     * 获取缓存的 OAID（优先使用内存缓存）
     */
    public static String getCachedOaid(Context context) {
        // 先检查内存缓存
        if (isValidOaid(cachedOaid)) {
            return cachedOaid;
        }
        // 从 SharedPreferences 读取
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The value read from preferences is put into the memory field and returned even when it
        // is null or invalid, so callers must check it with isValidOaid.
        cachedOaid = sp.getString(PREFS_NAME, null);
        return cachedOaid;
    }

    /**
     * 持久化保存 OAID（优先内存缓存）
     */
    public static void persistOaid(Context context, String oaid) {
        // 先更新内存缓存
        cachedOaid = oaid;
        // 异步持久化到 SharedPreferences
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply() writes in the background, so other threads see the memory field first; the same
        // string is used as both the preferences file name and the key.
        sp.edit().putString(PREFS_NAME, oaid).apply();
    }

    public static boolean isValid(String oaid) {
        return isValidOaid(oaid);
    }

    /**
     * 帮助类：聚合所有提供者的回调
     */
    public static final class OaidAggregator implements OaidCallback {
        public final Context context;
        public final OaidCallback callback;
        public final Collection<? extends OaidProvider> providers;
        public final StringBuilder errors = new StringBuilder();
        public final AtomicInteger completedCount = new AtomicInteger(0);
        public volatile boolean done = false;

        public OaidAggregator(Context context, OaidCallback callback, Collection<? extends OaidProvider> providers) {
            this.context = context;
            this.callback = callback;
            this.providers = providers;
        }

        /**
         * Each provider gets this aggregator as its callback, so all of their results arrive in
         * onSuccess and onFailure below.
         */
        public void startAll(Executor executor) {
            // 启动所有 provider
            for (OaidProvider p : providers) {
                AppLogger.debug(LOG_TAG, "start get oaid from provider: " + p.getProviderName());
                p.start(context, executor, this);
            }
        }

        @Override
        public void onSuccess(String by, String oaid) {
            if (isValidOaid(oaid)) {
                AppLogger.debug(LOG_TAG, "get oaid success, provider: " + by + ", oaid: " + oaid);
                // Every valid result is persisted before the done check, so a provider that
                // answers after the first winner still overwrites the cached value.
                persistOaid(context, oaid);
                synchronized (this) {
                    // done is tested and set under the lock, so the caller's onSuccess fires at
                    // most once even when providers answer on different threads.
                    if (done) return;
                    done = true;
                    if (callback != null) callback.onSuccess(by, oaid);
                }
            } else {
                // An invalid value is counted as a failure report from that provider.
                onFailure(by, ERROR_UNKNOWN, "illegal oaid");
            }
        }

        @Override
        public void onFailure(String by, int code, String error) {
            AppLogger.debug(LOG_TAG, "get oaid failed, provider: " + by + ", code: " + code + ", message: " + error);
            // errors grows by one "provider:message;" entry per failure report and is appended
            // outside the lock.
            errors.append(by).append(":").append(error).append(";");
            synchronized (this) {
                int completed = completedCount.incrementAndGet();
                // The aggregated failure fires only when the number of failure reports equals the
                // provider count plus one and no success has set done; with 3 providers, for
                // example, it takes a fourth report.
                if (completed == providers.size() + 1) {
                    // 所有任务结束且未成功，回调失败
                    if (done) return;
                    done = true;
                    if (callback != null) callback.onFailure("all", ERROR_UNKNOWN, errors.toString());
                }
            }
        }
    }

    public static boolean isValidOaid(String oaid) {
        // TextUtils.isEmpty rejects null and empty strings, and INVALID_VALUES rejects the rest by
        // exact match.
        return !TextUtils.isEmpty(oaid) && !INVALID_VALUES.contains(oaid);
    }

    public static void saveOaid(Context context, String oaid) {
        persistOaid(context, oaid);
    }
}
