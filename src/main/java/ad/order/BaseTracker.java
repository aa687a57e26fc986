/*
 * Builds report URLs for one configured tracker; TrackingUrlUtils.parseTracker fills its url,
 * events, params and exts. getTrackingUrls gets the event's parameters from buildParams and adds
 * click or impression extras. buildUrls then appends them to the base host and runs macro
 * replacement, eti appending and, last, the checksum step. getEtiUrls builds a plain URL from the
 * same parameters with no macro pass and no checksum. Subclasses change the host, the checksum and
 * the parameter set by overriding getBaseUrl, applyTracking and buildParams.
 */
package ad.order;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ad.track.TrackingEvent;
import app.adrequest.AdUrlConfig;
import app.env.AppInfo;
import ssp.util.SspUtils;

public class BaseTracker implements TrackingUrlProvider{
    /** 上报域名 */
    public String url;
    /** 该Tracker专属的事件列表 */
    public final Set<String> events = new HashSet<>();
    /** 全局事件参数 */
    public Map<String, Object> params;
    /** 事件特有属性 */
    public Map<String, Map<String, Object>> exts;

    /**
     * 拼装URL: baseUrl + param, 再替换宏、追加eti参数并拼接校验参数
     */
    public List<String> buildUrls(TrackingEvent event, AdItem ad, Map<String, Object> paramMap) {
        String baseUrl = getBaseUrl() + SspUtils.toQueryString(paramMap, false);
        String trackingUrl = TrackingUrlUtils.replaceMacros(event, baseUrl, ad, ad.getSlotInfo());
        trackingUrl = TrackingUrlUtils.appendEtiParams(trackingUrl, event, ad);
        // Runs last so that the parameters it hashes already hold their final values.
        trackingUrl = applyTracking(trackingUrl);
        List<String> urls = new ArrayList<>(1);
        urls.add(trackingUrl);
        return urls;
    }


    /**
     * Returns null for events this tracker is not configured for. Otherwise it adds the event
     * name, app version, fixed sv, request data (only when the ad has a request) and st to the
     * copy from getEventParams, overriding configured values with the same keys.
     */
    public Map<String, Object> buildParams(TrackingEvent event, AdItem ad) {
        Map<String, Object> paramMap = getEventParams(event);
        if (null == paramMap) {
            return null;
        }
        paramMap.put("a", event.getName());
        // 客户端版本
        paramMap.put("cv", AppInfo.getInstance().getVersion());
        paramMap.put("sv", "1.11.0");
        AdRequest adRequest = ad.getSlotInfo();
        if (null != adRequest) {
            paramMap.put("r", adRequest.getRequestData());
        }
        paramMap.put("st", 0);
        return paramMap;
    }


    @Override
    public List<String> getTrackingUrls(TrackingEvent event, AdItem ad) {
        Map<String, Object> paramMap = buildParams(event, ad);
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        if (TrackingEvent.TRACKING_CLICK.equals(event)) {
            paramMap.put("cts", ad.getShowCount());
            // blt is sent only when the billing click count is positive.
            if (ad.getBillingClickTimes() > 0) {
                paramMap.put("blt", ad.getBillingClickTimes());
            }
        } else if (TrackingEvent.TRACKING_IMPRESSION.equals(event)) {
            // 是否是单独上报打底的曝光打点
            if (ad.isStandalone() && !ad.isPriceValid()) {
                paramMap.put("sbdf", 1);
            }
        }
        return buildUrls(event, ad, paramMap);
    }

    @Override
    public List<String> getEtiUrls(TrackingEvent event, AdItem item) {
        Map<String, Object> paramMap = buildParams(event, item);
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        // Mini-drama items get no eti; other items carry the url-encoded ext info followed by the
        // __CUPID_ETI__ marker.
        if (!item.isMiniDrama()) {
            paramMap.put("eti", SspUtils.urlEncode(item.getTrackingExtInfo()) + "__CUPID_ETI__");
        }
        String baseUrl = getBaseUrl() + SspUtils.toQueryString(paramMap, false);
        // Without a positive price the SETTLEMENT_WATERFALL placeholder stays in the URL.
        if (item.getPrice() != null && item.getPrice() > 0) {
            baseUrl = baseUrl.replace("SETTLEMENT_WATERFALL", SspUtils.urlEncode(SspUtils.base64Encode(item.getPrice() + "")));
        }
        List<String> urls = new ArrayList<>(1);
        urls.add(baseUrl);
        return urls;
    }

    public String applyTracking(String url) {
        return TrackingUrlUtils.applyCupidTracking(url);
    }

    public String getBaseUrl() {
        String host = TextUtils.isEmpty(url) ? AdUrlConfig.getTrack2Url() : url;
        // Uses the default track host when no url was configured, and adds '?' only when none is
        // present, so a query string can be appended directly.
        return !host.contains("?") ? host + "?" : host;
    }

    public Map<String, Object> getEventParams(TrackingEvent event) {
        // Copies the global params so that per-call additions never touch the shared map;
        // per-event exts then override keys with the same name.
        if (null == events || null == params || !events.contains(event.getName())) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<>(params);
        if (exts != null) {
            Map<String, Object> eventParams = exts.get(event.getName());
            if (eventParams != null) {
                paramMap.putAll(eventParams);
            }
        }
        return paramMap;
    }
}
