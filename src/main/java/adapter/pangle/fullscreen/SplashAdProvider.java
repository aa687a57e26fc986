/*
 * Loads and shows a Pangle splash ad through the GroMore mediation layer. doExecute wraps the
 * config map in a DisplayMetrics2, hands the caller's listener to a new SplashLoader and starts
 * the load. startLoad reads the static network credentials and builds the ad slot, then asks the
 * SDK for a splash ad. Load success stores the ad. Render success also marks it ready and reports
 * its eCPM, and either failure goes to notifyFailure. The host then calls renderContainer to show
 * the ad in a view, and the shared splash listener forwards click, close and show events to the
 * base class.
 */
package adapter.pangle.fullscreen;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.prisavia.mediation.core.ad.ContainerAdBase;
import com.prisavia.mediation.gromore.GromoreInit;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

import adutil.EcpmUtil;
import adutil.ErrorFormatter;
import app.bridge.AdError2;
import app.ads.loader.AdListener;
import app.settings.DisplayMetrics2;
import oaid.task.OnceOnlyHandler;
import text.LogFormatter;
import decoding.StringDecoder;
import app.util.AppLogger;
import app.util.KeywordClassifier;

public final class SplashAdProvider extends OnceOnlyHandler {

    /**
     * Shared by every loader. startLoad copies these four values when it begins, so they must be
     * set before a load starts, and later changes affect only later loads.
     */
    public static int adnId;
    public static String appId;
    public static String appKey;
    public static String adSecret;

    @Override
    public void doExecute(Context context, Map<String,Object> configMap, AdListener callback) {
        // The DisplayMetrics2 gives startLoad the slot id (getName) and the accepted image width
        // and height.
        SplashLoader use = new SplashLoader(context, new DisplayMetrics2(configMap));
        use.setCallback(callback);
        use.startLoad();
    }


    public static final class SplashLoader extends ContainerAdBase {

        public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        /** Splash ad instance */
        private CSJSplashAd splashAd;

        /** Set once the splash ad has rendered */
        private boolean adReady;

        /**
         * One listener instance is attached to the ad on both load success and render success, so
         * every ad event goes to this loader's notify methods whichever callback stored the ad.
         */
        private final CSJSplashAd.SplashAdListener splashAdListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClick(final CSJSplashAd splashAd) {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                SplashLoader.this.notifyClicked();
            }

            @Override
            public void onSplashAdClose(final CSJSplashAd splashAd, final int closeType) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(splashAd);
                AppLogger.debug(tag,
                        LogFormatter.append(new byte[]{}, new byte[]{}, builder, closeType)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
                SplashLoader.this.notifyClosed();
            }

            @Override
            public void onSplashAdShow(final CSJSplashAd splashAd) {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM is read again from the mediation manager at show time, not reused from
                // the value reported at render time.
                double ecpm = EcpmUtil.getManagerEcpm(splashAd.getMediationManager());
                SplashLoader.this.notifyShown(splashAd, 1, ecpm);
            }
        };


        public SplashLoader(Context context, DisplayMetrics2 adConfig) {
            super(context, adConfig);
        }

        @Override
        public boolean isReady() {
            // Ready needs three things: a stored ad, a finished render (adReady) and a mediation
            // manager that itself reports ready. After load success alone, adReady is still false,
            // so this returns false.
            MediationBaseManager manager = splashAd != null && adReady ? splashAd.getMediationManager() : null;
            return manager != null && manager.isReady();
        }

