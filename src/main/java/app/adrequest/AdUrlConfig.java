/*
 * Keeps the ad request and reporting endpoints, cookie, ims data and timeout list in static
 * fields, so every caller in the process shares one copy. Getters read memory first. The mixer
 * URL, pingback URL, cookie, ims data and timeouts then fall back to ConfigStore, and where one
 * exists to a built-in default, caching what they find back into the field. AdResponseParser feeds
 * the setters from each parsed response, and mixer failures are counted so the mixer URL can
 * revert to its default.
 */
package app.adrequest;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import common.AppUtils;

import sdk.ad.bridge.AdConfig;

import ssp.util.AdLogger;
import ssp.util.AppContext;

import storage.ConfigStore;

/**
 * 广告请求链接配置管理类
 */
public class AdUrlConfig {
    public static String mixerUrl;// Mixer 请求链接
    public static String pingbackUrl;// 上报链接
    public static String etxUrl;// adxTracking 上报链接
    public static String dspTrackUrl;// DSPtrack上报链接
    public static String track2Url;// Track2上报链接
    public static String cookie;
    public static String imsData;
    /**
     * Held only in memory and starting at 0 in each process; countMixerErrorAndReset and
     * resetMixerErrorCount are its only writers here.
     */
    public static int mixerErrorCount;

    public static int[] timeouts;

    /**
     * 重置Mixer请求链接
     */
    public static void setMixerUrl(String url) {
        // Empty values are ignored so a response without a mixer URL cannot blank the current one;
        // accepted values are also persisted under dmu for later processes.
        if (AppUtils.isEmpty(url)) return;
        mixerUrl = url;
        ConfigStore.getInstance(AppContext.getContext()).putString("dmu", mixerUrl);
    }

    /**
     * 请求失败，计数，失败达到20次，恢复默认请求链接
     */
    public static void countMixerErrorAndReset() {
        mixerErrorCount += 1;
        // The 20th call without an intervening resetMixerErrorCount clears the counter and
        // switches both the in-memory and the stored mixer URL back to the built-in default.
        if (mixerErrorCount >= 20) {
            mixerErrorCount = 0;
            mixerUrl = "https://track.adserver.example/mixer";
            HashMap<String, String> data = new HashMap<>(2);
            data.put("dmu", "https://track.adserver.example/mixer");
            data.put("dmec", "" + mixerErrorCount);
            ConfigStore.getInstance(AppContext.getContext()).putAll(data);
        }
    }

    /**
     * 获取Mixer请求链接
     */
    public static String getMixerUrl() {
        String url;
        if (!AppUtils.isEmpty(mixerUrl)) {
            url = mixerUrl;
        } else {
            // Lookup order is memory, then the stored dmu value, then the built-in default;
            // whichever wins is cached in the field so later calls skip ConfigStore.
            mixerUrl = ConfigStore.getInstance(AppContext.getContext()).getString("dmu");
            if (!AppUtils.isEmpty(mixerUrl)) {
                url = mixerUrl;
            } else {
                mixerUrl = "https://track.adserver.example/mixer";
                url = mixerUrl;
            }
        }
        // 返回请求链接
        return url;
    }

    /**
     * 重置mixer错误次数
     */
    public static void resetMixerErrorCount() {
        // Returning early when already 0 avoids a ConfigStore write on every call while no
        // failures are pending.
        if (mixerErrorCount == 0) {
            return;
        }

        // 重置
        mixerErrorCount = 0;
        ConfigStore.getInstance(AppContext.getContext()).putString("dmec", "0");
    }

    public static void setPingbackUrl(String url) {
        if (AppUtils.isEmpty(url)) return;
        pingbackUrl = url;
        ConfigStore.getInstance(AppContext.getContext()).putString("dpbu", pingbackUrl);
    }

    /**
     * Unlike the mixer and pingback setters, this one, setDspTrackUrl and setTrack2Url keep the
     * value in memory only, so a new process starts again from the built-in defaults.
     */
    public static void setEtxUrl(String url) {
        if (AppUtils.isEmpty(url)) return;
        etxUrl = url;
    }

    public static String getPingbackUrl() {
        String url;
        if (!AppUtils.isEmpty(pingbackUrl)) {
            url = pingbackUrl;
        } else {
            pingbackUrl = ConfigStore.getInstance(AppContext.getContext()).getString("dpbu");
            if (!AppUtils.isEmpty(pingbackUrl)) {
                url = pingbackUrl;
            } else {
                pingbackUrl = "https://stats.adserver.example/scp2.gif";
                url = pingbackUrl;
            }
        }
        return url;
    }

