/*
 * Fetches the ad placement list for an ad type, location id and intercept flag from the main API
 * URL, and keeps the last good list per key both in a memory map and in SharedPreferences.
 * requestAds enqueues the request and answers through a Listener. A non-empty list is saved with
 * saveCache and then delivered. A null response, nonzero code, missing data or an exception falls
 * back to loadCache, and an error is reported only when no cached list exists. saveCache and
 * loadCache synchronize on the instance, so map and preferences work for a key does not
 * interleave.
 */
package com.prisavia.mediation.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import app.http.BaseCallback;
import app.http.Subscription;

import com.prisavia.app.lib.base.BaseResponse;

import app.util.AppContext;
import app.util.AppLogger;
import app.util.RunOnce;

import app.network.ApiClient;
import app.network.ApiUrls;
import app.network.GsonProvider;

import app.ad.model2.AdPlacement;
import app.ad.model2.AdRequest;
import app.ad.model2.AdResponse;

import app.bridge.AdError2;

import decoding.StringDecoder;

public final class AdListCache {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final SharedPreferences prefs;
    /**
     * In-memory layer keyed by buildKey. It is filled on every save and on a successful read from
     * prefs, and loadCache checks it first.
     */
    public final HashMap<String, List<AdPlacement>> cache = new HashMap<>();
    public final Gson gson = GsonProvider.getGson();
    public static final String DELIMITER = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Joins the three request fields with two decoded separators, so an equal triple always yields
     * an equal key for both the map and prefs. For example, adType 3, id "x" and false give "3",
     * separator, "x", separator, "false".
     */
    public final String buildKey(int adType, String expAdLocId, boolean isIntercept) {
        return String.valueOf(adType) + StringDecoder.decode(new byte[]{}, new byte[]{}) + expAdLocId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isIntercept;
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, so construction
     * is lazy and the JVM's class-init rules make it run only once.
     */
    public static class SingletonHolder {
        public static final com.prisavia.mediation.loader.AdListCache INSTANCE = new com.prisavia.mediation.loader.AdListCache();

        public static com.prisavia.mediation.loader.AdListCache getInstance() {
            return INSTANCE;
        }
    }

    public static com.prisavia.mediation.loader.AdListCache getInstance() {
        return com.prisavia.mediation.loader.AdListCache.SingletonHolder.getInstance();
    }

    /**
     * Needs AppContext to supply a context at construction time. The prefs are opened in private
     * mode under a fixed decoded name.
     */
    public AdListCache() {
        prefs = AppContext.getContext().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * Each path in the request callback ends in a call to exactly one of these methods.
     */
    public interface Listener {
        void onLoaded(List<AdPlacement> adList);

        void onError(AdError2 adError);
    }

    /**
     * Returns a RunOnce token that receives the request's cancel action once the client
     * subscribes. Callers keep the token to cancel the pending request.
     */
    public RunOnce requestAds(String sessionId, int adType, String expAdLocId, boolean isIntercept, com.prisavia.mediation.loader.AdListCache.Listener listener) {
        AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId, adType, expAdLocId, isIntercept);
        AdRequest requestData = new AdRequest(adType, expAdLocId, isIntercept);
        RunOnce tokenRef = new RunOnce();
        ApiClient.getClient()
                .newRequest()
                .url(ApiUrls.getMainUrl())
                .body(requestData)
                .enqueue(new BaseCallback<BaseResponse<AdResponse>>() {
                    @Override
                    public void onSubscribe(Subscription cancelable) {
                        // Registers the subscription's cancel method on the returned token instead
                        // of calling it here.
                        tokenRef.runWhenReady(cancelable::cancel);
                    }

                    @Override
                    public void onResponse(BaseResponse<AdResponse> resp) {
                        // A null body is treated as a parse failure and goes to the cache fallback
                        // with code 1000017.
                        if (resp == null) {
                            // 解析失败
                            AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
                            handleFailure(1000017, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        if (resp.getCode() != 0) {
                            // 错误码
                            handleFailure(resp.getCode(), resp.getMsg());
                            return;
                        }
                        AdResponse data = resp.getData();
                        // 没有数据
                        if (data == null) {
                            handleFailure(1000017, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        List<AdPlacement> ads = data.getAds();
                        // An empty list in a successful reply becomes error 1000002 carrying the
                        // server's cause code and message. Unlike handleFailure, this path does
                        // not consult the cache.
                        if (ads == null || ads.isEmpty()) {
                            AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId, data.getCauseCode(), data.getCauseMsg());
                            listener.onError(AdError2.create(1000002)
                                    .message(StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getCauseCode()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + data.getCauseMsg()));
                            return;
                        }
                        AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId, ads.size(), ads);
                        // Saved before delivery, so later failures for the same key can fall back
                        // to this list.
                        saveCache(adType, expAdLocId, isIntercept, ads);
                        listener.onLoaded(ads);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Exceptions use the same cache fallback. A null message is concatenated
                        // into the error text as "null".
                        handleFailure(1000017, e.getMessage());
                    }

                    // Shared fallback for every failure path. It logs the code and message, then
                    // delivers any cached list for this key through onLoaded, indistinguishable
                    // from a fresh load. Otherwise it reports error 1000017 with the original code
                    // and message in its text. For example, server code 5 with message "busy" and
                    // nothing cached gives 1000017 whose message contains 5 and busy.
                    public final void handleFailure(int code, String msg) {
                        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId, code, msg);
                        List<AdPlacement> ads = loadCache(adType, expAdLocId, isIntercept);
                        if (ads == null || ads.isEmpty()) {
                            AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
                            listener.onError(AdError2.create(1000017)
                                    .message(StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + msg));

                        } else {
                            AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId, ads.size(), ads);
                            listener.onLoaded(ads);
                        }
                    }
                });
        return tokenRef;
    }

    /**
     * Replaces the list in memory and writes it as JSON. apply() writes asynchronously, so the map
     * is what a later loadCache in this process sees first.
     */
    public final synchronized void saveCache(int adType, String expAdLocId, boolean isIntercept, List<AdPlacement> ads) {
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + expAdLocId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isIntercept + StringDecoder.decode(new byte[]{}, new byte[]{}) + ads);

        String key = buildKey(adType, expAdLocId, isIntercept);
        cache.put(key, ads);
        prefs.edit().putString(key, gson.toJson(ads)).apply();
    }

    public final synchronized List<AdPlacement> loadCache(int adType, String expAdLocId, boolean isIntercept) {
        String key = buildKey(adType, expAdLocId, isIntercept);
        List<AdPlacement> list = cache.get(key);
        // An empty in-memory list counts as a miss and falls through to prefs.
        if (list != null && !list.isEmpty()) {
            return list;
        }
        String json = prefs.getString(key, null);
        // A missing or empty stored string means nothing is cached, so the method returns null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            List<AdPlacement> loaded = gson.fromJson(json, new TypeToken<List<AdPlacement>>() {
            });
            // Only non-empty lists go back into memory. An empty parsed list is still returned,
            // and callers treat it like null.
            if (loaded != null && !loaded.isEmpty()) {
                cache.put(key, loaded);
            }
            return loaded;
        } catch (Exception e) {
            return null;
        }
    }
}
