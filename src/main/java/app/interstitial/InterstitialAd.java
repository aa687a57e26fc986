package app.interstitial;

import android.app.Activity;

import ad.core.AdLoader;
import app.bridge.Metrics;

/**
 * Interstitial ad (slot type 3): load, then show when the caller decides.
 */
public class InterstitialAd extends AdLoader {

    public InterstitialAd(Activity activity, String placementId) {
        super(activity, 3, placementId);
    }

    public void setListener(InterstitialAdListener listener) {
        setCallback(listener);
    }

    public Metrics getMetrics() {
        return getSourceInfo();
    }
}
