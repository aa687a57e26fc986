/*
 * Declares the contract for a banner ad: loading with an optional request and timeout, binding,
 * showing or hiding its view, a refresh interval, metrics, a listener and recycling.
 */
package ad.core;

import android.view.View;

import app.bridge.Metrics;

import app.load.AdLoadListener;

import ad.api.AdListener;
import ad.api.AdRequest;

public interface BannerAd {

    Metrics getMetrics();

    void loadAdWithTimeout(AdRequest request, AdLoadListener listener, long timeout);

    void loadAd(AdLoadListener listener, long timeout);

    void setRefreshInterval(long interval);

    void bindAd(AdRequest request, AdLoadListener listener);

    void hide();

    void showAd(AdLoadListener listener);

    void recycle();

    View getBannerView();

    void setVisible(boolean visible);

    void setListener(AdListener listener);
}
