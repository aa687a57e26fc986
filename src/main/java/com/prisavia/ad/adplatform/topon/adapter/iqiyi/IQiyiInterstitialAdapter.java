/*
 * Wraps an ad SDK's full-screen ad as a custom interstitial for the mediation framework, serving
 * both a plain load and a client-side bidding request. Both entry points first initialise the SDK
 * through the shared init manager. On success they run doLoadAd on the main thread, which reads
 * the slot id, creates a native loader and requests the ad with this object as listener. Results
 * go to the bidding listener when startBiddingRequest stored one, otherwise to the load listener.
 * The loaded ad is kept in a field that isAdReady, show and destory read, and this object also
 * receives its show, click, close and video-end callbacks.
 */
package com.prisavia.ad.adplatform.topon.adapter.iqiyi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyFullScreenAd;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;

import java.util.Map;
import java.util.UUID;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiInterstitialAdapter extends CustomInterstitialAdapter implements IQYNative.FullScreenAdListener,
        IQyFullScreenAd.AdInteractionListener {
    /**
     * Set only when onFullScreenAdLoad receives a non-null ad, and its presence alone is what
     * isAdReady reports.
     */
    private IQyFullScreenAd iQyFullScreenAd;
    private String slotId;
    /**
     * Non-null only after startBiddingRequest, and every result path checks it first to decide
     * between bidding and plain-load reporting.
     */
    private ATBiddingListener biddingListener;

    /**
     * Only the code id is set on the slot; no other request options are given.
     */
    private QyAdSlot buildAdSlot(String slotId) {
        return QyAdSlot.newQyAdSlot()
                .codeId(slotId)
                .build();
    }

    private void doLoadAd(Context context, Map<String, Object> serverExtra) {
        // The slot id is read from the server config on each load and kept so
        // getNetworkPlacementId can report it; a non-String value here would throw a
        // ClassCastException.
        slotId = (String) serverExtra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty slot id ends the load before the SDK is touched, and the failure goes to
        // whichever listener is active.
        if (TextUtils.isEmpty(slotId)) {
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{}, new byte[]{})), null);
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        // A null client is reported the same way as a missing slot id.
        QyClient client = QySdk.getAdClient();
        if (client == null) {
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{}, new byte[]{})), null);
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        IQYNative nativeAd = client.createAdNative(context);
        // The request is posted to the main thread, and this object later receives either
        // onFullScreenAdLoad or onError.
        ThreadExecutor.getInstance().runOnMainThread(() -> nativeAd.loadFullScreenAd(buildAdSlot(slotId), this));
    }

    @Override
    public void destory() {
        if (iQyFullScreenAd != null) {
            iQyFullScreenAd.destroy();
        }
    }

    @Override
    public String getNetworkName() {
        return IQiyiInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return IQiyiInitManager.getInstance().getNetworkVersion();
    }

    /**
     * This becomes true as soon as onFullScreenAdLoad has stored a non-null ad.
     */
    @Override
    public boolean isAdReady() {
        return iQyFullScreenAd != null;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        IQiyiInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onFail(String s) {
                // On the plain-load path an init failure passes the SDK's message on as the error
                // description.
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
                }
            }

            @Override
            public void onSuccess() {
                // The load runs on the main thread, and only after initialisation has succeeded.
                ThreadExecutor.getInstance().runOnMainThread(()->doLoadAd(context, serverExtra));
            }
        });
    }

    @Override
    public void onAdClick() {
        if (mImpressListener != null) {
            mImpressListener.onInterstitialAdClicked();
        }
        if (mImpressListener != null) {
            mImpressListener.onInterstitialAdVideoStart();
        }
    }

    @Override
    public void onAdClose() {
        if (mImpressListener != null) {
            mImpressListener.onInterstitialAdClose();
        }
    }

    @Override
    public void onAdShow() {
        if (mImpressListener != null) {
            mImpressListener.onInterstitialAdShow();
        }
    }

    /**
     * The load listener gets the numeric code as a string, for example 3 becomes "3", while the
     * bidding path passes only the message.
     */
    @Override
    public void onError(int i, String s) {
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(s), null);
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(i), s);
            }
        }
    }

    @Override
    public void onFullScreenAdLoad(IQyFullScreenAd ad) {
        if (ad == null) {
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{}, new byte[]{})), null);
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        // The ad is stored and the listener registered before anyone is notified, so isAdReady is
        // already true and show events are already wired when the framework reacts.
        iQyFullScreenAd = ad;
        iQyFullScreenAd.setAdInteractionListener(this);
        if (biddingListener != null) {
            // The bid price is parsed from the ad's extra data and reported in RMB cents, with a
            // fresh random UUID as the bid token.
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(IQiyiAdUtil.parsePrice(ad.getAdExtra()), UUID.randomUUID().toString(), null, ATAdConst.CURRENCY.RMB_CENT), null);
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
        }
    }

    @Override
    public void onVideoComplete() {
        if (mImpressListener != null) {
            mImpressListener.onInterstitialAdVideoEnd();
        }
    }

    @Override
    public void show(Activity activity) {
        // Nothing is shown if no ad has been loaded.
        if (iQyFullScreenAd != null) {
            iQyFullScreenAd.showAd(activity);
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // The listener is stored before initialisation starts so that doLoadAd and the later SDK
        // callbacks take the bidding path.
        this.biddingListener = biddingListener;
        IQiyiInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                ThreadExecutor.getInstance().runOnMainThread(()->doLoadAd(context, serverExtra));
            }

            @Override
            public void onFail(String s) {
                // An init failure during bidding reports only to the bidding listener.
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(s), null);
                }
            }
        });
        // Returns true at once, and the bid result arrives later through the listener.
        return true;
    }
}
