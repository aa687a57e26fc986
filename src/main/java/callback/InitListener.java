package callback;

import app.bridge.AdError2;

/**
 * Result of initialising the ad SDK or one network's SDK.
 */
public interface InitListener {
    void onSuccess();

    void onError(AdError2 error);
}
