/*
 * Loads and plays a rewarded video through the ad SDK's mediation layer, and reports the results
 * to a shared ad base class. doExecute wraps the config map in SessionSettings, builds a
 * RewardVideoLoader, attaches the caller's listener and starts the load. The load callbacks store
 * the returned ad. Once the ad is cached, the loader reports a win with its eCPM, polling on a
 * background thread if mediation is not yet ready. One interaction listener turns playback events
 * into base-class calls, and isReady, showAd, getShowSlotId and getAdnType all read the stored ad.
 */
package adapter.pangle.fullscreen;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.prisavia.mediation.core.ad.ViewAdBase;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

import app.ads.loader.AdListener;
import app.bridge.AdError2;
import app.settings.SessionSettings;
import app.util.AppLogger;
import app.util.KeywordClassifier;
import app.util.ThreadExecutor;
import oaid.task.OnceOnlyHandler;
import ecpm.EcpmUtil;
import text.LogFormatter;
import decoding.StringDecoder;

public final class RewardVideoAdapter extends OnceOnlyHandler {

    @Override
    public void doExecute(Context context, Map<String, Object> map,
                          AdListener adListener) {
        // onAdShown2 is what sends the load request here. It reads the ad id from getName and the
        // orientation from getSessionTimeout on these settings.
        RewardVideoLoader v = new RewardVideoLoader(context, new SessionSettings(map));
        // The listener is set before onAdShown2 runs, so it is already in place when the load
        // starts.
        v.setCallback(adListener);
        v.onAdShown2();
    }

    public static final class RewardVideoLoader extends ViewAdBase {

        public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Either load callback can set this field. Only a cached callback sets adLoaded, so the ad
         * can be non-null while adLoaded is still false.
         */
        public TTRewardVideoAd rewardVideoAd;
        public boolean adLoaded;

        public RewardVideoLoader(Context context, SessionSettings adConfig) {
            super(context, adConfig);
        }

        @Override
        public boolean isReady() {
            // All three checks must pass. For example, an ad delivered by onRewardVideoAdLoad but
            // not yet cached gives false here, because adLoaded is still false.
            if (rewardVideoAd != null && adLoaded) {
                MediationBaseManager mediationManager = rewardVideoAd.getMediationManager();
                return mediationManager != null && mediationManager.isReady();
            }
            return false;
        }

        @Override
        public void showAd() {
            // Without an ad, failure goes through reportFailure with 1000014 instead of an
            // exception. adLoaded is not checked, so an uncached ad can still be shown.
            if (rewardVideoAd == null) {
                reportFailure(AdError2.fromCode(1000014));
                return;
            }
            rewardVideoAd.showRewardVideoAd(getActivity());
        }

        @Override
        public void releaseResources() {
        }

        @Override
        public void onAdShown2() {
            String adId = adConfig.getName();
            // A null or empty id stops the load before any SDK call, with code 1000009.
            if (TextUtils.isEmpty(adId)) {
                notifyFailure(AdError2.fromCode(1000009));
                return;
            }
            // The setting maps to two orientations: 1 is passed as 1, and any other value (0, 2,
            // 7) becomes 2.
            int adOrientation = adConfig.getSessionTimeout();
            AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setOrientation(adOrientation == 1 ? 1 : 2)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                    .setBidNotify(true)
                    .build())
                .build();
            // The loader is built on the same activity that showAd later uses to play the ad.
            TTAdNative adLoader = TTAdSdk.getAdManager().createAdNative(getActivity());
            adLoader.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Load errors are logged, then reported through notifyFailure as code 1000008,
                    // with the SDK code and message added to the text.
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        LogFormatter.append(new byte[]{}, new byte[]{}, new StringBuilder(), code)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(message)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    notifyFailure(AdError2.fromCode(1000008).withMessage(
                        LogFormatter.append(new byte[]{}, new byte[]{}, new StringBuilder(), code)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(message)
                        .toString()));
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + ttRewardVideoAd
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The ad is stored and gets the listener, but adLoaded stays false, so isReady
                    // waits for a cached callback.
                    rewardVideoAd = ttRewardVideoAd;
                    ttRewardVideoAd.setRewardAdInteractionListener(interactionListener);
                }

                @Override
                public void onRewardVideoCached() {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // This variant only sets the flag. Only the overload that receives the ad
                    // reports a win.
                    adLoaded = true;
                }

