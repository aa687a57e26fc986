/*
 * Loads and plays a Pangle full-screen video ad through the mediation interstitial adapter
 * contract. doExecute wraps the incoming map in settings, builds a FullScreenAd, attaches the
 * listener and starts loading at once. Loading requests the ad by slot id with orientation and
 * mute and volume settings; the load callback stores the ad and hooks up the interaction listener,
 * and the cache callback also sets the cached flag and reports a win with the ad's eCPM. isReady,
 * showAd and the eCPM getters all read the stored ad and flag, and interaction callbacks pass
 * show, click and close events to the base class.
 */
package adapter.pangle.fullscreen;

import android.content.Context;
import android.text.TextUtils;

import app.bridge.AdError2;
import codec.LogFormatter;
import decoding.StringDecoder;
import com.prisavia.mediation.core.ad.InterstitialAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

import ecpm.EcpmUtil;
import app.ads.loader.AdListener;
import app.settings.RuntimeSettings;
import oaid.task.OnceOnlyHandler;
import app.util.AppLogger;
import app.util.KeywordClassifier;

/**
 * 加载并展示穿山甲全屏视频广告
 */
public final class PangleFullScreenAdapter extends OnceOnlyHandler {
    @Override
    public void doExecute(Context context, Map<String, Object> map, AdListener listener) {
        final FullScreenAd ad = new FullScreenAd(context, new RuntimeSettings(map));
        // The listener is attached before loading starts, because onAdShown2 can report a failure
        // synchronously when the slot id is empty.
        ad.setCallback(listener);
        ad.onAdShown2();
    }


    public static final class FullScreenAd extends InterstitialAdAdapter {


        public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Null until a load or cache callback stores it; showAd, getAdSpaceId and getAdType check
         * it before use.
         */
        public TTFullScreenVideoAd fullScreenVideoAd;

        public FullScreenAd(Context context, RuntimeSettings settings) {
            super(context, settings);
        }


        @Override
        public boolean isReady() {
            // Read into a local once so the null check and the manager lookup use the same
            // reference.
            TTFullScreenVideoAd ad = fullScreenVideoAd;
            // An ad that has loaded but not yet cached is reported as not ready; only the cache
            // callbacks set this flag.
            if (ad == null || !cached) {
                return false;
            }
            MediationBaseManager mediationManager = ad.getMediationManager();
            return mediationManager != null && mediationManager.isReady();
        }

        @Override
        public void showAd() {
            // Calling show before any ad has arrived reports error 1000014 instead of throwing.
            if (this.fullScreenVideoAd == null) {
                reportFailure(AdError2.fromCode(1000014));
            } else {
                this.fullScreenVideoAd.showFullScreenVideoAd(getActivity());
            }
        }

        @Override
        public void onAdShown2() {
            // The configured name is used as the Pangle code id for the request.
            final String slotId = adConfig.getName();
            // 无效广告位
            if (TextUtils.isEmpty(slotId)) {
                notifyFailure(AdError2.fromCode(1000009));
                return;
            }

            final int orientation = adConfig.getOrientation();
            final boolean muted = adConfig.isMuted();
            final float volume = adConfig.getVolume();

            final TTAdNative adManager = TTAdSdk.getAdManager().createAdNative(getActivity());
            // Orientation 1 is passed through and every other value becomes 2, so 0 or 3 both
            // request 2; bid notification is turned on in the mediation slot.
            final AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(slotId)
                    .setOrientation(orientation == 1 ? 1 : 2)
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setMuted(muted).setVolume(volume)
                            .setBidNotify(true)
                            .build())
                    .build();

            // Results arrive later through these callbacks, so the request itself returns nothing.
            adManager.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            LogFormatter.append(new byte[]{}, new byte[]{}, new StringBuilder(), code)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    // The failure reported to the caller is code 1000008, with the SDK's numeric
                    // code and message joined into its text.
                    notifyFailure(AdError2.fromCode(1000008).withMessage(
                            LogFormatter.append(new byte[]{}, new byte[]{}, new StringBuilder(), code)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message).toString()));
                }

                @Override
                public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            ad +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The interaction listener is attached as soon as the ad loads, so events are
                    // routed even if the one-argument cache callback never fires.
                    fullScreenVideoAd = ad;
                    ad.setFullScreenVideoAdInteractionListener(interactionListener);
                }

                @Override
                public void onFullScreenVideoCached() {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // This variant only sets the flag; it stores no ad and reports no win.
                    cached = true;
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            ad +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Replaces the stored ad with the cached instance and attaches the same
                    // listener again.
                    fullScreenVideoAd = ad;
                    cached = true;
                    ad.setFullScreenVideoAdInteractionListener(interactionListener);
                    final double ecpm = EcpmUtil.fromAd(ad);
                    // The win is reported only from this callback, with the eCPM read from the
                    // cached ad.
                    onWin(1, ecpm);
                }
            });
        }

        @Override
        public void releaseResources() {

        }

        @Override
        public String getAdSpaceId() {
            // Returns an empty string before an ad is stored; otherwise the slot id from the
            // showing eCPM info.
            return fullScreenVideoAd == null ? "" : fullScreenVideoAd.getMediationManager().getShowEcpm().getSlotId();
        }

        @Override
        public int getAdType() {
            // -1 means no ad is stored yet.
            if (fullScreenVideoAd == null) return -1;
            MediationAdEcpmInfo showEcpm = fullScreenVideoAd.getMediationManager().getShowEcpm();
            // The type code is derived from both the SDK name and the custom SDK name of the
            // showing eCPM info.
            return KeywordClassifier.keywordCode(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
        }


        /**
         * Shared by both cache callbacks and isReady.
         */
        public boolean cached;
        /**
         * One listener instance is reused for every ad stored by the load or cache callbacks.
         */
        public final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM is read from the mediation manager at show time, not taken from the
                // value passed to onWin.
                reportShowEvent(fullScreenVideoAd, 1, EcpmUtil.fromManager(fullScreenVideoAd.getMediationManager()));
            }

            @Override
            public void onAdVideoBarClick() {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyClick();
            }

            @Override
            public void onAdClose() {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Close handling is handed to the base class.
                handleClose();
            }

            @Override
            public void onVideoComplete() {
                // Completion and skip are only logged; neither is reported to the listener.
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            @Override
            public void onSkippedVideo() {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


        };

    }
}
