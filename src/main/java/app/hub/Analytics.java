/*
 * Forwards named events with optional parameters to EventSink and then to the TrackerHolder
 * instance. Every logging overload funnels into the two-argument logEvent, so a sink added there
 * covers all of them. showToast only formats an event for display and logs nothing.
 */
package app.hub;

import android.os.Handler;
import android.widget.Toast;

import com.prisavia.shimeji.utils.AdConfig;
import com.prisavia.shimeji.utils.ToastHelper;

import java.util.Map;

import org.json.JSONObject;

import stats.EventSink;
import tracker.TrackerHolder;

public class Analytics {

    /**
     * Key that logEventWithId uses for its value. It is a mutable static, so reassigning it
     * changes the key for every later call.
     */
    public static String idKey = "id";

    public static final String CODE_001 = "001";
    public static final String CODE_002 = "002";
    public static final String CODE_003 = "003";
    public static final String CODE_004 = "004";
    public static final String CODE_005 = "005";


    public static final boolean DEBUG = false;

    // Shows the event name and its params as a short toast.
    public static void showToast(String event, Map params) {
        StringBuilder sb = new StringBuilder();
        sb.append(event);
        if (params != null) {
            // org.json renders the map as JSON text, so event "open" with {id=5} becomes the toast
            // text "open {"id":5}".
            sb.append(" ").append(new JSONObject(params));
        }
        ToastHelper.showText(sb.toString(), Toast.LENGTH_SHORT);
    }

    public static void logEvent(String event, Map<String, Object> params) {
        EventSink.onEvent(event, params);
        TrackerHolder.getInstance().onEvent(event, params);
    }

    public static void logEvent(String event) {
        logEvent(event, null);
    }

    public static <T> void logEventWithParam(String event, String key, T value) {
        logEvent(event, AdConfig.singletonMap(key, value));
    }

    public static <T> void logEventWithId(String event, T value) {
        logEvent(event, AdConfig.singletonMap(idKey, value));
    }

    public static Handler mainHandler;


}
