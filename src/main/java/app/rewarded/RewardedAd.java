/*
 * Wraps the shared AdLoader for slot type 4 and types its listener, metrics and extras to the
 * rewarded video classes.
 */
package app.rewarded;

import android.app.Activity;

import ad.core.AdLoader;
import app.bridge.Metrics;
import app.load.AdLoadListener;

/**
 * Rewarded video (slot type 4).
 */
public class RewardedAd extends AdLoader {

    public RewardedAd(Activity activity, String placementId) {
        super(activity, 4, placementId);
    }

    public void setListener(RewardedAdListener listener) {
        setCallback(listener);
    }

    public Metrics getMetrics() {
        return getSourceInfo();
    }

    public void load(LoadOptions options, AdLoadListener listener) {
        // The extras are set before loading so that this request carries them.
        setExtras(options);
        load(listener);
    }
}
