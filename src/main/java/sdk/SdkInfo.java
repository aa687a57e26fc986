package sdk;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.di.AppConfig;
import app.util.AppContext;
import settings.FeatureGate;
import settings.FeatureGateConfig;

/**
 * Shared settings of the in-house base SDK (config centre, analytics, event reporting).
 * <p>
 * The application comes from app.util.AppContext. The server is the pet server: the system
 * property {@value #BASE_URL_PROPERTY}, else AppConfig.API_BASE_URL, read on each call (as
 * network.NetworkModule reads it for the pet API). The app key and channel are the ones
 * SdkInitializer gives to FeatureGate; the app holds no app secret or api key, so both are "".
 */
public final class SdkInfo {

    public static final String BASE_URL_PROPERTY = "pet.api.base_url";

    /** One thread, so SDK tasks run in the order given (a client's setup before its first event). */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sdk-worker");
        thread.setDaemon(true);
        return thread;
    });

    private SdkInfo() {
    }

    public static Application getApplication() {
        Context context = AppContext.getContext();
        return context instanceof Application ? (Application) context : AppContext.ApplicationHolder.getApplication();
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Without a trailing "/", so callers append paths that start with "/". */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, AppConfig.API_BASE_URL);
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String getAppKey() {
        FeatureGateConfig config = FeatureGate.config;
        return config == null || config.appKey == null ? "" : config.appKey;
    }

    public static String getAppSecret() {
        return "";
    }

    public static String getApiKey() {
        return "";
    }

    public static String getChannel() {
        return FeatureGate.getChannel();
    }

    /** The SDK ships inside the app, so its version is the app's. */
    public static String getVersion() {
        return AppConfig.VERSION_NAME;
    }

    public static String getSdkVersion() {
        return AppConfig.VERSION_NAME;
    }
}
