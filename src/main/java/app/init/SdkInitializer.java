/*
 * Starts the FeatureGate library with one fixed configuration. The caller supplies the user, app
 * and channel ids. Debug is off, the app key is empty and the region is China. The base URL is
 * passed through NetworkModule.onConfiguredServer, and work runs on the shared ThreadExecutor
 * instance. The config is built first, then passed to FeatureGate.init with the application.
 */
package app.init;

import android.app.Application;
import network.NetworkModule;

import app.util.ThreadExecutor;

import settings.FeatureGate;
import settings.FeatureGateConfig;

import env.AppContext;

public class SdkInitializer {
    public static void initialize(
            Application application,
            String userId,
            int appId,
            int channelId) {

        FeatureGateConfig config = new FeatureGateConfig.Builder()
                .setDebug(false)
                .setAppKey("")
                .setUserId(userId)
                .setAppId(appId)
                .setChannelId(channelId)
                .setRegion(AppContext.Region.CHINA)
                .setBaseUrl(NetworkModule.onConfiguredServer("https://api.service.example"))
                .setExecutor(ThreadExecutor.getInstance())
                .build();

        // Only the last fields set on the Builder end up in config, so this call has to come after
        // build().
        FeatureGate.init(application, config);
    }
}
