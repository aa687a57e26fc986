package app.nativead;

import android.app.Activity;
import android.view.View;

import ad.core.AdLoader;
import app.bridge.Metrics;

/**
 * Native ad (slot type 2): after loading, its view is added by the caller.
 */
public class NativeAd extends AdLoader {

    public NativeAd(Activity activity, String placementId) {
        super(activity, 2, placementId);
    }

    public void setListener(NativeAdListener listener) {
        setCallback(listener);
    }

    public Metrics getMetrics() {
        return getSourceInfo();
    }

    public View getView() {
        return getAdView();
    }
}
