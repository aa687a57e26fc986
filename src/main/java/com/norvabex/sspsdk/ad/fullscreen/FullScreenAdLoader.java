/*
 * Loads a full-screen ad from an external ad network client and reports the outcome to a callback
 * and to load tracking. Loading starts in the constructor: it picks a client for the ad's native
 * state, builds a one-ad slot, and requests a template or regular ad by type. Regular results wrap
 * the first ad directly, while native results go through a second load in NativeFullScreenAdImpl
 * before the callback hears of them.
 */
package com.norvabex.sspsdk.ad.fullscreen;

import android.content.Context;
import android.os.SystemClock;

import com.norvabex.sspsdk.IQyFullScreenAd;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.unionsdk.QiAd;
import com.norvabex.unionsdk.QiClient;
import com.norvabex.unionsdk.QiClientFactory;
import com.norvabex.unionsdk.QiNativeAd;
import com.norvabex.unionsdk.QiSlot;

import ad.order.AdOrderInfo;
import app.ad.track.TrackEventReporter;
import ssp.util.AdLogger;
import ssp.util.SspUtils;

import java.util.List;

public class FullScreenAdLoader implements QiClient.AdListener, QiClient.NativeAdListener {
    public final FullScreenAdListener<IQyFullScreenAd> callback;
    public final AdOrderInfo adData;
    public final Context context;
    public final QyAdSlot slot;

    /**
     * Set as the object is built, so reported load times run from construction to each callback.
     */
    public final Long startTimeMillis = SystemClock.elapsedRealtime();

    public FullScreenAdLoader(int adType, AdOrderInfo adOrderInfo,
                              QyAdSlot slot, Context context,
                              FullScreenAdListener<IQyFullScreenAd> callback) {
        this.callback = callback;
        this.adData = adOrderInfo;
        this.context = context;
        this.slot = slot;

        QiClient qiClient;
        try {
            qiClient = QiClientFactory.getQiClient(adOrderInfo.getNativeState(), context);
        } catch (Throwable e) {
            // If no client can be made for the ad's native state, the error is reported with code
            // -999 and no request is sent.
            onLoadError(-999, "adn type not support!");
            return;
        }

        QiSlot adSlot = new QiSlot.Builder()
                .codeId(adOrderInfo.getAdnCodeId()).count(1)
                .adType(adType)
                .token(adOrderInfo.getCreativeAdm())
                .build();

        // Type 6 renders a template view; other types load a regular ad from the SDK.
        if (6 == adType) {
            qiClient.loadTemplateAd(adSlot, this);
        } else {
            qiClient.loadAd(adSlot, this);
        }
    }

    @Override
    public void onLoadError(int errCode, String message) {
        String fullMsg = SspUtils.formatErrorInfo(adData.getNativeState(), errCode, message);
        AdLogger.error("ssp_full_screen", "loadTemplateAd(): error, adId:"
                + adData.getIndex() + ";" + fullMsg, null);

        // The callback gets code 12 with the formatted message, while the tracker gets the raw
        // message and code, marked as failed.
        callback.onError(12, fullMsg);
        TrackEventReporter.getInstance().reportAdLoad(
                adData, SystemClock.elapsedRealtime() - startTimeMillis, message, errCode, false);
    }

    @Override
    public void onAdLoad(List<QiAd> qiAd) {
        adData.getIndex();
        // Only the first ad in the list is used; an empty list throws IndexOutOfBoundsException.
        callback.onSuccess(new FullScreenAdImpl(adData, qiAd.get(0)));
        TrackEventReporter.getInstance().reportAdLoad(
                adData, SystemClock.elapsedRealtime() - startTimeMillis, "", 0, true);
    }

    @Override
    public void onNativeAdLoad(List<QiNativeAd> list) {
        adData.getIndex();
        QiNativeAd qiNativeAd = list.get(0);
        NativeVideoAd videoAd = new NativeVideoAd(adData, qiNativeAd);

        NativeFullScreenAdImpl nativeFullScreen =
                new NativeFullScreenAdImpl(adData, slot,
                        qiNativeAd, context, videoAd);
        // Success is passed on only after the native ad's own load completes; its failures reach
        // the callback as code 13.
        nativeFullScreen.load(new FullScreenAdListener() {
            @Override
            public void onSuccess(Object o) {
                Boolean success = (Boolean) o;
                callback.onSuccess(nativeFullScreen);
            }

            @Override
            public void onError(int errCode, String message) {
                String fullMsg = SspUtils.formatErrorInfo(adData.getNativeState(),
                        errCode, message);
                callback.onError(13, fullMsg);
            }
        });

        // Load tracking runs after load() returns, with success true, whatever the nested load
        // later reports.
        TrackEventReporter.getInstance().reportAdLoad(
                adData, SystemClock.elapsedRealtime() - startTimeMillis, "", 0, true);
    }
}
