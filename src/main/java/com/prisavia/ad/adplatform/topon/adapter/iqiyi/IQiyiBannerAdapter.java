/*
 * Adapts a QySdk banner to the mediation framework's custom banner API, either as a plain load or
 * as a client-side bidding request. Both loadCustomNetworkAd and startBiddingRequest first
 * initialise the SDK through the shared IQiyiInitManager singleton, then run doLoadAd on the main
 * thread. The SDK answers through onBannerAdLoad or onError on this same object. Whether
 * biddingListener is set decides where each result goes: a bidding result when it is set,
 * otherwise the load listener. The loaded banner is kept in iQyBanner for getBannerView and
 * destory, and its interaction events are forwarded to the impression listener.
 */
package com.prisavia.ad.adplatform.topon.adapter.iqiyi;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.MediationInitCallback;
import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyBanner;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyBannerStyle;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;

import java.util.Map;
import java.util.UUID;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiBannerAdapter extends CustomBannerAdapter implements IQYNative.BannerAdListener, IQyBanner.IAdInteractionListener {


    /**
     * Read from the server extras in doLoadAd, so getNetworkPlacementId returns null until a load
     * has started.
     */
    private String slotId;

    /**
     * Set only by a successful onBannerAdLoad; getBannerView and destory both guard against it
     * still being null.
     */
    private IQyBanner iQyBanner;
    /**
     * Non-null only after startBiddingRequest. When set, every result path below reports to it
     * instead of mLoadListener.
     */
    private ATBiddingListener biddingListener;

    @Override
    public void destory() {
        if (iQyBanner != null) {
            iQyBanner.destroy();
        }
    }

    @Override
    public View getBannerView() {
        if (iQyBanner == null) {
            return null;
        }
        return iQyBanner.getBannerView();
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
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
        IQiyiInitManager.getInstance().initSDK(context, map, new MediationInitCallback() {
            @Override
            public void onFail(String s) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
                }
            }

            @Override
            public void onSuccess() {
                // The load is posted to the main thread whichever thread the init callback arrives
                // on.
                ThreadExecutor.getInstance().runOnMainThread(() -> {
                    doLoadAd(context, map);
                });
            }
        });
    }


    private void doLoadAd(Context context, Map<String, Object> serverExtra) {
        // The placement id comes from a decoded key in the server extras. A missing or empty value
        // ends the load with a failure before the SDK is touched.
        slotId = (String) serverExtra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        // A null ad client is reported as a failure through the same bidding-or-load routing
        // rather than dereferenced.
        QyClient qyClient = QySdk.getAdClient();
        if (null == qyClient) {
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{}, new byte[]{})), null);
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        final IQYNative iqyNative = qyClient.createAdNative(context);

        // The banner request is posted to the main thread with this adapter as listener, so the
        // SDK replies via onBannerAdLoad or onError.
        ThreadExecutor.getInstance().runOnMainThread(() -> {
            iqyNative.loadBannerAd(buildAdSlot(slotId), this);
        });

    }


    /**
     * Builds a strip-style banner slot for the given code id; no size is set on the slot.
     */
    private QyAdSlot buildAdSlot(String slotId) {
        return QyAdSlot.newQyBannerAdSlot().codeId(slotId)
                .bannerStyle(QyBannerStyle.QYBANNER_STRIP)
                .build();
    }

    /**
     * Click, close and show events are forwarded only when the framework has attached an
     * impression listener.
     */
    @Override
    public void onAdClick() {
        if (mImpressionEventListener != null) {
            mImpressionEventListener.onBannerAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        if (mImpressionEventListener != null) {
            mImpressionEventListener.onBannerAdClose();
        }
    }

    @Override
    public void onAdShow() {
        if (mImpressionEventListener != null) {
            mImpressionEventListener.onBannerAdShow();
        }
    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onAdPlayError() {

    }

    @Override
    public void onAdComplete() {

    }

    @Override
    public void onAdStart() {

    }

    @Override
    public void onAdStop() {

    }

    /**
     * A null banner counts as a load failure. Otherwise the banner is stored and takes this
     * adapter as its interaction listener before success is reported, so later show and click
     * events reach the impression callbacks.
     */
    @Override
    public void onBannerAdLoad(IQyBanner banner) {
        if (banner == null) {
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{}, new byte[]{})), null);
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        this.iQyBanner = banner;
        banner.setBannerInteractionListener(this);
        if (biddingListener != null) {
            // In bidding mode the price comes from the banner's extra map via parsePrice and is
            // given in RMB cents, with a fresh random UUID as the token. For example, an extra
            // price of "150" bids 150.0 cents, and a missing price bids 0.0.
            ATBiddingResult result = ATBiddingResult.success(IQiyiAdUtil.parsePrice(banner.getAdExtra()), UUID.randomUUID().toString(), null, ATAdConst.CURRENCY.RMB_CENT);
            biddingListener.onC2SBiddingResultWithCache(result, null);
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
        }
    }

    /**
     * The bidding path gets only the SDK message, while the load path gets the numeric code as a
     * string: code 1001 becomes "1001".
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
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // Stored before init so that every later result in doLoadAd and in the SDK callbacks is
        // routed to bidding.
        this.biddingListener = biddingListener;

        IQiyiInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                ThreadExecutor.getInstance().runOnMainThread(() -> {
                    doLoadAd(context, serverExtra);
                });
            }

            @Override
            public void onFail(String s) {
                // The parameter shadows the field here. An init failure is reported only as a
                // bidding failure and never reaches mLoadListener.
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(s), null);
                }
            }
        });
        // Returns true at once; the bidding outcome arrives later through biddingListener.
        return true;

    }
}
