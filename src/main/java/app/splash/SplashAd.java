/*
 * Wraps AdLoader for slot type 1. The load method passes the listener and timeout to
 * loadOnMainThread, and show passes the container to renderInto.
 */
package app.splash;

import android.app.Activity;
import android.view.ViewGroup;

import ad.core.AdLoader;
import app.bridge.Metrics;
import app.load.AdLoadListener;

/**
 * Splash ad (slot type 1): loaded with a timeout, then drawn into the caller's container.
 */
public class SplashAd extends AdLoader {

    public SplashAd(Activity activity, String placementId) {
        super(activity, 1, placementId);
    }

    public void setListener(SplashAdListener listener) {
        setCallback(listener);
    }

    public Metrics getMetrics() {
        return getSourceInfo();
    }

    public void load(AdLoadListener listener, long timeoutMs) {
        // The timeout is passed on unchanged, in milliseconds.
        loadOnMainThread(listener, timeoutMs);
    }

    public void show(ViewGroup container) {
        renderInto(container);
    }
}
