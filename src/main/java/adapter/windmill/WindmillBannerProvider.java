/*
 * Builds and loads a WindMill banner for the mediation layer. doExecute wraps the request
 * parameters in LimitSettings, creates a WindmillBannerAd, sets the caller's listener and starts
 * loading. The set-then-load order matters because load can report an error synchronously when the
 * placement is empty. The ad creates a WMBannerView whose listener turns SDK events into report
 * calls. Each show or auto-refresh stores the latest AdInfo, and getAdSpaceId and getAdType read
 * that AdInfo, so they return fallbacks until the first impression.
 */
package adapter.windmill;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ads.loader.AdListener;
import app.bridge.AdError2;
import app.settings.LimitSettings;
import app.util.AppLogger;

import com.prisavia.mediation.core.ad.BannerAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.banner.WMBannerAdListener;
import com.velrilio.sdk.banner.WMBannerAdRequest;
import com.velrilio.sdk.banner.WMBannerView;
import com.velrilio.sdk.models.AdInfo;

import java.util.Map;

import oaid.task.OnceOnlyHandler;

/**
 * Each doExecute call creates a fresh banner adapter; nothing is shared between requests.
 */
public final class WindmillBannerProvider extends OnceOnlyHandler {

    @Override
    public void doExecute(Context context, Map<String, Object> requestParams, AdListener listener) {
        WindmillBannerAd windmillAdapter = new WindmillBannerAd(context, new LimitSettings(requestParams));
        windmillAdapter.setCallback(listener);
        windmillAdapter.load();
    }

    /**
     * Banner adapter whose view is created in load and whose impression data arrives through
     * adListener2.
     */
    public static final class WindmillBannerAd extends BannerAd {

        public static final String TAG = TextDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Stays null until load runs with a non-empty placement.
         */
        public WMBannerView bannerView;
        /**
         * Null until the first onAdShown or onAdAutoRefreshed, and replaced on every refresh.
         */
        public AdInfo adInfo;

        public WindmillBannerAd(Context context, LimitSettings settings) {
            super(context, settings);
        }

        @Override
        public boolean isReady() {
            // Returns false before load, and after load returns early because the placement is
            // empty.
            return bannerView != null && bannerView.isReady();
        }

        @Override
        public void load() {
            // The placement comes from the inherited adConfig name. An empty name reports error
            // 1000009 and returns before any view is created.
            final String placement = adConfig.getName();
            if (TextUtils.isEmpty(placement)) {
                reportLoadError(AdError2.fromCode(1000009));
                return;
            }
            bannerView = new WMBannerView(getActivity());
            bannerView.setAutoAnimation(true);
            // The listener is attached before loadAd so that load callbacks have a receiver.
            bannerView.setAdListener(adListener2);

            // Requests the placement, passing an empty string and null for the other two
            // arguments.
            final WMBannerAdRequest adRequest = new WMBannerAdRequest(placement, "", null);
            bannerView.loadAd(adRequest);
        }

        @Override
        public String getAdSpaceId() {
            // Returns an empty string until an impression sets adInfo.
            return WindmillAdInfoUtil.getPlacementId(adInfo);
        }

        @Override
        public int getAdType() {
            // Returns -1 until an impression sets adInfo.
            return WindmillAdInfoUtil.getNetworkType(adInfo);
        }

        @Override
        public void releaseResources() {
            // The null check covers release before load or after an early return from load.
            if (bannerView != null) {
                bannerView.destroy();
            }
        }

        @Override
        public View createView() {
            // Returns null if load never created the view.
            return bannerView;
        }

        public final WMBannerAdListener adListener2 = new WMBannerAdListener() {
            @Override
            public void onAdLoadSuccess(String placementId) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + placementId + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // Reports load success with fixed values -1 and 0; the real currency and eCPM are
                // reported later, when the ad is shown.
                reportLoadSuccess(-1, 0);
            }

            @Override
            public void onAdLoadError(WindMillError error, String placementId) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + error + TextDecoder.decode(new byte[]{}, new byte[]{}) + placementId + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // Wraps the SDK error text under code 1000008.
                reportLoadError(AdError2.create(1000008, error.toString()));
            }

            @Override
            public void onAdShown(AdInfo info) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + info + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // adInfo is stored before reporting, so getAdSpaceId and getAdType already
                // describe this impression.
                adInfo = info;
                reportAdSuccess(info, WindmillAdInfoUtil.getCurrencyType(info), WindmillAdInfoUtil.getEcpm(info));
            }

            @Override
            public void onAdClicked(AdInfo info) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + info + TextDecoder.decode(new byte[]{}, new byte[]{}));
                reportAdClick();
            }

            @Override
            public void onAdClosed(AdInfo info) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + info + TextDecoder.decode(new byte[]{}, new byte[]{}));
                reportAdClosed();
            }

            @Override
            public void onAdAutoRefreshed(AdInfo info) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + info + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // Each refresh replaces adInfo and reports again, so every refreshed creative
                // produces its own revenue report.
                adInfo = info;
                reportAdSuccess(info, WindmillAdInfoUtil.getCurrencyType(info), WindmillAdInfoUtil.getEcpm(info));
            }

            @Override
            public void onAdAutoRefreshFail(WindMillError error, String placementId) {
                // A refresh failure is only logged. Nothing is reported, and adInfo keeps the last
                // shown value.
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + error + TextDecoder.decode(new byte[]{}, new byte[]{}) + placementId + TextDecoder.decode(new byte[]{}, new byte[]{}));
            }

        };

    }

}
