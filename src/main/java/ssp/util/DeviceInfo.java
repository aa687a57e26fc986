/*
 * Detects the device's system build from system properties, read through reflection, and caches
 * the result as a code; also offers a short vibration and a check of whether an Activity can still
 * be used. getRomType relies on getSystemProperty, and vibrate needs AppContext to hold a context.
 */
package ssp.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceInfo {

    /**
     * Cached result of getRomType; -1 means not computed yet, so the properties are read only on
     * the first call.
     */
    public static int romType = -1;

    public static int getRomType() {
        if (romType != -1) {
            return romType;
        }
        // Properties are tried in this fixed order and the first non-empty one decides the code,
        // so a device reporting several gets the earliest match, and none gives 0.
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""))) {
            romType = 1;
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom", ""))) {
            romType = 3;
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version", ""))) {
            romType = 2;
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""))) {
            romType = 4;
        } else {
            romType = 0;
        }
        return romType;
    }

    /**
     * Calls the hidden static SystemProperties.get(key, default) by reflection; any failure,
     * including a missing class or method, falls through to return defaultValue.
     */
    public static String getSystemProperty(String property, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getter = clazz.getMethod("get", String.class, String.class);
            return (String) getter.invoke(clazz, property, defaultValue);
        } catch (ClassNotFoundException e) {
            e.toString();
        } catch (NoSuchMethodException | SecurityException e) {
            e.toString();
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.toString();
        } catch (Throwable e) {
            e.toString();
        }

        return defaultValue;
    }

    public static void vibrate() {
        Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(100);
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            // isDestroyed exists only from API 17, so older versions rely on the finishing check
            // alone.
            if (Build.VERSION.SDK_INT < 17) {
                return true;
            } else {
                return !activity.isDestroyed();
            }
        } else {
            return false;
        }
    }
}