        @Override
        public void startLoad() {
            final String slotId = adConfig.getName();
            // A null or empty slot id fails at once, before any SDK object is created, so none of
            // the load callbacks will fire.
            if (TextUtils.isEmpty(slotId)) {
                notifyFailure(AdError2.of(1000009));
                return;
            }
            // Snapshot of the shared statics, so one load uses a consistent set even if another
            // thread changes them.
            final int adnId = SplashAdProvider.adnId;
            final String appId = SplashAdProvider.appId;
            final String appKey = SplashAdProvider.appKey;
            final String adSecret = SplashAdProvider.adSecret;

            MediationAdSlot.Builder slotBuilder = new MediationAdSlot.Builder()
                    .setBidNotify(true);
            // A network-specific request info is added only with a real network id and a non-empty
            // appId and adSecret. appKey is not checked and is passed as is. With adnId = -1, the
            // slot carries only the bid-notify flag.
            if (adnId != -1 && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(adSecret)) {
                MediationSplashRequestInfo info =
                        new MediationSplashRequestInfo(GromoreInit.getGromoreAdnName(adnId), slotId, appId, appKey) {
                        };
                slotBuilder.setMediationSplashRequestInfo(info);
            }
            MediationAdSlot slot = slotBuilder.build();

            // The configured width and height become the accepted image size for the ad.
            final int adWidth = adConfig.getWidth();
            final int adHeight = adConfig.getHeight();
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(slotId)
                    .setMediationAdSlot(slot)
                    .setImageAcceptedSize(adWidth, adHeight)
                    .build();

            final TTAdNative adLoader = TTAdSdk.getAdManager().createAdNative(getActivity());
            // Passed to loadSplashAd as the load timeout.
            final int fetchTimeout = 10000;
            // The SDK reports load first and then render. Either stage can fail separately, and
            // each failure reports its own error code together with the SDK code and message.
            adLoader.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashLoadFail(final CSJAdError adError) {
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + ErrorFormatter.format(adError)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SplashLoader.this.notifyFailure(
                                   AdError2.of(1000008)
                                   .withMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getCode()
                                   + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getMsg()));
                }

                @Override
                public void onSplashLoadSuccess(final CSJSplashAd splashAd) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stored ad already allows renderContainer to show it, but isReady stays
                    // false until render success sets adReady.
                    SplashLoader.this.splashAd = splashAd;
                    splashAd.setSplashAdListener(SplashLoader.this.splashAdListener);
                }

                @Override
                public void onSplashRenderFail(final CSJSplashAd splashAd, final CSJAdError adError) {
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + ErrorFormatter.format(adError)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SplashLoader.this.notifyFailure(
                                     AdError2.of(1000010)
                                     .withMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getCode()
                                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getMsg()));
                }

                @Override
                public void onSplashRenderSuccess(final CSJSplashAd splashAd) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Store the rendered instance, mark it ready and report its eCPM. This is the
                    // point where the loader becomes usable for isReady.
                    SplashLoader.this.splashAd = splashAd;
                    SplashLoader.this.adReady = true;
                    splashAd.setSplashAdListener(SplashLoader.this.splashAdListener);
                    // This render-time eCPM comes from EcpmUtil.getEcpm on the ad itself. The show
                    // callback uses the mediation manager instead.
                    double ecpm = EcpmUtil.getEcpm(splashAd);
                    SplashLoader.this.reportEcpm(1, ecpm);
                }
            }, fetchTimeout);
        }

        @Override
        public String getAdSpaceId() {
            // Before any load callback has stored an ad, the space id is the empty string.
            if (splashAd == null) {
                return "";
            }
            // The slot id comes from the eCPM info of the ad the mediation manager picked to show.
            MediationAdEcpmInfo ecpm = splashAd.getMediationManager().getShowEcpm();
            return ecpm.getSlotId();
        }

        @Override
        public int getAdType() {
            // With no stored ad the type is -1. Otherwise it is derived from the SDK name and
            // custom SDK name of the shown ad.
            if (splashAd == null) {
                return -1;
            }
            MediationAdEcpmInfo ecpm = splashAd.getMediationManager().getShowEcpm();
            return KeywordClassifier.keywordCode(ecpm.getSdkName(), ecpm.getCustomSdkName());
        }

        @Override
        public void renderContainer(ViewGroup view) {
            // The ad is checked before the view, so if both are missing only the missing-ad error
            // is reported.
            if (splashAd == null) {
                reportFailure(AdError2.of(1000014));
                return;
            }
            if (view == null) {
                reportFailure(AdError2.of(1000013));
                return;
            }
            // Showing puts the splash view into the given container. From then on, show, click and
            // close events arrive through splashAdListener.
            splashAd.showSplashView(view);
        }

        @Override
        public void releaseResources() {}

    }
}
