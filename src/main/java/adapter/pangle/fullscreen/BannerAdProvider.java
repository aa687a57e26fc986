/*
 * Loads one express banner through the ByteDance ad SDK and exposes it to the mediation core as a
 * BannerAd. doExecute creates an ExpressBannerAd from the call arguments, attaches the listener
 * and calls onAdShown2. onAdShown2 builds the slot and requests the banner, then attaches an
 * interaction listener to the first loaded ad and renders it. Load and render outcomes go out
 * through notifyFailure, notifyClick, reportShow and reportPrice. The expressAd and rendered
 * fields are shared between these callbacks and the getters, so isReady, createView and the id and
 * type getters only give real answers after a load and a successful render.
 */
package adapter.pangle.fullscreen;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ads.ecpm.EcpmUtil;
import app.ads.loader.AdListener;
import app.ads.task.BannerTask;
import app.bridge.AdError2;
import app.settings.LimitSettings;
import app.text.LogFormatter;
import decoding.StringDecoder;
import app.util.AppLogger;
import app.util.KeywordClassifier;
import app.util.ScreenUtils;
import com.prisavia.mediation.core.ad.BannerAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.List;
import java.util.Map;

/**
 * Task entry point run by the banner task framework; every execution creates its own nested
 * ExpressBannerAd, which holds all the ad state.
 */
public final class BannerAdProvider extends BannerTask {

    /**
     * Holds one loaded banner; its fields start empty and are filled by the SDK callbacks
     * registered in onAdShown2.
     */
    public static final class ExpressBannerAd extends BannerAd {
        public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Set to the first ad from the load result; it stays null until a load delivers a non-null
         * entry, and the getters rely on that through their null checks.
         */
        public TTNativeExpressAd expressAd;
        /**
         * Set only in onRenderSuccess and read by isReady.
         */
        public boolean rendered;

        public ExpressBannerAd(
                Context context,
                LimitSettings limitSettings) {
            super(context, limitSettings);
        }

        @Override
        public void releaseResources() {
            // There is nothing to destroy if no banner was loaded, or if the first list entry was
            // null.
            if (expressAd != null) {
                expressAd.destroy();
            }
        }

