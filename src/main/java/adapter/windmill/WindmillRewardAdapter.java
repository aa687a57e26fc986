/*
 * Loads and shows rewarded video ads from the com.velrilio SDK for a mediation layer. When
 * executed, the adapter wraps the extra map in session settings, builds a WindmillRewardAd,
 * attaches the caller's listener, and starts a load at once. The wrapper creates the SDK ad for
 * the placement id from its config. A single listener field turns SDK callbacks into base-class
 * lifecycle calls: load result, show report, play end, click, reward and close. The AdInfo saved
 * at play start backs getAdSpaceId and getAdType, and releaseResources destroys the SDK ad.
 */
package adapter.windmill;

import android.content.Context;
import android.text.TextUtils;

import app.bridge.AdError2;
import app.ads.loader.AdListener;
import app.settings.SessionSettings;
import oaid.task.OnceOnlyHandler;
import app.util.AppLogger;
import com.prisavia.mediation.core.ad.ViewAdBase;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.reward.WMRewardAd;
import com.velrilio.sdk.reward.WMRewardAdListener;
import com.velrilio.sdk.reward.WMRewardAdRequest;
import com.velrilio.sdk.reward.WMRewardInfo;

import java.util.Map;

public final class WindmillRewardAdapter extends OnceOnlyHandler {

    @Override
    public void doExecute(Context context, Map<String, Object> extra, AdListener listener) {
        WindmillRewardAd ad = new WindmillRewardAd(context, new SessionSettings(extra));
        // The callback is attached before the load starts, so load results can reach the listener.
        ad.setCallback(listener);
        ad.onAdShown2();
    }

    public static final class WindmillRewardAd extends ViewAdBase {

        public static final String TAG = TextDecoder.decode(new byte[]{}, new byte[]{});
        public WMRewardAd rewardAd;
        /**
         * Stays null until onVideoAdPlayStart stores it, so placement and network lookups made
         * before playback pass null to WindmillAdInfoUtil.
         */
        public AdInfo adInfo;

        public WindmillRewardAd(Context context, SessionSettings sessionSettings) {
            super(context, sessionSettings);
        }

        @Override
        public boolean isReady() {
            // Returns false before any load has created the SDK ad, after releaseResources, and
            // while the SDK reports the ad as not yet loaded.
            return rewardAd != null && rewardAd.isReady();
        }

        @Override
        public void showAd() {
            if (rewardAd == null) {
                // This branch is taken when no load ran, the placement id was empty, or resources
                // were released; the failure is reported through the base class instead of
                // throwing.
                playFailed(AdError2.createByCode(1000014));
            } else {
                rewardAd.show(getActivity(), null);
            }
        }

        // Starts loading a rewarded ad for the configured placement id.
        @Override
        public void onAdShown2() {
            String placementId = adConfig.getName();
            // A null or empty placement id fails the load without creating an SDK ad, so rewardAd
            // stays null and showAd later reports a play failure.
            if (TextUtils.isEmpty(placementId)) {
                loadFailed(AdError2.createByCode(1000009));
            } else {
                rewardAd = new WMRewardAd(getActivity(), new WMRewardAdRequest(placementId, "", null));
                // The listener is set before loadAd so no load callback is missed.
                rewardAd.setRewardedAdListener(listener);
                rewardAd.loadAd();
            }
        }

        @Override
        public String getAdSpaceId() {
            return WindmillAdInfoUtil.getPlacementId(adInfo);
        }

        @Override
        public int getAdType() {
            return WindmillAdInfoUtil.getNetworkType(adInfo);
        }

        @Override
        public void releaseResources() {
            if (rewardAd != null) {
                rewardAd.destroy();
                // Nulling the field makes isReady false and lets a repeated call do nothing.
                rewardAd = null;
            }
        }

        /**
         * One listener instance per wrapper; each callback logs and then forwards to the matching
         * base-class method.
         */
        public final WMRewardAdListener listener = new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String s) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + s + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // No price is known at load time, so -1 and 0.0 are reported here; the real
                // currency and eCPM are read from AdInfo at play start.
                loadSuccess(-1, 0.0);
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, String s) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + windMillError + TextDecoder.decode(new byte[]{}, new byte[]{}) + s + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK error text is kept in the AdError message, so callers see the SDK's own
                // reason.
                loadFailed(AdError2.create(1000008, windMillError.toString()));
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + adInfo + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // Stored before reportShow so that getAdSpaceId and getAdType describe the ad that
                // is actually playing.
                WindmillRewardAd.this.adInfo = adInfo;
                reportShow(adInfo, WindmillAdInfoUtil.getCurrencyType(adInfo), WindmillAdInfoUtil.getEcpm(adInfo));
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + adInfo + TextDecoder.decode(new byte[]{}, new byte[]{}));
                playEnd();
            }

            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String s) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + windMillError + TextDecoder.decode(new byte[]{}, new byte[]{}) + s + TextDecoder.decode(new byte[]{}, new byte[]{}));
                playFailed(AdError2.create(1000012, windMillError.toString()));
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + adInfo + TextDecoder.decode(new byte[]{}, new byte[]{}));
                clicked();
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + adInfo + TextDecoder.decode(new byte[]{}, new byte[]{}) + wmRewardInfo + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // The reward is forwarded from its own SDK callback, separate from playEnd.
                rewarded();
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}) + adInfo + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing does not release the SDK ad; releaseResources must still be called to
                // destroy it.
                closed();
            }
        };
    }
}