                @Override
                public void onRewardVideoCached(final TTRewardVideoAd ttRewardVideoAd) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + ttRewardVideoAd
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The assignment and listener are repeated here, so the state is complete even
                    // if this is the only callback that delivers the ad.
                    rewardVideoAd = ttRewardVideoAd;
                    adLoaded = true;
                    ttRewardVideoAd.setRewardAdInteractionListener(interactionListener);
                    // The eCPM is read once, here, and captured for the background wait, so a
                    // later win uses this value.
                    final double ecpm = EcpmUtil.getEcpm(ttRewardVideoAd);
                    MediationBaseManager mediationManager = ttRewardVideoAd.getMediationManager();
                    // If mediation is ready at once, the win is reported on the callback thread.
                    // Otherwise the wait moves to ThreadExecutor so this callback is not blocked.
                    if (mediationManager.isReady()) {
                        onWin(1, ecpm);
                        return;
                    }
                    // Wait for the ad to be ready
                    ThreadExecutor.getInstance().execute(() -> waitForReady(ttRewardVideoAd, ecpm));
                }

                // The loop checks readiness and then sleeps one second. The break fires when count
                // reaches 31, so it waits at most about 31 seconds. onWin is called after the loop
                // whether or not the ad became ready. Interrupts are swallowed and the loop keeps
                // going.
                private void waitForReady(TTRewardVideoAd ttRewardVideoAd, double ecpm) {
                    int count = 0;
                    while (!ttRewardVideoAd.getMediationManager().isReady()) {
                        if (count++ > 30) {
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ignore) {
                        }
                    }
                    onWin(1, ecpm);
                }
            });
        }

        @Override
        public String getShowSlotId() {
            // The field is copied into a local once, so the null check and the lookup use the same
            // reference.
            TTRewardVideoAd ad = rewardVideoAd;
            if (ad == null) {
                return "";
            }
            // The slot id comes from the eCPM info of the ad being shown. The result is an empty
            // string when no ad is stored.
            return ad.getMediationManager().getShowEcpm().getSlotId();
        }

        @Override
        public int getAdnType() {
            TTRewardVideoAd ad = rewardVideoAd;
            if (ad == null) {
                return -1;
            }
            MediationAdEcpmInfo showEcpm = ad.getMediationManager().getShowEcpm();
            // KeywordClassifier turns the SDK name and custom SDK name into an int. The result is
            // -1 when no ad is stored.
            return KeywordClassifier.classify(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
        }

        /**
         * Both load callbacks attach this one instance. It reads rewardVideoAd from the loader,
         * not from the ad that fired the event.
         */
        public final TTRewardVideoAd.RewardAdInteractionListener interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Success carries the eCPM read from the mediation manager at show time, which can
                // differ from the value captured at cache time.
                onAdSuccess(rewardVideoAd, 1, EcpmUtil.getEcpmFromManager(rewardVideoAd.getMediationManager()));
            }

            @Override
            public void onAdVideoBarClick() {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click on the video bar calls startLoad on the base class.
                startLoad();
            }

            @Override
            public void onAdClose() {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // destroy
                destroy();
            }

            @Override
            public void onVideoComplete() {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The completion event is passed on to the base class.
                triggerVideoComplete();
            }

            @Override
            public void onVideoError() {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Playback errors use reportFailure, like showAd's no-ad path. Load-time errors
                // use notifyFailure.
                reportFailure(AdError2.fromCode(1000012));
            }

            @Override
            public void onRewardArrived(boolean verify, int type, Bundle extra) {
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(verify);
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        LogFormatter.append(new byte[]{}, new byte[]{}, builder, type)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(extra)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                // The reward is triggered only when verify is true. This callback and
                // onRewardVerify each call triggerRewardVerify on their own.
                if (verify) {
                    triggerRewardVerify();
                }
            }

            @Override
            public void onRewardVerify(boolean verify, int type, String label, int code, String message) {
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(verify);
                StringBuilder labelBuilder = LogFormatter.append(new byte[]{}, new byte[]{}, builder, type)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(label);
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        LogFormatter.append(new byte[]{}, new byte[]{}, labelBuilder, code)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(message)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                // As in onRewardArrived, a false verify is only logged and grants nothing.
                if (verify) {
                    triggerRewardVerify();
                }
            }

            @Override
            public void onSkippedVideo() {
                // Skipping is only logged and makes no base-class call.
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }
}
