/*
 * Loads one banner ad for a slot and passes either a banner or an error to the caller's
 * BannerAdListener. A preloading banner request is built and sent, and on success only the first
 * returned ad is used. Ads marked as download actions are fetched again through a QiClient chosen
 * by the ad's native state and wrapped in a NativeBannerView, and the outcome and elapsed time of
 * that load are reported to TrackEventReporter. All other ads are rendered directly as a
 * BannerView. Failures reach bannerAdListener.onError as a numeric code and a message.
 */
package com.norvabex.sspsdk.banner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.unionsdk.QiClient;
import com.norvabex.unionsdk.QiClientFactory;
import com.norvabex.unionsdk.QiNativeAd;
import com.norvabex.unionsdk.QiSlot;

import java.util.List;

import adtype.AdTypeResolver;
import app.ad.model.AdType;
import ad.order.AdOrderInfo;
import ad.order.AdSlotGroup;
import app.adrequest.AdLoadCallback;
import app.adrequest.AdRequestBuilder;
import app.ad.track.TrackEventReporter;
import ssp.util.AdLogger;
import ssp.util.SspUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BannerAdLoader {
    /**
     * Results come back through bannerAdListener from the request callback; for download-action
     * ads they come only after a second, nested QiClient load finishes.
     */
    public static void loadBannerAd(final Context context,
                                    final QyAdSlot slot,
                                    final IQYNative.BannerAdListener bannerAdListener) {

        // The singleton builder is given the banner type, preload on and the slot, and load()
        // starts the request; the callback below is the only way results get back to the caller.
        AdRequestBuilder.getInstance().adType(AdType.BANNER)
                .setPreload(true)
                .setSlot(slot)
                .setCallback(new AdLoadCallback() {
                    @Override
                    public void onError(int errCode, @NonNull String errMsg) {
                        // If the listener throws inside onError, the exception is logged here
                        // instead of propagating back into the request code.
                        try {
                            bannerAdListener.onError(errCode, errMsg);
                        } catch (Throwable tx) {
                            AdLogger.error("ssp_Banner", "onError: ", tx);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull AdSlotGroup adSlotGroup) {
                        try {
                            List<AdOrderInfo> adList = adSlotGroup.getAds();
                            // A null or empty ad list counts as a failure: code 5 is reported and
                            // no view is built.
                            if (null == adList || adList.size() <= 0) {

                                String info = "has empty ad.";
                                bannerAdListener.onError(5, info);
                                return;
                            }

                            // Only the first ad is used, and any further entries in the group are
                            // ignored.
                            final AdOrderInfo adOrderInfo = adList.get(0);
                            if (adOrderInfo.isDownloadAction()) {
                                // This time is taken before the QiClient load so both load
                                // callbacks can report the elapsed milliseconds, for example 850
                                // when the reply arrives 850 ms later.
                                final long requestTime = System.currentTimeMillis();
                                QiClient qiClient = QiClientFactory.getQiClient(adOrderInfo.getNativeState(), context);
                                // Requests exactly one native ad, using the ad's own code id, a
                                // type resolved from the slot code id and the ad's code id, and
                                // the creative adm string as the token.
                                qiClient.loadAd(new QiSlot.Builder().codeId(adOrderInfo.getAdnCodeId())
                                                .count(1)
                                                .adType(AdTypeResolver.getInstance().resolveAdType(slot.getCodeId(), adOrderInfo.getAdnCodeId(), 2))
                                                .token(adOrderInfo.getCreativeAdm())
                                                .build(),
                                        new QiClient.NativeAdListener() {
                                            public void onError(int errorCode, String msg) {
                                                // The native state, error code and message are
                                                // combined into one string, which is logged and
                                                // passed to the caller with code 12; the raw msg and
                                                // errorCode go into the load report with success set
                                                // to false.
                                                String errorMsg = SspUtils.formatErrorInfo(adOrderInfo.getNativeState(), errorCode, msg);
                                                AdLogger.error("ssp_Banner", "loadTemplateAd(): error, adId:" + adOrderInfo.getIndex() + ";" + errorMsg,
                                                        null);
                                                bannerAdListener.onError(12, errorMsg);
                                                TrackEventReporter.getInstance().reportAdLoad(adOrderInfo,
                                                        (System.currentTimeMillis() - requestTime), msg, errorCode, false);
                                            }

                                            public void onNativeAdLoad(List<QiNativeAd> nativeAdList) {
                                                AdOrderInfo adData = adOrderInfo;
                                                int index = adData.getIndex();
                                                // Only the first native ad is wrapped; the
                                                // NativeBannerView constructor registers the
                                                // banner's views with it.
                                                if (null != nativeAdList && nativeAdList.size() > 0) {
                                                    BannerView bannerView = new NativeBannerView(context, adOrderInfo, nativeAdList.get(0),
                                                            slot);
                                                    // A null view means the BannerView constructor
                                                    // returned early, for example on an empty video url,
                                                    // so the caller gets code 4; the load report below
                                                    // is still sent with success true.
                                                    if (bannerView.getBannerView() != null) {
                                                        bannerAdListener.onBannerAdLoad(bannerView);
                                                    } else {
                                                        bannerAdListener.onError(4,
                                                                "create ad view error.");
                                                    }
                                                    TrackEventReporter.getInstance().reportAdLoad(adOrderInfo,
                                                            (System.currentTimeMillis() - requestTime), "", 0, true);
                                                } else {
                                                    // A null or empty list from the native side becomes
                                                    // code 12 with a formatted -999 message, and no load
                                                    // report is sent in this branch.
                                                    bannerAdListener.onError(12,
                                                            SspUtils.formatErrorInfo(adOrderInfo.getNativeState(), -999, "adn callback list is empty."));
                                                }
                                            }
                                        });
                            } else {
                                // Non-download ads need no second load, so the view is built
                                // directly from the order info and checked the same way.
                                BannerView bannerView = new BannerView(context, adOrderInfo, slot);
                                if (bannerView.getBannerView() != null) {
                                    bannerAdListener.onBannerAdLoad(bannerView);
                                } else {
                                    bannerAdListener.onError(4, "create ad view error.");
                                }
                            }

                        } catch (Exception e) {
                            // Any exception thrown synchronously while building the result,
                            // including one from the listener calls above, is logged and turned
                            // into code 2 carrying the exception message.
                            AdLogger.error("ssp_Banner", "getBannerAd onSuccess: ", e);
                            bannerAdListener.onError(2, e.getMessage());
                        }
                    }
                })
                .build()
                .load();
    }

}
