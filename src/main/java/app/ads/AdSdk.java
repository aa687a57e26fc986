/*
 * Runs one-time SDK start-up from an AdConfig. It enables logging, then stores the application
 * context, registers activity tracking, and sets up the view ad manager and the API host. It then
 * starts adapter initialization, whose outcome goes first to the caller's listener and then to
 * Tracker. Two static flags hold the shared state that the getters read.
 */
package app.ads;

import android.content.Context;

import app.bridge.AdError2;
import app.bridge.LaunchContract;
import bridge.LogDelegate;
import callback.InitListener;
import app.messages.Tracker;
import app.model.AdConfig;
import app.network.ApiUrls;
import app.util.ActivityTracker;
import app.util.AppContext;
import app.util.AppLogger;
import com.prisavia.mediation.init.AdapterInitializer;
import com.prisavia.mediation.view.ViewAdManager;

public class AdSdk {

    public static boolean personalized;
    /**
     * Volatile, so other threads calling getInitialized see the value that init wrote;
     * personalized has no such guarantee.
     */
    public static volatile boolean initialized;

    public static void init(Context context, AdConfig config, LaunchContract.InitListener listener) {
        // Once an earlier call has run to its end, later calls report success at once and skip all
        // setup, whatever the adapter outcome was.
        if (initialized) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        // config.isReady() sets both the personalized flag and whether AppLogger is enabled.
        AppLogger.setEnabled(personalized = config.isReady());
        AppContext.init(context);
        ActivityTracker.register(context);
        // The view ad manager receives the personalized flag just computed, so that assignment on
        // the line above must come first.
        ViewAdManager.getManager().init(context, personalized, config.isLoaded());
        ApiUrls.setBaseHost(config.getPlacement(), config.isLoaded());
        AdapterInitializer.getInstance().init(context, config, new InitListener() {
            @Override
            public void onSuccess() {
                // The caller's listener is notified before the event is recorded; the error branch
                // below also records error.toString().
                LaunchContract.InitListener callback = listener;
                if (callback != null) {
                    callback.onSuccess();
                }
                Tracker.trackEvent("", "", -1, 112, "", -1, "", -1, "",
                        "", 0.0, "", "", "", "");
            }

            @Override
            public void onError(AdError2 error) {
                LaunchContract.InitListener callback = listener;
                if (callback != null) {
                    callback.onFailure(error);
                }
                Tracker.trackEvent("", "", -1, 113, "", -1, "", -1, "",
                        error.toString(), 0.0, "", "", "", "");
            }
        });
        // The flag is set as soon as AdapterInitializer.init returns rather than inside its
        // callbacks, so a call made before the callbacks fire also takes the early-success path.
        initialized = true;
    }

    public static void setListener(LogDelegate delegate) {
        AppLogger.setDelegate(delegate);
    }

    public static boolean getPersonalized() {
        return personalized;
    }

    public static boolean getInitialized() {
        return initialized;
    }

}
