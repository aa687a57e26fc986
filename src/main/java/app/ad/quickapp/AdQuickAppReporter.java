/*
 * Holds a payload string and an extras map. When sendReport is called, it builds an analytics
 * event from them through AnalyticsClient and submits it through the shared instance. The
 * constants are key names prefixed with "$ad" for entries describing an ad, and three of them are
 * empty strings. None of the constants are read by this class itself.
 */
package app.ad.quickapp;

import java.util.Map;

import analytics2.AnalyticsClient;
import app.analytics.AnalyticsEvent;
import app.task.ReportableTask;

public class AdQuickAppReporter implements ReportableTask {
    public final static String QUICK_APP_KEY = "$adQuickApp";
    public final static String PLATFORM_KEY = "$adPlatform";
    public final static String REAL_POSITION_ID_KEY = "$adRealPositionId";
    public final static String TYPE_KEY = "$adType";
    public final static String VERSION_KEY = "$adVersion";
    public final static String ICON_KEY = "$adIcon";
    public final static String PACKAGE_KEY = "$adPackage";
    /**
     * This empty key equals the other two empty constants, so all three address the same map
     * entry.
     */
    public final static String EMPTY_KEY_AFTER_PACKAGE = "";
    public final static String ERROR_MSG_KEY = "$adErrorMsg";
    public final static String DEVELOPER_KEY = "$adDeveloper";
    public final static String DOWNLOAD_URL_KEY = "$adDownloadUrl";
    public final static String NAME_KEY = "$adName";
    public final static String DESC_KEY = "$adDesc";
    public final static String DEEP_LINK_KEY = "$adDeepLink";
    public final static String EMPTY_KEY_AFTER_DEEP_LINK = "";
    public final static String TRACE_ID_KEY = "$adTraceId";
    public final static String REAL_PLATFORM_KEY = "$adRealPlatform";
    public final static String POSITION_ID_KEY = "$adPositionId";
    public final static String EMPTY_KEY_AFTER_POSITION_ID = "";
    public final static String REQUEST_ID_KEY = "$adRequestId";

    /**
     * Stored by reference and not copied here, so entries added to the map before sendReport is
     * called reach buildEvent.
     */
    public final Map<String, Object> extras;
    public final String payload;

    public AdQuickAppReporter(String payload, Map<String, Object> extras) {
        this.payload = payload;
        this.extras = extras;
    }

    @Override
    public void sendReport() {
        // A new event is built on each call, so calling sendReport twice submits two events.
        AnalyticsEvent event = AnalyticsClient.buildEvent(payload, extras, true);
        AnalyticsClient.getInstance().submitEvent(event);
    }
}
