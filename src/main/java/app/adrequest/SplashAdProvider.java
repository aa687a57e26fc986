/*
 * Requests splash ads either directly or through a preload scheme that caches creatives and
 * per-day request parameters in ConfigStore. loadAd picks the path from the slot. In preload mode
 * the provider itself becomes the request listener and sends today's cached parameter string as
 * the extra. On an error with code 1 it replays the stored full response through the saved request
 * builder. requestSplashAd fetches the next preload response in the background, and
 * parsePreloadCreatives turns it into a SplashCreatives set for FileCacheManager. It also writes
 * the full response and a per-day summary keyed by start date.
 */
package app.adrequest;

import ad.order.AdSlotGroup;
import ad.order.TimeRange;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.ad.model.AdType;

import com.norvabex.sspsdk.QyAdSlot;

import cache.FileCacheManager;
import cache.SplashCreatives;

import network.AdNetwork;
import network.AdRequest;
import network.BannerAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import common.AppUtils;

import sdk.ad.bridge.AdConfig;

import ssp.util.AdLogger;
import ssp.util.AppContext;
import ssp.util.SspUtils;

import storage.ConfigStore;

/**
 * 开屏广告请求逻辑
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SplashAdProvider implements AdLoadCallback {
    /**
     * Set by loadAd on the preload path only; onSuccess and onError forward to it.
     */
    public AdLoadCallback callback = null;
    /**
     * Kept so onError can retry with cached data on the same builder.
     */
    public AdRequestBuilder request = null;
    /**
     * Set once a cached-data retry starts, so an error after that is passed straight to callback
     * instead of retrying again.
     */
    public volatile boolean preRequestRunning = false;
    public boolean preRequestEnabled = false;

    /**
     * 预请求超时时长
     */
    public static final int[] preloadTimeouts = new int[]{1380};

    /**
     * 开屏请求超时时长
     */
    public static final int[] requestTimeouts = new int[] {5000, 10000};

    @Override
    public void onSuccess(@NonNull AdSlotGroup group) {
        if (callback != null) callback.onSuccess(group);
    }

    /**
     * 保存预请求的完整响应和摘要数据
     */
    public static void saveCachedResponses(String allResponse, String briefResponse) {
        // csar holds the full response used by the retry in onError; csabr holds the per-day JSON
        // summary that loadAd reads.
        HashMap<String, String> data = new HashMap<>(2);
        data.put("csar", allResponse);
        data.put("csabr", briefResponse);
        ConfigStore.getInstance(AppContext.getContext()).saveMap(data);
    }

    /**
     * 解析预加载创意格式数据: FileCacheManager
     */
    public static SplashCreatives parsePreloadCreatives(String response) {
        try {
            JSONObject jResponse = new JSONObject(response);
            SplashCreatives cacheData = new SplashCreatives();
            JSONObject adimesJs = new JSONObject();
            JSONArray adDatas = jResponse.optJSONArray("adSlots");
            // An empty or missing adSlots array still overwrites csar with this response and
            // clears csabr, so no stale day entry remains; null is returned.
            if (adDatas == null || adDatas.length() == 0) {
                // 为空，清除上次的请求结果
                saveCachedResponses(response, "");
                return null;
            }

            JSONObject ad;
            JSONObject adItem;
            for (int i = 0, l = adDatas.length(); i < l; i++) {
                ad = adDatas.optJSONObject(i);
                JSONArray adDataArray = null;
                if (ad != null) {
                    adDataArray = ad.optJSONArray("ads");
                }
                // Slots without ads are skipped and get no summary entry; a slot whose ads all
                // lack a creativeObject still gets an entry with an empty boi.
                if (adDataArray == null || adDataArray.length() == 0) {
                    continue;
                }

                // These times are in seconds, given the *1000L conversion below, and every
                // creative in the slot shares them.
                long effectStartTime = ad.optLong("orderItemStartTime");
                long effectEndTime = ad.optLong("orderItemEndTime");
                JSONObject jCreativeObject = null;
                TimeRange timeRange;
                String key = "", fileName;
                StringBuilder boi = new StringBuilder();
                for (int j = 0, len = adDataArray.length(); j < len; j++) {
                    adItem = adDataArray.optJSONObject(j);
                    if (adItem == null) {
                        continue;
                    }

                    jCreativeObject = adItem.optJSONObject("creativeObject");
                    if (jCreativeObject == null) {
                        continue;
                    }

                    timeRange = new TimeRange();
                    timeRange.endTime = effectEndTime;
                    timeRange.startTime = effectStartTime;
                    timeRange.value = jCreativeObject.optString("renderType");
                    if ("image".equals(timeRange.value)) {
                        timeRange.key = jCreativeObject.optString("portraitUrl");
                    } else {
                        // Non-image creatives use dynamicUrl, with appendPvParam told whether
                        // videoSource equals 1.
                        timeRange.key = SspUtils.appendPvParam(jCreativeObject.optString("dynamicUrl"), 1 == jCreativeObject.optInt("videoSource"));
                    }

                    key = timeRange.key;
                    fileName = "";
                    // The file name is the path after the last slash with any query removed, then
                    // cut to 4 characters. A key ending /img/creative9.jpg?v=2 gives creative9.jpg
                    // and then crea. A key with no slash past index 0 yields an empty name.
                    if (!AppUtils.isEmpty(key)) {
                        int pos = key.indexOf('?');
                        if (pos > 0) {
                            key = key.substring(0, pos);
                        }
                        pos = key.lastIndexOf('/');
                        if (pos > 0) {
                            fileName = key.substring(pos + 1);
                        }
                    }
                    if (fileName.length() > 4) {
                        fileName = fileName.substring(0, 4);
                    }

                    // 1. 保存该素材信息
                    cacheData.timeRanges.add(timeRange);

                    // 2. 记录该广告的订单、创意和文件名
                    boi.append("ori:");
                    // Each creative adds ori:<orderItemId>,cra:<creativeId>,crn:<fileName>; so the
                    // summary lists every cached creative of the slot.
                    boi.append(adItem.optString("orderItemId"));
                    boi.append(",");
                    boi.append("cra:");
                    boi.append(adItem.optString("creativeId"));
                    boi.append(",crn:");
                    boi.append(fileName);
                    boi.append(";");
                }

                // The key is the slot's start day as formatted by SspUtils.formatTime, and a later
                // slot starting on the same day replaces the earlier entry because put overwrites.
                // The value is what loadAd later sends as the extra.
                adimesJs.put(SspUtils.formatTime(effectStartTime * 1000L, "yyyy-MM-dd"), "rm=1" + "&boi=" + SspUtils.urlEncode(boi.toString()));
            }

            saveCachedResponses(response, adimesJs.toString());

            return cacheData;
        } catch (Exception ex) {
            // A failure before the final save is logged and yields null, leaving the previous csar
            // and csabr in place.
            AdLogger.error("ssp_splash_provider", "getPreLoadCreative: ", ex);
        }
        return null;
    }

    public static void requestSplashAd(QyAdSlot adSlot, int timeout) {
        // Sent with rm=0 and the fixed 5000/10000 timeout list; the result is only cached and is
        // not delivered to any callback.
        String requestId = SspUtils.generateUniqueId(adSlot.getSlotId());
        boolean isDebug = AdConfig.logEnabled;
        String url = AdRequestBuilder.buildUrl(AdType.SPLASH, adSlot, requestId, "rm=0", isDebug, timeout);
        BannerAd bannerAd = new BannerAd.Builder()
                .method("GET")
                .timeouts(requestTimeouts)
                .url(url)
                .requestId(requestId)
                .logEnabled(isDebug)
                .listener(new AdRequest() {
                    @Override
                    public void onError(int errCode, RequestParams params) {
                        try {
                            // Error code -4 or an empty csalio value leaves the cached summary
                            // alone. Otherwise the entry keyed by today's GMT date is removed and
                            // written back at once with putStringNow.
                            if ((-4 == errCode)
                                    || AppUtils.isEmpty(ConfigStore.getInstance(AppContext.getContext()).getStringValue("csalio"))) {
                                return;
                            }

                            // 请求失败时清理本地保存的当天响应内容
                            String cachedResponse = ConfigStore.getInstance(AppContext.getContext()).getStringValue("csabr");
                            // If csabr is empty or not JSON this throws, and the catch below logs
                            // it.
                            JSONObject js = new JSONObject(cachedResponse);
                            String todayDate= SspUtils.formatGmtTime("yyyy-MM-dd");
                            if (js.has(todayDate)) {
                                js.remove(todayDate);
                                js.toString();
                                ConfigStore.getInstance(AppContext.getContext()).putStringNow("csabr", js.toString());
                            }
                        } catch (Throwable throwable) {
                            AdLogger.error("ssp_sdk", "updateLocalResponse(): ", throwable);
                        }
                    }

                    @Override
                    public void onSuccess(String response, RequestParams params) {
                        // 1. 解析获取预加载素材数据
                        SplashCreatives cacheData = parsePreloadCreatives(response);
                        // 2. 缓存到本地
                        FileCacheManager.getInstance().save(cacheData);
                    }
                }).build();

        AdNetwork.getInstance().send(bannerAd);
    }

    @Override
    public void onError(int errCode, @NonNull String errMsg) {
        // Any error is forwarded unchanged unless loadAd has run, no cached retry is underway and
        // the code is 1; only that case tries a replay of the stored full response.
        if (!preRequestEnabled || preRequestRunning || 1 != errCode) {
            callback.onError(errCode, errMsg);
            return;
        }

        String localData = ConfigStore.getInstance(AppContext.getContext()).getStringValue("csar");
        if (AppUtils.isEmpty(localData)) {
            if (callback != null) {
                callback.onError(errCode, "local data is empty");
            }
            return;
        }
        // Marked before retrying so a failing replay reaches the caller instead of looping; the
        // 1380 timeout matches preloadTimeouts.
        preRequestRunning = true;
        AdRequest.RequestParams params = new AdRequest.RequestParams();
        params.type = 3;
        params.timeout = 1380;
        request.retry(localData, params);
    }

    /**
     * 拉取广告
     *
     * @param adSlot   广告请求位
     * @param timeout  请求超时时间
     * @param callback 回调
     */
    public void loadAd(@NonNull QyAdSlot adSlot, int timeout, @NonNull AdLoadCallback callback) {
        // Enables the cached-data replay in onError.
        preRequestEnabled = true;
        final boolean isSplashPreLoad = adSlot.isSupportPreRequest();
        if (isSplashPreLoad) {
            // 1, 读取当天缓存的数据结果
            String extra = ConfigStore.getInstance(AppContext.getContext()).getStringValue("csabr");
            if (!AppUtils.isEmpty(extra)) {
                try {
                    JSONObject respJs = new JSONObject(extra);
                    // The summary is looked up by the local-time date, so only today's entry is
                    // used; a missing entry gives an empty string and the default rm=1 below.
                    extra = respJs.optString(SspUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
                } catch (JSONException e) {
                    AdLogger.error("ssp_splash_provider", "requestAd: ", e);
                }
            }
            // 没有当天的 extra 时使用 rm=1
            extra = AppUtils.isEmpty(extra) ? "rm=1" : extra;

            // callback and request are stored before execute so onError can forward to the caller
            // or retry on the same builder.
            this.callback = callback;
            this.request = AdRequestBuilder.builder()
                    .listener(this)
                    .slot(adSlot)
                    .adType(AdType.SPLASH)
                    .extra(extra)
                    .timeout(timeout)
                    .timeouts(preloadTimeouts)
                    .build();
            request.execute();
        } else { //常规请求开屏广告
            // Non-preload slots bypass this provider: the caller's callback is the listener and
            // the longer requestTimeouts apply.
            AdRequestBuilder.builder()
                    .listener(callback)
                    .slot(adSlot)
                    .adType(AdType.SPLASH)
                    .timeout(timeout)
                    .timeouts(requestTimeouts)
                    .build()
                    .execute();
        }
    }
}
