/*
 * Reads the lcsw config value once, caches it, and reports the switch as on only if the value is
 * exactly 1.
 */
package app.ssp.download;

import android.text.TextUtils;

import config.ConfigStore;
import ssp.util.AppContext;

public class SwitchConfig {
    public static String cachedValue;

    public static boolean isEnabled() {
        // A null or empty value is read again on every call, so the switch can turn on later. Once
        // a non-empty value is cached, it is never refreshed.
        if (TextUtils.isEmpty(cachedValue)) {
            cachedValue = ConfigStore.getInstance(AppContext.getContext()).getValue("lcsw");
        }
        return "1".equals(cachedValue);
    }
}
