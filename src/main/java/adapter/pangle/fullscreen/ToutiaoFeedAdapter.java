/*
 * Requests one feed ad from the Pangle TTAdSdk, renders it as an express view and reports each
 * stage to the mediation callbacks inherited from ViewAdAdapter. doExecute wraps the extras in
 * NetworkSettings, builds a FeedAd, attaches the listener and calls onAdShown2, which sends the
 * load request. A successful load stores the first ad in feedAd and passes the load-time eCPM to
 * startRender, which registers the render listener and starts rendering. Render success sets
 * renderSuccess and adView, the state that isReady and createView read, so both report nothing
 * useful until that callback has run.
 */
package adapter.pangle.fullscreen;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prisavia.mediation.core.ad.ViewAdAdapter;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;
import java.util.Map;

import app.ads.loader.AdListener;
import app.bridge.AdError2;
import app.settings.NetworkSettings;
import app.util.AppLogger;
import app.util.KeywordClassifier;
import app.util.ScreenUtils;
import oaid.task.OnceOnlyHandler;
import ecpm.EcpmUtil;
import codec.LogFormatter;
import decoding.StringDecoder;

public final class ToutiaoFeedAdapter extends OnceOnlyHandler {
    @Override
    public void doExecute(Context context, Map<String, Object> extras, AdListener listener) {
        // The callback is set before onAdShown2 runs, since onAdShown2 can report a failure
        // straight away, before any SDK call, when the slot id is empty.
        FeedAd adapter = new FeedAd(context, new NetworkSettings(extras));
        adapter.setCallback(listener);
        adapter.onAdShown2();
    }

    /**
     * Holds one feed ad across its load, render and show stages; feedAd, adView and renderSuccess
     * are written from SDK callbacks and read by the mediation-facing getters.
     */
    public static final class FeedAd extends ViewAdAdapter {
        public static final String platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Set from the first element of the load result and left null if the load fails or returns
         * nothing, which is what the getters below check first.
         */
        public TTFeedAd feedAd;
        /**
         * Express view taken from the ad only once rendering succeeds; null before then.
         */
        public View adView;
        /**
         * Turns true only in onRenderSuccess and is never reset, so a failed render leaves isReady
         * returning false.
         */
        public boolean renderSuccess;

        public FeedAd(Context context, NetworkSettings setting) {
            super(context, setting);
        }

