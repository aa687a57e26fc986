/*
 * Connects a splash ad SDK to the app's ad flow. doExecute builds a WindmillSplashAd from the
 * options, attaches the AdListener and calls onAdShown2, which only requests the ad;
 * renderContainer later shows it inside a ViewGroup the caller supplies. SDK events come back
 * through splashListener, which turns each event into a base-class notification for a click, a
 * failure, a load, a presentation or a close. The adInfo field is set only on presentation, so
 * getAdType and getAdSpaceId are given a null adInfo before that.
 */
package adapter.windmill;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.ads.loader.AdListener;
import app.bridge.AdError2;
import app.settings.DisplayMetrics2;
import app.util.AppLogger;

import com.prisavia.mediation.core.ad.ContainerAdBase;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.splash.IWMSplashEyeAd;
import com.velrilio.sdk.splash.WMSplashAd;
import com.velrilio.sdk.splash.WMSplashAdListener;
import com.velrilio.sdk.splash.WMSplashAdRequest;

import java.util.Map;

import oaid.task.OnceOnlyHandler;

public final class WindmillSplashProvider extends OnceOnlyHandler
{
    @Override
    public void doExecute(Context context, Map<String, Object> options, AdListener handler)
    {
        WindmillSplashAd ad = new WindmillSplashAd(context, new DisplayMetrics2(options));
        // The callback is set before loading because onAdShown2 can notify a failure at once when
        // the placement name is empty.
        ad.setCallback(handler);
        ad.onAdShown2();
    }

    public static final class WindmillSplashAd extends ContainerAdBase
    {
        public static final String placementKey = TextDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Created in onAdShown2 and then used by renderContainer, isReady and releaseResources; it
         * stays null until loading starts.
         */
        public WMSplashAd splashAd;
        /**
         * Stays null until the splash is presented, and the getters below pass it to
         * WindmillAdInfoUtil as it is.
         */
        public AdInfo adInfo;

        public final WMSplashAdListener splashListener = new WMSplashAdListener()
        {
            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                final String TAG = TextDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.debug(TAG, TextDecoder.decode(new byte[]{}, new byte[]{}) + adInfo
                        + TextDecoder.decode(new byte[]{}, new byte[]{}));
                onAdClick();
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String s) {
                final String TAG = TextDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.debug(TAG, TextDecoder.decode(new byte[]{}, new byte[]{}) + windMillError
                        + TextDecoder.decode(new byte[]{}, new byte[]{}) + s
                        + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure carries code 1000008, with the SDK error's text as the message.
                notifyFailure(AdError2.withMessage(1000008, windMillError.toString()));

            }

            @Override
            public void onSplashAdSuccessLoad(String s) {
                String TAG = TextDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.debug(TAG, TextDecoder.decode(new byte[]{}, new byte[]{}) + s
                        + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // A load reports a win with the fixed arguments -1 and 0.0; the source and ecpm
                // from the AdInfo are passed only when the ad is presented.
                onWin(-1, 0.0);
            }

            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                String TAG = TextDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.debug(TAG, TextDecoder.decode(new byte[]{}, new byte[]{}) + adInfo
                        + TextDecoder.decode(new byte[]{}, new byte[]{}));
                WindmillSplashAd.this.adInfo = adInfo;
                // adInfo is stored before notifying, so any later call to getAdType or
                // getAdSpaceId sees the presented ad's data.
                notifySuccess(adInfo, WindmillAdInfoUtil.getAdSource(adInfo), WindmillAdInfoUtil.getEcpm(adInfo));
            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd splashEyeAd) {
                String TAG = TextDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.debug(TAG, TextDecoder.decode(new byte[]{}, new byte[]{}) + adInfo
                        + TextDecoder.decode(new byte[]{}, new byte[]{}) + splashEyeAd
                        + TextDecoder.decode(new byte[]{}, new byte[]{}));
                onDestroyAd();
            }
        };

        public WindmillSplashAd(Context context, DisplayMetrics2 adConfig)
        {
            super(context, adConfig);
        }

        @Override
        public void releaseResources()
        {
            // The null check covers a release that happens before loading started, or after an
            // empty placement name stopped onAdShown2 early.
            if (splashAd != null)
                splashAd.destroy();
        }

        @Override
        public int getAdType()
        {
            return WindmillAdInfoUtil.getNetworkType(adInfo);
        }

        @Override
        public String getAdSpaceId()
        {
            return WindmillAdInfoUtil.getPlacementId(adInfo);
        }

        @Override
        public boolean isReady()
        {
            // Returns false before loading starts; after that, readiness comes from the SDK
            // object.
            return splashAd != null && splashAd.isReady();
        }

        @Override
        public void onAdShown2()
        {
            // The placement id is the config name; a null or empty name fails with code 1000009,
            // and no SDK object is created.
            String placementId = adConfig.getName();
            if (TextUtils.isEmpty(placementId))
            {
                notifyFailure(AdError2.fromCode(1000009));
                return;
            }

            // the ad is only loaded here and shown later in renderContainer
            WMSplashAdRequest adRequest = new WMSplashAdRequest(placementId, "", null);
            adRequest.setDisableAutoHideAd(true);
            // splashListener is the listener passed to the SDK here, so the SDK's events for this
            // load arrive in splashListener.
            splashAd = new WMSplashAd(getActivity(), adRequest, splashListener);
            splashAd.loadAdOnly();
        }

        @Override
        public void renderContainer(final ViewGroup container)
        {

            // A render that comes before onAdShown2 has created the SDK object reports code
            // 1000014 instead of showing anything.
            if (splashAd == null)
            {
                reportFailure(AdError2.fromCode(1000014));
                return;
            }

            // Readiness is not checked here, so a caller that needs it should ask isReady first.
            splashAd.showAd(container);


        }
    }
}
