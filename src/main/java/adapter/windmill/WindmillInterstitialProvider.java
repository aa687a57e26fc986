/*
 * Builds, loads and shows a WindMill interstitial for the mediation layer. doExecute wraps the
 * request parameters in RuntimeSettings, creates a WindmillInterstitialAd, sets the caller's
 * listener and calls load, which can fail synchronously on an empty placement. load creates the
 * WMInterstitialAd with its listener; showAd must come after that, or it reports a play error.
 * When playback starts, the listener stores the AdInfo and reports revenue, and getAdSpaceId and
 * getAdType read that stored value.
 */
package adapter.windmill;

import android.content.Context;
import android.text.TextUtils;

import app.ads.loader.AdListener;
import app.bridge.AdError2;
import app.settings.RuntimeSettings;
import app.util.AppLogger;

import com.prisavia.mediation.core.ad.InterstitialAdAdapter;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.interstitial.WMInterstitialAd;
import com.velrilio.sdk.interstitial.WMInterstitialAdListener;
import com.velrilio.sdk.interstitial.WMInterstitialAdRequest;
import com.velrilio.sdk.models.AdInfo;

import java.util.Map;

import oaid.task.OnceOnlyHandler;

/**
 * Each doExecute call creates a fresh interstitial adapter; nothing is shared between requests.
 */
public final class WindmillInterstitialProvider extends OnceOnlyHandler {

    @Override
    public void doExecute(Context context, Map<String, Object> requestParams, AdListener listener) {
        final WindmillInterstitialAd windmillAdapter = new WindmillInterstitialAd(context, new RuntimeSettings(requestParams));
        windmillAdapter.setCallback(listener);
        windmillAdapter.load();
    }

    /**
     * Interstitial adapter whose SDK ad object is created in load and whose impression data
     * arrives through adListener3.
     */
    public static final class WindmillInterstitialAd extends InterstitialAdAdapter {

        public static final String TAG = TextDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Stays null until load runs with a non-empty placement.
         */
        public WMInterstitialAd interstitialAd;
        /**
         * Null until onInterstitialAdPlayStart fires.
         */
        public AdInfo adInfo;

        public WindmillInterstitialAd(Context context, RuntimeSettings settings) {
            super(context, settings);
        }

        @Override
        public boolean isReady() {
            // Returns false before load, and after load returns early because the placement is
            // empty.
            return interstitialAd != null && interstitialAd.isReady();
        }

        @Override
        public void showAd() {
            // Calling show before a successful load setup reports play error 1000014 instead of
            // throwing.
            if (interstitialAd == null) {
                reportPlayError(AdError2.fromCode(1000014));
                return;
            }

            // Shows on the current activity, passing null as the second argument.
            interstitialAd.show(getActivity(), null);
        }

        @Override
        public void load() {
            final String placement = adConfig.getName();
            // An empty placement name reports error 1000009 and leaves interstitialAd null.
            if (TextUtils.isEmpty(placement)) {
                reportLoadError(AdError2.fromCode(1000009));
                return;
            }

            // Requests the placement, passing an empty string and null for the other two
            // arguments.
            final WMInterstitialAdRequest adRequest = new WMInterstitialAdRequest(placement, "", null);
            interstitialAd = new WMInterstitialAd(getActivity(), adRequest);
            // The listener is set before loadAd so that load callbacks have a receiver.
            interstitialAd.setInterstitialAdListener(adListener3);
            interstitialAd.loadAd();
        }

        @Override
        public String getAdSpaceId() {
            // Returns an empty string until playback start sets adInfo.
            return WindmillAdInfoUtil.getPlacementId(adInfo);
        }

        @Override
        public int getAdType() {
            // Returns -1 until playback start sets adInfo.
            return WindmillAdInfoUtil.getNetworkType(adInfo);
        }

        @Override
        public void releaseResources() {
            // The null check covers release before load or after an early return from load.
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
        }

        public final WMInterstitialAdListener adListener3 = new WMInterstitialAdListener() {

            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + placementId + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // Reports load success with fixed values -1 and 0; the real currency and eCPM are
                // reported when playback starts.
                reportLoadSuccess(-1, 0);
            }

            @Override
            public void onInterstitialAdLoadError(WindMillError error, String placementId) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + error + TextDecoder.decode(new byte[]{}, new byte[]{}) + placementId + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // Wraps the SDK load error text under code 1000008.
                reportLoadError(AdError2.create(1000008, error.toString()));
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo info) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + info + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // adInfo is stored before reporting, so getAdSpaceId and getAdType already
                // describe this impression.
                adInfo = info;
                reportAdSuccess(info, WindmillAdInfoUtil.getCurrencyType(info), WindmillAdInfoUtil.getEcpm(info));
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo info) {
                // Playback end is only logged; closing is reported separately in
                // onInterstitialAdClosed.
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + info + TextDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError error, String placementId) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + error + TextDecoder.decode(new byte[]{}, new byte[]{}) + placementId + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // Playback failures go through reportPlayError under code 1000012, which keeps
                // them apart from load errors reported under 1000008.
                reportPlayError(AdError2.create(1000012, error.toString()));
            }

            @Override
            public void onInterstitialAdClicked(AdInfo info) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + info + TextDecoder.decode(new byte[]{}, new byte[]{}));
                reportAdClick();
            }

            @Override
            public void onInterstitialAdClosed(AdInfo info) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + info + TextDecoder.decode(new byte[]{}, new byte[]{}));
                reportAdClosed();
            }

        };

    }

}