        @Override
        public void onAdShown2() {
            // The slot id comes from adConfig.getName(); a null or empty value, both caught by
            // TextUtils.isEmpty, fails with code 1000009 and no request is made.
            String sid = adConfig.getName();
            if (TextUtils.isEmpty(sid)) {
                notifyFailure(AdError2.fromCode(1000009));
                return;
            }
            // isActive decides whether the video auto-plays muted in the VideoOption below.
            boolean muted = adConfig.isActive();
            // The requested width comes from getMaxRetries given the screen width in pixels, and
            // the height from getBatchSize given 0.
            int requestWidth = adConfig.getMaxRetries(ScreenUtils.getScreenWidth());
            int requestHeight = adConfig.getBatchSize(0);

            TTAdNative loader = TTAdSdk.getAdManager().createAdNative(getActivity());
            // The express size is given in dp and the image size in pixels from the same two
            // values; the float from pxToDp is cast down, so 360.7 becomes 360. Only one ad is
            // asked for, which is why the load callback reads only index 0. The mediation slot
            // carries four extra objects keyed by StringDecoder results: the video options, a
            // download-confirm request parameter, a boolean false and a no-confirm download
            // policy.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(sid)
                    .setExpressViewAcceptedSize((int) ScreenUtils.pxToDp(requestWidth),
                            (int) ScreenUtils.pxToDp(requestHeight))
                    .setImageAcceptedSize(requestWidth, requestHeight)
                    .setAdCount(1)
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setExtraObject(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}),
                                    new VideoOption.Builder()
                                            .setAutoPlayMuted(muted)
                                            .setAutoPlayPolicy(1)
                                            .build())
                            .setExtraObject(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}),
                                    new RequestParameters.Builder()
                                            .downloadAppConfirmPolicy(3)
                                            .build())
                            .setExtraObject(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}),
                                    false)
                            .setExtraObject(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}),
                                    DownAPPConfirmPolicy.NOConfirm)
                            .build())
                    .build();
            // Load results arrive asynchronously through this listener; every failure path in it
            // reports code 1000008.
            loader.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    // The SDK's code and message are logged, then folded into the message of the
                    // 1000008 failure so the caller sees the SDK's reason.
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            LogFormatter.append(new byte[]{}, new byte[]{}, new StringBuilder(), code)
                                    .append(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}))
                                    .append(message)
                                    .append(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}))
                                    .toString());

                    notifyFailure(AdError2.fromCode(1000008)
                            .withMessage(LogFormatter.append(new byte[]{}, new byte[]{}, new StringBuilder(), code)
                                    .append(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}))
                                    .append(message)
                                    .toString()));
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{})
                                    + ads
                                    + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                    // A null or empty list is treated as a load failure rather than indexed,
                    // because get(0) on an empty list would throw.
                    if (ads == null || ads.isEmpty()) {
                        notifyFailure(AdError2.fromCode(1000008)
                                .withMessage(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})));
                        return;
                    }
                    // Only the first ad is used, matching setAdCount(1); the element itself can
                    // still be null, so it is checked before use.
                    feedAd = ads.get(0);
                    if (feedAd == null) {
                        notifyFailure(AdError2.fromCode(1000008)
                                .withMessage(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})));
                        return;
                    }
                    // The eCPM is read at load time and carried into startRender, where the render
                    // listener captures it for notifyRenderSuccess.
                    double ecpm = EcpmUtil.ecpmOf(feedAd);
                    startRender(ecpm);
                }
            });
        }

        /**
         * Needs feedAd to be set and reports 1000010 when it is not; the listener is attached
         * before render() so the render callbacks are delivered to it.
         */
        public final void startRender(double ecpm) {
            if (feedAd == null) {
                notifyFailure(AdError2.fromCode(1000010)
                        .withMessage(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})));
                return;
            }

            feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onAdClick() {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                    // Clicks are forwarded to the mediation callback with no state change.
                    notifyAdClick();
                }

                @Override
                public void onAdShow() {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                    // Unlike notifyRenderSuccess, the show report uses the eCPM taken from the
                    // mediation manager at show time, passed with the ad and a count of 1.
                    notifyAdShow(feedAd, 1, EcpmUtil.showEcpmOf(feedAd.getMediationManager()));
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // A render failure is logged with the view and message, then reported as
                    // 1000010 carrying the SDK code and message; renderSuccess stays false, so
                    // isReady keeps returning false.
                    StringBuilder builder = new StringBuilder()
                            .append(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}))
                            .append(view)
                            .append(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}))
                            .append(msg);
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            LogFormatter.append(new byte[]{}, new byte[]{}, builder, code)
                                    .append(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}))
                                    .toString());
                    notifyFailure(AdError2.fromCode(1000010)
                            .withMessage(LogFormatter.append(new byte[]{}, new byte[]{}, new StringBuilder(), code)
                                    .append(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}))
                                    .append(msg)
                                    .toString()));
                }

                @Override
                public void onRenderSuccess(View view, float width, float height, boolean allow) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{})
                                    + view
                                    + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{})
                                    + width
                                    + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{})
                                    + height
                                    + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{})
                                    + allow
                                    + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                    // The flag and view are stored before notifyRenderSuccess, so anything
                    // reacting to that notice already finds isReady able to pass and createView
                    // returning the rendered view.
                    renderSuccess = true;
                    adView = feedAd.getAdView();
                    // Reports the eCPM captured from startRender's parameter, i.e. the load-time
                    // value, with a count of 1.
                    notifyRenderSuccess(1, ecpm);
                }
            });
            feedAd.render();
        }

        @Override
        public boolean isReady() {
            // Ready only after a successful render and when the mediation manager exists and
            // reports ready itself; a loaded but unrendered ad gives false.
            if (feedAd != null && renderSuccess) {
                MediationBaseManager manager = feedAd.getMediationManager();
                return manager != null && manager.isReady();
            }
            return false;
        }

        @Override
        public String getAdSpaceId() {
            // Without a loaded ad the id is an empty string; otherwise it is the slot id from the
            // manager's show eCPM info.
            if (feedAd == null) return "";
            return feedAd.getMediationManager().getShowEcpm().getSlotId();
        }

        @Override
        public int getAdType() {
            // -1 marks no loaded ad; otherwise the SDK name and custom SDK name from the show eCPM
            // info are mapped to a code by KeywordClassifier.
            if (feedAd == null) return -1;
            MediationAdEcpmInfo data = feedAd.getMediationManager().getShowEcpm();
            return KeywordClassifier.keywordCode(data.getSdkName(), data.getCustomSdkName());
        }

        @Override
        public View createView() {
            // Returns null until onRenderSuccess stores the view, the same point at which
            // renderSuccess turns true.
            return adView;
        }

        @Override
        public void releaseResources() {

        }
    }
}
