/*
 * Bridges a third-party splash ad SDK into the mediation framework's custom splash adapter
 * contract. Both entry points, loadCustomNetworkAd for a plain load and startBiddingRequest for
 * client-side bidding, first initialise the SDK through IQiyiInitManager and then post doLoadAd,
 * which reads the slot id from the server map and requests a splash ad with this object as
 * listener. Load outcomes go to biddingListener when a bidding request set it, and otherwise to
 * the inherited mLoadListener. The loaded IQySplash is kept for isAdReady and show, and
 * interaction callbacks are forwarded to the inherited mImpressionListener.
 */
package com.prisavia.ad.adplatform.topon.adapter.iqiyi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQySplash;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;

import java.util.Map;
import java.util.UUID;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiSplashAdapter extends CustomSplashAdapter implements
        IQYNative.SplashAdListener, IQySplash.IAdInteractionListener {

    /**
     * Set only by startBiddingRequest and never cleared in this class; while non-null, every load
     * outcome is reported as a bid result instead of through mLoadListener.
     */
    private ATBiddingListener biddingListener;
    /**
     * Ad handed over by onSplashAdLoad; it stays null until a load succeeds, which keeps isAdReady
     * false and makes show add nothing.
     */
    private IQySplash iQySplash;
    /**
     * Slot id read in doLoadAd and also returned as the network placement id; it is null before
     * the first load.
     */
    private String slotId;

    /**
     * Builds the request with pre-request support on, the given slot id as the code id, and a
     * timeout value of 5000 in the unit the SDK builder expects.
     */
    private QyAdSlot buildAdSlot(String mSlotId) {
        return QyAdSlot.newQySplashAdSlot()
                .supportPreRequest(true)
                .codeId(mSlotId)
                .timeout(5000)
                .build();
    }

    private void doLoadAd(Context context, Map<String, Object> map) {
        // The map key and the error texts below come from StringDecoder; a missing or empty slot
        // id fails the load before the SDK is touched.
        slotId = (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(slotId)) {
            // Failures use the same routing as the SDK callbacks: a bid failure when bidding, else
            // a load error, and nothing if neither listener is set.
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{}, new byte[]{})), null);
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        // Guards against a null client so that createAdNative is never called on null.
        QyClient adInstance = QySdk.getAdClient();
        if (adInstance == null) {
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{}, new byte[]{})), null);
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        IQYNative nativeAdNative = adInstance.createAdNative(context);

        // The request is posted through ThreadExecutor.runOnMainThread, and slotId is read when
        // the posted task runs, not when it is queued.
        ThreadExecutor.getInstance().runOnMainThread(() -> {
            nativeAdNative.loadSplashAd(buildAdSlot(slotId), IQiyiSplashAdapter.this);
        });
    }

    @Override
    public void destory() {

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

    @Override
    public boolean isAdReady() {
        // Ready only when an ad was loaded and it supplies a view, because show adds exactly that
        // view to the container.
        return iQySplash != null && iQySplash.getSplashView() != null;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
        // An init failure here is reported only to mLoadListener; biddingListener is not consulted
        // on this path.
        IQiyiInitManager.getInstance().initSDK(context, map, new MediationInitCallback() {
            @Override
            public void onFail(String s) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
                }
            }

            @Override
            public void onSuccess() {
                ThreadExecutor.getInstance().runOnMainThread(() -> {
                    doLoadAd(context, map);
                });
            }
        });
    }

    @Override
    public void onAdClick() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdClicked();
        }
    }

    @Override
    public void onAdShow() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdShow();
        }
    }

    /**
     * Skip and time-over both end the splash, so both are forwarded as a dismiss event.
     */
    @Override
    public void onAdSkip() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdDismiss();
        }
    }

    @Override
    public void onAdTimeOver() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdDismiss();
        }
    }

    @Override
    public void onError(int code, String message) {
        // The bid failure carries only the message; a plain load also gets the numeric code as a
        // string, so code 40001 becomes "40001".
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(message), null);
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(code), message);
            }
        }
    }

    @Override
    public void onSplashAdLoad(IQySplash splash) {
        // A null ad is handled as a load failure with decoded texts.
        if (splash == null) {
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{}, new byte[]{})), null);
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        // Stored before reporting success so that show and isAdReady can use it as soon as the
        // framework reacts; attaching the interaction listener here routes click, show, skip and
        // time-over back to this adapter.
        iQySplash = splash;
        splash.setSplashInteractionListener(this);

        if (biddingListener != null) {
            // The price is parsed from the ad extra by IQiyiAdUtil and reported in RMB cents, with
            // a fresh random UUID as the bid token.
            double price = IQiyiAdUtil.parsePrice(splash.getAdExtra());
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, UUID.randomUUID().toString(), null, ATAdConst.CURRENCY.RMB_CENT), null);
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
        }
    }

    @Override
    public void onTimeout() {
        // A timeout is reported with decoded texts through the same bid-or-load routing.
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{}, new byte[]{})), null);
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        if (iQySplash != null) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the ad view fills the container in
            // both width and height.
            container.addView(iQySplash.getSplashView(), new ViewGroup.LayoutParams(-1, -1));
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> map1, ATBiddingListener biddingListener) {
        // Stored first so that doLoadAd and the SDK callbacks route their results to this
        // listener.
        this.biddingListener = biddingListener;

        IQiyiInitManager.getInstance().initSDK(context, map, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                ThreadExecutor.getInstance().runOnMainThread(() -> {
                    doLoadAd(context, map);
                });
            }

            @Override
            public void onFail(String s) {
                // An init failure becomes a bid failure carrying the SDK's message.
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(s), null);
                }
            }
        });

        // Returns true right away; the actual bid result arrives later through biddingListener.
        return true;
    }
}
