/*
 * Adx tracker that reuses the base parameter and URL building but skips the click and impression
 * extras. It signs URLs with the adx checksum and falls back to the ETX host when no url was
 * configured.
 */
package ad.order;

import android.text.TextUtils;

import app.adrequest.AdUrlConfig;

import java.util.List;
import java.util.Map;

import app.ad.track.TrackingEvent;

/**
 * adx-tracking上报专用Tracker
 */
public class AdxTracker extends BaseTracker {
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
        return TrackingUrlUtils.applyAdxTracking(url);
    }

    @Override
    public String getBaseUrl() {
        String host = TextUtils.isEmpty(url) ? AdUrlConfig.getEtxUrl() : url;
        return !host.contains("?") ? host + "?" : host;
    }
}
