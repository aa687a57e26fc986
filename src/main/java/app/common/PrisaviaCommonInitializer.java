/*
 * Sets up shared app state. init stores the debug flag, switches logging, and registers the
 * Application with AppContext and ActivityTracker. initOaid reuses the stored flag, so calling it
 * before init passes false. The OAID helper is reached only by reflection, so its module is
 * optional at build time.
 */
package app.common;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

import app.util.ActivityTracker;
import app.util.AppContext;
import app.util.AppLogger;

public class PrisaviaCommonInitializer {

    public static final String LOG_TAG = "PrisaviaCommon";

    public static boolean debugEnabled;

    public static void init(Application application, boolean debug) {
        debugEnabled = debug;
        AppLogger.setEnabled(debug);

        AppContext.init(application);
        ActivityTracker.register(application);
    }

    public static void initOaid(Application application) {
        initOaidHelper(application, debugEnabled);
    }

    public static void initOaidHelper(Application application, boolean debugEnabled) {
        try {
            // Any failure here is caught and reported with one error message: a missing class or
            // method, an invocation error, or a result that is not an Integer.
            Class<?> clazz = Class.forName("oaid.core.OaidHelper");
            Method method = clazz.getMethod("init", Context.class, boolean.class);
            method.invoke(null, application, debugEnabled);

            method = clazz.getMethod("getOaidVersionCode");
            Object result = method.invoke(null);
            // A null result from the version call is mapped to -1 before unboxing.
            int versionCode = (Integer) (result == null ? Integer.valueOf(-1) : result);
            new StringBuilder().append("init OaidHelper, oaid versionCode: ").append(versionCode);
        } catch (Exception e) {
            AppLogger.error(LOG_TAG, "init OaidHelper failed, if use oaid, please check oaid module is added and proguard config is correct.");
        }
    }
}
