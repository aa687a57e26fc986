/*
 * Forwards an app event to Umeng with its parameters; a null map sends the event name alone
 * through the plain trackEvent call.
 */
package stats;

import java.util.Map;

import analytics.UmengAnalyticsHelper;
import app.util.AppContext;

/**
 * The Umeng side of app events.
 */
public final class EventSink {

    private EventSink() {
    }

    public static void onEvent(String event, Map<String, Object> params) {
        if (params == null) {
            UmengAnalyticsHelper.trackEvent(AppContext.getContext(), event);
        } else {
            UmengAnalyticsHelper.trackEventObject(AppContext.getContext(), event, params);
        }
    }
}
