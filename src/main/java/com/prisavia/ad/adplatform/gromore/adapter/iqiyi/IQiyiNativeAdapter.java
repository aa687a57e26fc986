/*
 * Loads native or express banner ads from the network SDK for a mediation custom native slot, and
 * wraps each result in an adapter ad object for the mediation layer. load gets the SDK client, the
 * requested ad count and the network slot id on the calling thread, then posts doLoadAd to the
 * main thread. doLoadAd takes the native path when isNativeAd() holds and the banner path when
 * isExpressRender() holds. Each listener ends in callLoadSuccess or callLoadFail; when neither
 * mode holds, no request is sent.
 */
package com.prisavia.ad.adplatform.gromore.adapter.iqiyi;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyBanner;
import com.norvabex.sspsdk.IQyNativeAd;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyBannerStyle;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.AppLogger;
import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiNativeAdapter extends MediationCustomNativeLoader {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These are the styles that randomBannerStyle can return, so an express request can use any
     * entry in this array.
     */
    private static final QyBannerStyle[] BANNER_STYLES = new QyBannerStyle[]{QyBannerStyle.QYBANNER_FULL,
            QyBannerStyle.QYBANNER_TITLEIN, QyBannerStyle.QYBANNER_TITLEBELOW, QyBannerStyle.QYBANNER_TITLEABOVE, QyBannerStyle.QYBANNER_TITLEBUTTON};

    private QyAdSlot buildExpressAdSlot(String codeid) {
        return QyAdSlot.newQyBannerAdSlot()
                .codeId(codeid)
                .bannerStyle(randomBannerStyle())
                .build();
    }

    private QyAdSlot buildNativeAdSlot(String codeid, int adCount) {
        return QyAdSlot.newQyNativeAdSlot()
                .codeId(codeid)
                .adType(2)
                .adCount(adCount)
                .build();
    }

    /**
     * The native path requests adCount ads, while the banner path ignores adCount and yields at
     * most one ad.
     */
    private void doLoadAd(int adCount, IQYNative iqyNative, String codeId) {
        if (isNativeAd()) {
            iqyNative.loadNativeAd(buildNativeAdSlot(codeId, adCount), new IQYNative.QYNativeAdListener() {
                @Override
                public void onNativeAdLoad(List<IQyNativeAd> list) {
                    // A null or empty list is reported as a failure with code -1, so the mediation
                    // layer is never sent a success with no ads.
                    if (list == null || list.isEmpty()) {
                        callLoadFail(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    // Each network ad becomes one IQiyiCustomNativeAd in the same order, and the
                    // list is sized to the response up front.
                    ArrayList mediationNativeAds = new ArrayList<>(list.size());
                    for (IQyNativeAd ad : list) {
                        mediationNativeAds.add(new IQiyiCustomNativeAd(ad));
                    }
                    callLoadSuccess(mediationNativeAds);
                }

                @Override
                public void onError(int i, String s) {
                    callLoadFail(i, s);
                }
            });
        } else if (isExpressRender()) {
            iqyNative.loadBannerAd(buildExpressAdSlot(codeId), new IQYNative.BannerAdListener() {
                @Override
                public void onBannerAdLoad(IQyBanner iQyBanner) {
                    // A null banner is treated like an empty native response: failure with code
                    // -1.
                    if (iQyBanner == null) {
                        callLoadFail(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    // The banner slot carries no count, so a success here is always a
                    // single-element list.
                    callLoadSuccess(Collections.singletonList(new IQiyiCustomExpressNativeAd(iQyBanner)));
                }

                @Override
                public void onError(int i, String s) {
                    callLoadFail(i, s);
                }
            });
        }
    }

    private QyBannerStyle randomBannerStyle() {
        // Math.random() is below 1, so the index stays within 0 to length-1; for example 0.73 * 5
        // = 3.65 truncates to 3, giving QYBANNER_TITLEABOVE.
        int index = (int) (Math.random() * BANNER_STYLES.length);
        return BANNER_STYLES[index];
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        QyClient adClient = QySdk.getAdClient();
        // Without an SDK client no native object can be created, so the load fails with -1 before
        // the context is used.
        if (adClient == null) {
            AppLogger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callLoadFail(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // These values are read on the calling thread and captured by the lambda, so the
        // main-thread request does not touch adSlot or the config.
        int adCount = adSlot.getAdCount();
        IQYNative qyNative = adClient.createAdNative(context);
        String adnNetworkSlotId = mediationCustomServiceConfig.getADNNetworkSlotId();
        ThreadExecutor.getInstance().runOnMainThread(() -> {
            doLoadAd(adCount, qyNative, adnNetworkSlotId);
        });
    }
}
