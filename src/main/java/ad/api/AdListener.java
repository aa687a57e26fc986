package ad.api;

import app.ads.AdCallback;
import app.bridge.AdError2;

/**
 * Events of a shown banner ad.
 */
public interface AdListener extends AdCallback {
    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(AdError2 error);
}
