package oaid.core;

import android.content.Context;

import app.util.AppLogger;
import app.util.ThreadExecutor;

/**
 * Entry of the OAID module, reached by class name from app.common.PrisaviaCommonInitializer
 * (init) and app.device2.DeviceIds (getOaid).
 */
public final class OaidHelper {

    public static final int VERSION_CODE = 1;

    /**
     * Asks every provider that fits the device; the first valid OAID is kept (OaidManager's
     * cache and preferences).
     */
    public static void init(Context context, boolean debug) {
        OaidManager.requestOaid(context.getApplicationContext(), ThreadExecutor.getInstance(), new OaidCallback() {
            @Override
            public void onSuccess(String by, String oaid) {
                AppLogger.debug(OaidManager.LOG_TAG, "oaid from " + by);
            }

            @Override
            public void onFailure(String by, int errorCode, String error) {
                AppLogger.debug(OaidManager.LOG_TAG, "no oaid: " + errorCode + ", " + error);
            }
        });
    }

    public static int getOaidVersionCode() {
        return VERSION_CODE;
    }

    /** The OAID found so far, or null. */
    public static String getOaid(Context context) {
        String oaid = OaidManager.getCachedOaid(context);
        return OaidManager.isValidOaid(oaid) ? oaid : null;
    }
}
