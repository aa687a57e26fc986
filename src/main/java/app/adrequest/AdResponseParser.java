/*
 * Turns a raw ad response string into an AdSlotGroup. It also copies response fields onto the
 * request and, for requests that ask for it, pushes global settings into AdUrlConfig, ConfigStore,
 * AdConfig and AdnDataStore. The static BannerConfig holder beside it is only read and written
 * through its three accessors and plays no part in parsing.
 */
package app.adrequest;

import order.AdRequest;
import ad.order.AdSlotGroup;

import app.ad.model.AdType;

import adn.AdnDataStore;

import com.norvabex.sspsdk.banner.BannerConfig;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.ad.bridge.AdConfig;

import ssp.util.AppContext;

import storage.ConfigStore;

/**
 * 广告响应数据解析器
 */
public class AdResponseParser {

    /**
     * Shared by all callers; holds whatever was last passed to setStore until clearStore sets it
     * to null.
     */
    public static BannerConfig store;

    /**
     * Malformed JSON makes the JSONObject constructor throw and the exception propagates to the
     * caller; nothing below runs in that case.
     */
    public static AdSlotGroup parseAdResponse(String responseData, AdRequest request) throws Exception {
        JSONObject jResponse = new JSONObject(responseData);
        AdSlotGroup group = new AdSlotGroup(request, jResponse);

        // 更新request内容
        request.setRequestId(jResponse.optString("requestId"));
        request.setVideoEventId(jResponse.optString("videoEventId"));
        // Missing keys yield empty strings from optString, or 0 for network, so these setters
        // receive a value rather than null.
        request.setNetwork(jResponse.optInt("network", 0));
        request.setErrMsg(jResponse.optString("errMsg", ""));

        // The third_uid object is read once here and reused below for the device id when config is
        // parsed.
        JSONObject jThirdUid = jResponse.optJSONObject("third_uid");
        if (jThirdUid != null) {
            request.setWeid(jThirdUid.optString("weid"));
        }

        // 解析全局配置
        if (request.shouldParseConfig()) {
            // 1. imsData
            String imsData = jResponse.optString("ims").trim();
            AdUrlConfig.setImsData(imsData);
            // 2. cookie
            String cookie = jResponse.optString("ck").trim();
            AdUrlConfig.setCookie(cookie);
            // 3. timeouts
            AdUrlConfig.setTimeouts(jResponse.optJSONArray("reqTimeouts"));
            // 4. 请求链接 和 上报链接
            JSONObject urlConfig = jResponse.optJSONObject("urlConfig");
            // Only the first entry of the mixer and pingback arrays is used. An absent or empty
            // array leaves the current URL untouched, and the AdUrlConfig URL setters also ignore
            // empty strings.
            if (urlConfig != null) {
                JSONArray mixerUrlArray = urlConfig.optJSONArray("mixer");
                if (mixerUrlArray != null && mixerUrlArray.length() > 0) {
                    AdUrlConfig.setMixerUrl(mixerUrlArray.optString(0));
                }
                JSONArray pingbackUrlArray = urlConfig.optJSONArray("pingback");
                if (pingbackUrlArray != null && pingbackUrlArray.length() > 0) {
                    AdUrlConfig.setPingbackUrl(pingbackUrlArray.optString(0));
                }
                AdUrlConfig.setEtxUrl(urlConfig.optString("adxTracking"));
                AdUrlConfig.setTrack2Url(urlConfig.optString("cupidTracking"));
                AdUrlConfig.setDspTrackUrl(urlConfig.optString("qilinTracking"));
                AdUrlConfig.setSpuTrackUrl(urlConfig.optString("realtimeMixer"));
            }

            // 5. 全局config设置
            JSONObject jGlobalConfig = jResponse.optJSONObject("globalConfig");
            // Skipped when the object is absent or has no keys; otherwise the four values go to
            // ConfigStore in one batch, with absent keys stored as empty strings.
            if (jGlobalConfig != null && jGlobalConfig.length() != 0) {
                HashMap<String, String> data = new HashMap<>(3);
                data.put("ccm", jGlobalConfig.optString("ccm"));
                data.put("acm", jGlobalConfig.optString("acm"));
                data.put("qcm", jGlobalConfig.optString("qcm"));
                data.put("rao", jGlobalConfig.optString("rao"));
                ConfigStore.getInstance(AppContext.getContext()).putAll(data);
            }
            // 6. 更新 deviceid
            if (jThirdUid != null) {
                AdConfig.setDeviceId(jThirdUid.optString("qyid"));
            }
            // Because && binds tighter than ||, adnData is stored whenever the response has an
            // adnData key, or for reward and interstitial requests whose response has sbp; in the
            // latter case a missing adnData yields an empty string.
            if ((AdType.REWARD.equals(request.getAdType()) || AdType.INTERSTITIAL.equals(request.getAdType()))
                    && jResponse.has("sbp")
                    || jResponse.has("adnData")) {
                AdnDataStore.getInstance().setAdnData(jResponse.optString("adnData"));
            }
        }

        return group;
    }

    public static void clearStore() {
        store = null;
    }

    public static BannerConfig getStore() {
        return store;
    }

    public static void setStore(BannerConfig config) {
        store = config;
    }
}