        @Override
        public void onAdShown2() {
            // The configured name serves as the SDK code id; without it no request is made, and
            // failure is reported immediately and synchronously, before any SDK call.
            String id = adConfig.getName();
            if (TextUtils.isEmpty(id)) {
                notifyFailure(AdError2.of(1000009));
                return;
            }

            // The real screen width is passed to getMaxBatch and 0 to getMinInterval; the pixel
            // values they return feed both accepted sizes below.
            int width =
                    adConfig.getMaxBatch(ScreenUtils.getRealScreenWidth());
            int height = adConfig.getMinInterval(0);

            // The express view size goes to the SDK in dp, while the image size keeps the pixel
            // values; the int cast drops any fraction, so a result of 359.7 becomes 359.
            int adWidth = (int) ScreenUtils.pxToDp(width);
            int adHeight = (int) ScreenUtils.pxToDp(height);

            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(id)
                    .setExpressViewAcceptedSize(adWidth, adHeight)
                    .setImageAcceptedSize(width, height);

            AdSlot slot = builder.build();

            // The loader is created from getActivity, not from the Context passed to the
            // constructor.
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
            adNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringBuilder logBuilder = new StringBuilder();
                    AppLogger.error(tag, LogFormatter.append(new byte[]{}, new byte[]{}, logBuilder, code)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    // Load errors use code 1000008 and carry the SDK code and message in the text;
                    // the empty-list and null-entry cases below use the same code.
                    AdError2 error = AdError2.of(1000008);
                    StringBuilder messageBuilder = new StringBuilder();
                    notifyFailure(error.withMessage(LogFormatter.append(new byte[]{}, new byte[]{}, messageBuilder, code)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message).toString()));
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + list
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // An empty or null list is treated as a load failure, so the caller is not
                    // left waiting.
                    if (list == null || list.isEmpty()) {
                        AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        notifyFailure(AdError2.of(1000008).withMessage(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        return;
                    }

                    // Only the first ad is used and any others are ignored; because the field is
                    // assigned before the null check, a null entry leaves expressAd null and the
                    // getters keep their not-loaded answers.
                    expressAd = list.get(0);
                    if (expressAd == null) {
                        notifyFailure(AdError2.of(1000008).withMessage(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        return;
                    }

                    // This listener is attached before render() is called at the end of this
                    // callback, so it is in place when the render outcome arrives.
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd
                            .ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringBuilder logBuilder = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(view);
                            AppLogger.debug(tag, LogFormatter.append(new byte[]{}, new byte[]{}, logBuilder, type)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            notifyClick();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringBuilder logBuilder = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(view);
                            AppLogger.debug(tag, LogFormatter.append(new byte[]{}, new byte[]{}, logBuilder, type)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            // A show reports the eCPM read from the mediation manager, whereas
                            // render success reports a price taken from the ad itself.
                            reportShow(expressAd,
                                    1,
                                    EcpmUtil.ecpmFromManager(expressAd.getMediationManager()));
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringBuilder logBuilder = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(view)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(msg);
                            AppLogger.error(tag, LogFormatter.append(new byte[]{}, new byte[]{}, logBuilder, code)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            // Render failures get their own code, 1000010, distinct from the load
                            // failure code.
                            AdError2 error = AdError2.of(1000010);
                            StringBuilder messageBuilder = new StringBuilder();
                            notifyFailure(error.withMessage(LogFormatter.append(new byte[]{}, new byte[]{}, messageBuilder, code)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(msg).toString()));
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + view
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + height
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Setting rendered here is the only way isReady can return true; it
                            // still also needs a ready mediation manager.
                            rendered = true;

                            double ecpm = EcpmUtil.ecpmFromAd(expressAd);
                            reportPrice(1, ecpm);
                        }
                    });

                    // The render outcome comes back through onRenderSuccess or onRenderFail on the
                    // listener set above.
                    expressAd.render();
                }
            });
        }

        @Override
        public String getAdSpaceId() {
            // Before a banner is loaded, the slot id is an empty string rather than null.
            if (expressAd == null) {
                return "";
            }

            return expressAd.getMediationManager().getShowEcpm().getSlotId();
        }

        @Override
        public int getAdType() {
            // -1 stands for no ad yet; otherwise the SDK name and custom SDK name from the shown
            // eCPM info are turned into a code by KeywordClassifier.
            if (expressAd == null) {
                return -1;
            }

            MediationAdEcpmInfo ecpm = expressAd.getMediationManager().getShowEcpm();
            return KeywordClassifier.keywordCode(ecpm.getSdkName(), ecpm.getCustomSdkName());
        }

        // Ready only once the banner has rendered and the mediation manager reports ready.
        @Override
        public boolean isReady() {
            if (expressAd == null) {
                return false;
            }

            if (!rendered) {
                return false;
            }

            // The manager may be null, so it is checked before its readiness is asked.
            MediationBaseManager manager = expressAd.getMediationManager();
            return manager != null && manager.isReady();
        }

        @Override
        public View createView() {
            // Returns null until a banner has been loaded.
            if (expressAd == null) {
                return null;
            }

            return expressAd.getExpressAdView();
        }
    }

    @Override
    public void doExecute(
            Context activity,
            Map<String, Object> arguments,
            AdListener listener) {
        // LimitSettings is built from this call's raw arguments map, so every execution gets a
        // fresh ad with its own settings.
        ExpressBannerAd ad = new ExpressBannerAd(activity,
                new LimitSettings(arguments));
        // The callback is set before onAdShown2, which may call notifyFailure synchronously when
        // the code id is empty.
        ad.setCallback(listener);
        ad.onAdShown2();
    }
}
