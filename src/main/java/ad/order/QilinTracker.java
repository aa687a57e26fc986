/*
 * Qilin tracker whose parameters are only the configured global and per-event values plus the
 * event name in a. It skips the base cv, sv, r and st values and the click and impression extras.
 * URLs still go through macro replacement and eti appending before the qilin signing, and the
 * default host is the DSP track url.
 */
package ad.order;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import app.adrequest.AdUrlConfig;
import app.ad.track.TrackingEvent;

/**
 * qilin-statistics上报专用Tracker
 */
public class QilinTracker extends BaseTracker {
    @Override
    public Map<String, Object> buildParams(TrackingEvent event, AdItem ad) {
        Map<String, Object> paramMap = super.getEventParams(event);
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        paramMap.put("a", event.getName());
        return paramMap;
    }

    @Override
    public List<String> getTrackingUrls(TrackingEvent event, AdItem ad) {
        Map<String, Object> paramMap = buildParams(event, ad);
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        return buildUrls(event, ad, paramMap);
    }

    @Override
    public String applyTracking(String url) {
        return TrackingUrlUtils.applyQilinTracking(url);
    }

    @Override
    public String getBaseUrl() {
        String host = TextUtils.isEmpty(url) ? AdUrlConfig.getDspTrackUrl() : url;
        return !host.contains("?") ? host + "?" : host;
    }
}
