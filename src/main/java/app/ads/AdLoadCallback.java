/*
 * Adapts the mediation loader's listener to a LaunchContract.ResultListener: a failure is
 * forwarded with its error, and a success is forwarded without the loaded ad.
 */
package app.ads;

import com.prisavia.mediation.core.ad.MediationAd;
import com.prisavia.mediation.loader.AdLoader;

import app.bridge.AdError2;
import app.bridge.LaunchContract;

public class AdLoadCallback implements AdLoader.AdListener {
    /**
     * May be null, in which case both callbacks do nothing.
     */
    public final LaunchContract.ResultListener callback;

    public AdLoadCallback(LaunchContract.ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onError(AdError2 error) {
        LaunchContract.ResultListener listener = this.callback;
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    @Override
    public void onSuccess(MediationAd ad) {
        LaunchContract.ResultListener listener = this.callback;
        if (listener != null) {
            // The MediationAd is dropped here, so only the fact that loading succeeded reaches the
            // caller.
            listener.onSuccess();
        }
    }
}
