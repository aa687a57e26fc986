/*
 * Holds process-wide SDK settings in static fields. init copies the app id, debug flag and
 * custom-made provider from a QySdkConfig and picks the log level from the debug flag. Through
 * isQcAppId, the app id decides whether the device id comes from the custom-made provider or from
 * the value persisted in ConfigStore under "dqyid". setDeviceId writes that same key and caches
 * the value in deviceId. The location and OAID getters read the custom-made provider and fall back
 * to an empty string or null when it is unset.
 */
package sdk.ad.bridge;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.norvabex.sspsdk.QyCustomMade;
import com.norvabex.sspsdk.QyLocation;
import com.norvabex.sspsdk.QySdkConfig;

import java.util.HashMap;
import java.util.Map;

import common.AppUtils;
import info.AppInfo;
import store.ConfigStore;
import ssp.util.AdLogger;
import ssp.util.AppContext;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AdConfig {
    public static boolean sdkEnabled = true;

    public static String appConfigUrl = "https://resource.adserver.example/app?";

    public static String trackingUrl = "https://msga.adserver.example/mcp2.gif";

    public static boolean debug = true;

    /**
     * Null until init runs, so before then isQcAppId returns false and getQyid takes the stored-id
     * path.
     */
    public static String appId;

    public static String deviceId;

    public static boolean oaidEnabled = true;

    public static QyCustomMade customMade;

    public static final Map<String, Object> extras = new HashMap<>();

    public static boolean isDebug() {
        return debug;
    }

    public static void init(QySdkConfig config) {
        appId = config.getAppId();
        config.getAppName();
        debug = config.isDebug();
        customMade = config.getQyCustomMade();
        if (debug) {
            AdLogger.setLogLevel(0);
        } else {
            AdLogger.setLogLevel(3);
        }

        Log.e("ssp_sdk", "Version: 1.11.0, Version Code: 2025010313");
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * True only for a non-empty id that starts with "qc_": "qc_42" gives true, while "ab_42", ""
     * and null give false.
     */
    public static boolean isQcAppId() {
        return !TextUtils.isEmpty(appId) && appId.startsWith("qc_");
    }

    public static String getQyid() {
        if (isQcAppId() && customMade != null) {
            return customMade.getQyid();
        }
        // Loads the persisted id lazily and caches it in the static field for later calls.
        if (deviceId == null) {
            deviceId = ConfigStore.getInstance(AppContext.get()).getString("dqyid");
        }
        return deviceId;
    }

    public static String getLongitude() {
        if (customMade != null) {
            QyLocation location = customMade.getQyLocation();
            if (location != null) {
                return location.mLongitude + "";
            }
        }
        return "";
    }

    public static String getLatitude() {
        if (customMade != null) {
            QyLocation location = customMade.getQyLocation();
            if (location != null) {
                return location.mLatitude + "";
            }
        }
        return "";
    }

    @Nullable
    public static String getOaid() {
        return customMade != null ? customMade.getOaid() : null;
    }

    @Nullable
    public static Object getExtra(String key) {
        return extras.get(key);
    }

    public static void setDeviceId(String id) {
        // Empty ids and the id already cached are ignored, so the store and AppInfo are written
        // only when the id changes.
        if (!AppUtils.isEmpty(id) && !id.equals(deviceId)) {
            deviceId = id;
            ConfigStore.getInstance(AppContext.get()).putString("dqyid", id);

            if (!isQcAppId()) {
                AppInfo.getInstance().updateQyid(id);
            }
        }
    }


}
