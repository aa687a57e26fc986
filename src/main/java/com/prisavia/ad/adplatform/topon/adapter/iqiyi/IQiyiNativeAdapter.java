/*
 * Connects a mediation framework's native-ad adapter contract to a third-party ad SDK, for both
 * plain loads and client-side bidding. loadCustomNetworkAd and startBiddingRequest both initialize
 * the SDK through a shared init manager. On success they move to the main thread and call
 * doLoadAd, which reads a slot id and a boolean flag from serverExtra. The flag chooses either a
 * native ad request or a banner request that is wrapped as an express native ad. Every outcome
 * goes to the stored bidding listener when one is set, otherwise to mLoadListener, and the wrapped
 * ads stay in fields so destory can release them.
 */
package com.prisavia.ad.adplatform.topon.adapter.iqiyi;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyBanner;
import com.norvabex.sspsdk.IQyNativeAd;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyBannerStyle;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiNativeAdapter extends CustomNativeAdapter {

    /**
     * Wraps the banner from the express path; it is set only when onBannerAdLoad receives a
     * non-null banner.
     */
    private IQiyiCustomExpressNativeAd iQiyiCustomExpressNativeAd;
    /**
     * Wraps the first ad from the native path; it is set only when the SDK returns a non-empty
     * list.
     */
    private IQiyiCustomNativeAd iQiyiCustomNativeAd;
    /**
     * Assigned in doLoadAd, so getNetworkPlacementId returns null until a load has reached that
     * point.
     */
    private String slotId;
    /**
     * The pool randomBannerStyle draws from, each of the five styles with equal odds.
     */
    private static final QyBannerStyle[] BANNER_STYLES = new QyBannerStyle[]{QyBannerStyle.QYBANNER_FULL, QyBannerStyle.QYBANNER_TITLEIN, QyBannerStyle.QYBANNER_TITLEBELOW, QyBannerStyle.QYBANNER_TITLEABOVE, QyBannerStyle.QYBANNER_TITLEBUTTON};
    /**
     * Set only by startBiddingRequest, so a plain load leaves it null. When it is non-null,
     * results go here instead of to mLoadListener.
     */
    private ATBiddingListener biddingListener;

    @Override
    public void loadCustomNetworkAd(final Context context, final Map<String, Object> serverExtra, Map<String, Object> localExtras) {

        // Loading waits for the init callback, so no request is made before the SDK reports
        // success.
        IQiyiInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                ThreadExecutor.getInstance().runOnMainThread(() -> doLoadAd(context, serverExtra));
            }

            @Override
            public void onFail(String msg) {
                // In the plain-load path, an init failure passes the SDK's message on as the error
                // description.
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{},new byte[]{}), msg);
                }
            }
        });
    }

    @Override
    public boolean startBiddingRequest(final Context activity, final Map<String, Object> serverExtra, Map<String, Object> localExtras, ATBiddingListener bidListener) {
        // Stored before init starts, so that doLoadAd and the SDK callbacks later route their
        // results to bidding rather than loading.
        biddingListener = bidListener;
        IQiyiInitManager.getInstance().initSDK(activity, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                ThreadExecutor.getInstance().runOnMainThread(() -> doLoadAd(activity, serverExtra));
            }

            @Override
            public void onFail(String msg) {
                // Uses the captured parameter, which is the same object just stored in
                // biddingListener.
                if (bidListener != null) {
                    bidListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(msg), null);
                }
            }
        });
        // Returns at once, before init finishes; the bid outcome arrives later through
        // bidListener.
        return true;
    }

    private void doLoadAd(Context context, Map<String, Object> serverExtra) {

        // The value under this key must be a String or absent; any other type makes the cast
        // throw.
        slotId = (String) serverExtra.get(StringDecoder.decode(new byte[]{},new byte[]{}));
        // True only when the key is present and maps exactly to Boolean.TRUE. A missing key or a
        // value such as the string "true" selects the express (banner) path.
        boolean open_ad_sdk = serverExtra.containsKey(StringDecoder.decode(new byte[]{},new byte[]{}))
                && Objects.equals(serverExtra.get(StringDecoder.decode(new byte[]{},new byte[]{})), Boolean.TRUE);

        // A null or empty slot id stops before the SDK is touched. The failure goes to one
        // listener only, and bidding takes priority.
        if (TextUtils.isEmpty(slotId)) {
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{},new byte[]{})), null);
            } else if (mLoadListener != null) {
                mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // A null client is reported as a failure in the same bidding-first way.
        QyClient iQiyiAdManager = QySdk.getAdClient();
        if (iQiyiAdManager == null) {
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{},new byte[]{})), null);
            } else if (mLoadListener != null) {
                mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // The native creator is built from the caller's context before the request is posted to
        // the main thread.
        IQYNative iqyn = iQiyiAdManager.createAdNative(context);
        ThreadExecutor.getInstance().runOnMainThread(() -> {
            if (open_ad_sdk) {
                loadNativeAd(iqyn);
            } else {
                loadExpressAd(iqyn);
            }
        });

    }

    private void loadNativeAd(IQYNative iqyn) {
        iqyn.loadNativeAd(buildNativeAdSlot(slotId), new IQYNative.QYNativeAdListener() {
            @Override
            public void onError(int i, String str) {

                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(str), null);
                } else if (mLoadListener != null) {
                    // The SDK's integer error code becomes the string code argument.
                    mLoadListener.onAdLoadError(String.valueOf(i), str);
                }
            }

            @Override
            public void onNativeAdLoad(List<IQyNativeAd> list) {
                // Only the first ad is used, matching the single-ad request in buildNativeAdSlot.
                // A null or empty list counts as a failure.
                if (list != null && !list.isEmpty()) {
                    IQyNativeAd iQyNativeAd = list.get(0);
                    iQiyiCustomNativeAd = new IQiyiCustomNativeAd(iQyNativeAd);
                    if (biddingListener != null) {
                        // The price is parsed from the ad's extra data and reported in RMB cents
                        // with a fresh random UUID as the bid id. The wrapped ad is passed as the
                        // cached ad for the framework to show later.
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(IQiyiAdUtil.parsePrice(iQyNativeAd.getAdExtra()), UUID.randomUUID().toString()
                                , null, ATAdConst.CURRENCY.RMB_CENT), iQiyiCustomNativeAd);
                    } else if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded(iQiyiCustomNativeAd);
                    }
                } else {
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{},new byte[]{})), null);
                    } else if (mLoadListener != null) {
                        mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            }
        });
    }

    private void loadExpressAd(IQYNative iqyn) {
        iqyn.loadBannerAd(buildExpressAdSlot(slotId), new IQYNative.BannerAdListener() {
            @Override
            public void onError(int i, String str) {
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(str), null);
                } else if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(String.valueOf(i), str);
                }

            }

            @Override
            public void onBannerAdLoad(IQyBanner iQyBanner) {
                if (iQyBanner == null) {
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{},new byte[]{})), null);
                    } else if (mLoadListener != null) {
                        mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                } else {
                    // Wrapping happens before either listener is called, so both the bid result
                    // and the cache-loaded callback carry the same object that destory later
                    // releases.
                    iQiyiCustomExpressNativeAd = new IQiyiCustomExpressNativeAd(iQyBanner);

                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(IQiyiAdUtil.parsePrice(iQyBanner.getAdExtra()), UUID.randomUUID().toString(), null, ATAdConst.CURRENCY.RMB_CENT), iQiyiCustomExpressNativeAd);
                    } else if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded(iQiyiCustomExpressNativeAd);
                    }
                }
            }
        });
    }

    /**
     * Banner request whose display style is drawn at random on each load.
     */
    private QyAdSlot buildExpressAdSlot(String adSlotId) {
        return QyAdSlot
                .newQyBannerAdSlot()
                .codeId(adSlotId)
                .bannerStyle(randomBannerStyle())
                .build();
    }

    /**
     * Native request for exactly one ad, with adType passed through unchanged.
     */
    private QyAdSlot buildNativeAdSlot(String adSlotId) {
        return QyAdSlot
                .newQyNativeAdSlot()
                .codeId(adSlotId)
                .adType(2)
                .adCount(1)
                .build();
    }


    private QyBannerStyle randomBannerStyle() {
        // Math.random() lies in [0,1), so multiplying by 5 and truncating gives an index from 0 to
        // 4. For example, 0.73 * 5 = 3.65 becomes index 3, which is TITLEABOVE; index 5 cannot
        // occur.
        int random = (int) (Math.random() * BANNER_STYLES.length);
        return BANNER_STYLES[random];
    }

    /**
     * The null checks skip any wrapper whose load never succeeded, so this can be called after a
     * failed load.
     */
    @Override
    public void destory() {
        if (iQiyiCustomExpressNativeAd != null) {
            iQiyiCustomExpressNativeAd.destroy();
        }
        if (iQiyiCustomNativeAd != null) {
            iQiyiCustomNativeAd.destroy();
        }
    }

    @Override
    public String getNetworkName() {
        // The network name comes from the shared init manager rather than from this adapter.
        return IQiyiInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        // The SDK version is also taken from the init manager.
        return IQiyiInitManager.getInstance().getNetworkVersion();
    }
}
