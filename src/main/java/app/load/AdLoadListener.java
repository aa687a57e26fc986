package app.load;

import app.bridge.AdError2;

/**
 * Result of one ad request made through ad.core.AdLoader (and the per-format ads built on it).
 */
public interface AdLoadListener {
    void onAdLoaded();

    void onLoadFailed(AdError2 error);
}