    public static String getEtxUrl() {
        String url;
        if (!AppUtils.isEmpty(etxUrl)) {
            url = etxUrl;
        } else {
            etxUrl = "https://track.adserver.example/etx";
            url = etxUrl;
        }
        return url;
    }

    public static void setCookie(String data) {
        // Empty data is accepted and persisted, so a response with an empty ck field clears the
        // stored cookie.
        cookie = data;
        ConfigStore.getInstance(AppContext.getContext()).putString("dck", cookie);
    }

    public static String getCookie() {
        // An empty cached cookie triggers a ConfigStore read on every call; the result may itself
        // be empty, as there is no default.
        if (!AppUtils.isEmpty(cookie)) return cookie;

        cookie = ConfigStore.getInstance(AppContext.getContext()).getString("dck");
        return cookie;
    }


    public static void setImsData(String data) {
        imsData = data;
        ConfigStore.getInstance(AppContext.getContext()).putString("dims", imsData);
    }

    public static String getImsData() {
        if (!AppUtils.isEmpty(imsData)) return imsData;

        imsData = ConfigStore.getInstance(AppContext.getContext()).getString("dims");
        return imsData;
    }

    public static void setTimeouts(JSONArray array) {
        if (array == null || array.length() <= 0) {
            return;
        }
        int[] data = new int[array.length()];
        for (int i = 0; i < array.length(); i++) {
            // optInt yields 0 for an entry that is not a number, so [3000,"x"] becomes {3000, 0}.
            // The raw JSON text is stored under dmto for getTimeouts to parse later.
            data[i] = array.optInt(i);
        }
        timeouts = data;
        ConfigStore.getInstance(AppContext.getContext()).putString("dmto", array.toString());
    }

    public static int[] getTimeouts() {
        // The returned array is the shared field itself, so a caller that changes an element
        // changes it for every later caller.
        if (timeouts != null) return timeouts;

        String data = ConfigStore.getInstance(AppContext.getContext()).getString("dmto");
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONArray array = new JSONArray(data);
                int len = array.length();
                if (len > 0) {
                    timeouts = new int[len];
                    for (int i = 0; i < len; i++) {
                        timeouts[i] = array.optInt(i);
                    }
                }
            }
        } catch (JSONException ex) {
            // A corrupt stored value is logged and discarded, so the method falls through to the
            // {5000, 10000} default.
            AdLogger.error("ssp_sdk","getTimeout: ", ex);
            timeouts = null;
        }

        if (timeouts != null) {
            return timeouts;
        }

        timeouts = new int[] {5000, 10000};
        return timeouts;
    }

    public static void setDspTrackUrl(String url) {
        if (AppUtils.isEmpty(url)) return;
        dspTrackUrl = url;
    }

    public static String getDspTrackUrl() {
        String url;
        if (!AppUtils.isEmpty(dspTrackUrl)) {
            url = dspTrackUrl;
        } else {
            dspTrackUrl = "https://track.adserver.example/dsp_track3";
            url = dspTrackUrl;
        }
        return url;
    }

    public static String getDspTrackHost() {
        String url;
        // Shares the same fallback as getDspTrackUrl and returns only the host part of that URL
        // via Uri.parse.
        if (!AppUtils.isEmpty(dspTrackUrl)) {
            url = dspTrackUrl;
        } else {
            dspTrackUrl = "https://track.adserver.example/dsp_track3";
            url = dspTrackUrl;
        }
        return Uri.parse(url).getHost();
    }

    public static void setTrack2Url(String url) {
        if (AppUtils.isEmpty(url)) return;
        track2Url = url;
    }

    public static String getTrack2Url() {
        String url;
        if (!AppUtils.isEmpty(track2Url)) {
            url = track2Url;
        } else {
            track2Url = "https://track.adserver.example/track2";
            url = track2Url;
        }
        return url;
    }

    public static void setSpuTrackUrl(String url) {
        if (AppUtils.isEmpty(url)) return;
        // The value is only persisted under dspu; no field in this class holds it.
        ConfigStore.getInstance(AppContext.getContext()).putString("dspu", url);
    }
}
