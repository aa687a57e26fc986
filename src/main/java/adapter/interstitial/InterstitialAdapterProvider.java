/*
 * Loads and shows an interstitial through the ATInterstitial SDK and reports its lifecycle to an
 * AdListener. doExecute wraps the local map in RuntimeSettings, builds the adapter, sets the
 * listener as its callback and starts loading through onAdShown2. That call creates the SDK object
 * for the configured placement and attaches the adapter's listener. SDK callbacks then drive the
 * results: a load calls onWin, a show calls notifySuccess, and failures, clicks and closes are
 * passed on. The interstitial field and the showAdInfo set by the show callback are shared state
 * that isReady, showAd, getAdSpaceId and getAdType read.
 */
package adapter.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.prisavia.mediation.core.ad.InterstitialAdAdapter;

import java.util.Map;

import app.ads.loader.AdListener;
import app.bridge.AdError2;
import app.settings.RuntimeSettings;
import app.util.AppLogger;
import app.util.KeywordClassifier;
import decoding.StringDecoder;
import oaid.task.OnceOnlyHandler;

public final class InterstitialAdapterProvider extends OnceOnlyHandler {

    
    /**
     * Sets the callback before loading so that results, which arrive later through the adapter's
     * listener field, reach the caller's listener.
     */
    @Override
    public void doExecute(Context context, Map<String, Object> localMap,
                             AdListener listener) {
        NetworkInterstitialAdapter controller = new NetworkInterstitialAdapter(context, new RuntimeSettings(localMap));
        controller.setCallback(listener);
        controller.onAdShown2();
    }

    public static final class NetworkInterstitialAdapter extends InterstitialAdAdapter {

        public static final String LOG_TAG4 = StringDecoder.decode(new byte[]{}, new byte[]{});


        /**
         * Stays null until onAdShown2 gets a non-empty placement id; isReady and showAd both check
         * it before use.
         */
        public ATInterstitial interstitial;

        /**
         * Set only in the show callback, so before any show getAdSpaceId returns an empty string
         * and getAdType returns -1.
         */
        public ATAdInfo showAdInfo;


        public NetworkInterstitialAdapter(Context context, RuntimeSettings config) {
            super(context, config);

        }

        @Override
        public boolean isReady() {
            return interstitial != null && interstitial.isAdReady();
        }

        @Override
        public void showAd() {
            // If no load was started there is nothing to show, so the failure goes through
            // reportFailure with its own error code.
            if(interstitial != null) {
                interstitial.show(getActivity());
            } else {
                reportFailure(AdError2.of(1000014));
            }
        }

        @Override
        public void releaseResources() {

        }

        @Override
        public void onAdShown2() {
            String placementId = adConfig.getPlacementId();
            // A null or empty placement id fails here, before any SDK object exists, so
            // interstitial stays null and isReady stays false.
            if(TextUtils.isEmpty(placementId)) {
                notifyFailure(AdError2.of(1000009));
                return;
            }
            interstitial = new ATInterstitial(getActivity(), placementId);
            // The listener field is initialized while the adapter is being constructed, so it is
            // already set when doExecute reaches this call.
            interstitial.setAdListener(listener);
            interstitial.load();
        }

        @Override
        public String getAdSpaceId() {
            if(showAdInfo == null) {
                return "";
            }
            return showAdInfo.getNetworkPlacementId();
        }

        @Override
        public int getAdType() {
            if(showAdInfo == null) {
                return -1;
            }
            // The firm id and network name of the shown ad are passed to KeywordClassifier to
            // choose the type.
            return KeywordClassifier.resolveType(showAdInfo.getNetworkFirmId(),
                    showAdInfo.getNetworkName());
        }

        public final ATInterstitialListener listener = new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                ATInterstitial nativeAds = interstitial;

                // interstitial is non-null here because the listener is attached only after that
                // field is assigned.
                ATAdStatusInfo adStatusInfo = nativeAds.checkAdStatus();
                ATAdInfo atTopAdInfo = adStatusInfo.getATTopAdInfo();

                // eCPM is reported scaled by 100
                double ecpm_ = 0;
                if (atTopAdInfo != null) {
                    // For example an eCPM of 1.25 becomes 125.0; when there is no top ad info, 0
                    // is sent instead.
                    ecpm_ = atTopAdInfo.getEcpm() * 100D;
                }
                onWin(1, ecpm_);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {

                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's full error info is appended to the failure message.
                notifyFailure(AdError2.of(1000008)
                        .withMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getFullErrorInfo()));
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + atAdInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks and closes are forwarded to the base class without reading the ad info,
                // which is only logged.
                notifyClicked();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + atAdInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                handleClose();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entity + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entity + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Playback errors use reportFailure rather than notifyFailure, and the message
                // carries the SDK error code and description.
                reportFailure(
                        AdError2.of(1000012)
                                .withMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getCode()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getDesc()));
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entity + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Stored before notifySuccess so that getAdSpaceId and getAdType read this ad's
                // data.
                showAdInfo = entity;

                ATAdInfo finalShowAdInfo = showAdInfo;
                // Uses the same scaling as onWin, so an eCPM of 2.5 is reported as 250.0.
                notifySuccess(finalShowAdInfo, 1, finalShowAdInfo.getEcpm() * 100.0);
            }
        };

    }
}
