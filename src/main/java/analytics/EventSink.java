/*
 * Builds one parameter map per event from the five common values and logs it to Analytics under a
 * fixed event name. The value-carrying senders add "value" to that map. The reward detail sender
 * also adds play time in milliseconds and a completion flag. Each sender builds a fresh map, so no
 * state is shared between calls.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;

import app.hub.Analytics;

/**
 * Ad revenue reporting of PrisaviaAdHelper: each ad event goes to the app's analytics with the
 * mediation vendor, the ad ids, the ad type and the network, plus the value in yuan where known.
 */
public final class EventSink {

    public static final String EVENT_SHOW = "ad_show";
    public static final String EVENT_CPM = "ad_cpm";
    public static final String EVENT_REVENUE = "ad_revenue";
    public static final String EVENT_REWARD_DETAIL = "ad_reward_detail";
    public static final String EVENT_REWARD_REVENUE = "ad_reward_revenue";

    /**
     * Builds a new mutable HashMap on each call so the senders can add keys to it; null arguments
     * are stored as null values.
     */
    public static Map<String, Object> params(String sdk, String adId, String adUnitId, String adType, String vender) {
        Map<String, Object> params = new HashMap<>();
        params.put("sdk", sdk);
        params.put("ad_id", adId);
        params.put("ad_unit_id", adUnitId);
        params.put("ad_type", adType);
        params.put("vender", vender);
        return params;
    }

    public static void sendShow(String sdk, String adId, String adUnitId, String adType, String vender) {
        Analytics.logEvent(EVENT_SHOW, params(sdk, adId, adUnitId, adType, vender));
    }

    /**
     * sendCpm, sendRevenue and sendRewardRevenue build identical maps and differ only in the event
     * name.
     */
    public static void sendCpm(String sdk, String adId, String adUnitId, String adType, String vender, float value) {
        Map<String, Object> params = params(sdk, adId, adUnitId, adType, vender);
        params.put("value", value);
        Analytics.logEvent(EVENT_CPM, params);
    }

    public static void sendRevenue(String sdk, String adId, String adUnitId, String adType, String vender, float value) {
        Map<String, Object> params = params(sdk, adId, adUnitId, adType, vender);
        params.put("value", value);
        Analytics.logEvent(EVENT_REVENUE, params);
    }

    public static void sendRewardDetail(String sdk, String adId, String adUnitId, String adType, String vender,
                                        float value, int playTimeMs, boolean videoCompleted) {
        Map<String, Object> params = params(sdk, adId, adUnitId, adType, vender);
        params.put("value", value);
        // Play time is taken in milliseconds, as an int.
        params.put("play_time", playTimeMs);
        params.put("complete", videoCompleted);
        Analytics.logEvent(EVENT_REWARD_DETAIL, params);
    }

    public static void sendRewardRevenue(String sdk, String adId, String adUnitId, String adType, String vender, float value) {
        Map<String, Object> params = params(sdk, adId, adUnitId, adType, vender);
        params.put("value", value);
        Analytics.logEvent(EVENT_REWARD_REVENUE, params);
    }
}
