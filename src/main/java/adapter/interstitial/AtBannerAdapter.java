/*
 * Loads a banner ad through the SDK's ATBannerView and reports its lifecycle to the mediation
 * layer. doExecute wraps the config map in LimitSettings, builds a BannerImpl, attaches the
 * AdListener and starts loading through onAdShown2. onAdShown2 sizes the banner from the screen
 * width, installs bannerListener and calls loadAd. The listener callbacks then set loaded and
 * adInfo, which isReady, getAdSpaceId and getAdType read. Prices are passed on as ecpm times 100.
 */
package adapter.interstitial;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.prisavia.mediation.core.ad.DialogAdAdapter;

import java.util.HashMap;
import java.util.Map;

import app.ads.loader.AdListener;
import app.bridge.AdError2;
import app.settings.LimitSettings;
import app.util.AppLogger;
import app.util.KeywordClassifier;
import app.util.ScreenUtils;
import decoding.StringDecoder;
import oaid.task.OnceOnlyHandler;

public final class AtBannerAdapter extends OnceOnlyHandler {

    @Override
    public void doExecute(Context activity, Map<String, Object> config, AdListener params) {
        BannerImpl ad = new BannerImpl(activity, new LimitSettings(config));
        // The listener is attached before loading starts because onAdShown2 can report a failure
        // before it returns.
        ad.setCallback(params);
        ad.onAdShown2();
    }

    public static final class BannerImpl extends DialogAdAdapter {
        public static final String tag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public ATBannerView bannerView;
        public ATAdInfo adInfo;
        public boolean loaded;

        public BannerImpl(Context context, LimitSettings adConfig) {
            super(context, adConfig);
        }

        @Override
        public boolean isReady() {
            // Both conditions are needed: the view exists once loading starts, but loaded is set
            // only by onBannerLoaded and is never cleared here.
            return bannerView != null && loaded;
        }

        @Override
        public void onAdShown2() {
            String unit = adConfig.getName();
            // A null or empty placement fails at once with code 1000009 and no view is created, so
            // bannerView stays null and isReady stays false.
            if (TextUtils.isEmpty(unit)) {
                notifyFailure(AdError2.of(1000009));
                return;
            }
            int w = ScreenUtils.getRealScreenWidth();
            // The screen width goes through getMaxBatch to give the banner width, and width/6.4
            // truncated to int goes through getMinInterval for the height; for a width of 1080
            // that is 168.75, so 168.
            int maxW = adConfig.getMaxBatch(w);
            // 高度按宽度的 1/6.4 计算
            int maxH = adConfig.getMinInterval((int) (maxW / 6.4f));
            bannerView = new ATBannerView(getActivity());
            bannerView.setPlacementId(unit);
            Map<String, Object> localExtra = new HashMap<>();
            // Width and height reach the SDK as local extras before loadAd is called.
            localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), maxW);
            localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), maxH);
            bannerView.setLocalExtra(localExtra);

            // The listener is set before loadAd so that no load callback is missed.
            bannerView.setBannerAdListener(bannerListener);
            bannerView.loadAd();
        }

        @Override
        public void releaseResources() {

        }

        @Override
        public String getAdSpaceId() {
            // adInfo stays null until onBannerShow runs, so earlier calls get an empty id.
            if (adInfo == null) {
                return "";
            }
            return adInfo.getNetworkPlacementId();
        }

        @Override
        public int getAdType() {
            // -1 marks that no shown ad is known yet; otherwise the type comes from the network id
            // and name.
            if (adInfo == null) {
                return -1;
            }
            return KeywordClassifier.resolveType(adInfo.getNetworkFirmId(), adInfo.getNetworkName());
        }

        @Override
        public View createView() {
            // This is null if onAdShown2 has not run or stopped on an empty placement.
            return bannerView;
        }

        public final ATBannerListener bannerListener = new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loaded = true;
                // 使用最高 ecpm 作为初始上报
                ATAdInfo top = bannerView.checkAdStatus().getATTopAdInfo();
                // 千次收入乘以 100 上报
                double ecpm = top != null ? top.getEcpm() * 100 : 0;
                // When the SDK has no top ad info the price is 0; an ecpm of 1.5 is reported as
                // 150.
                onWin(1, ecpm);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's full error text is appended to a failure with code 1000008.
                notifyFailure(AdError2.of(1000008).withMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getFullErrorInfo()));
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entity + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Storing the shown ad lets getAdSpaceId and getAdType return real values from
                // here on.
                adInfo = entity;
                onAdSuccess(entity, 1, entity.getEcpm() * 100);
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entity + StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyClicked();
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entity + StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyClose();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                // Auto-refresh events are only logged; loaded and adInfo keep their earlier
                // values.
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entity + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }
}
