/*
 * Connects a third-party reward-video SDK to the AnyThink custom reward video adapter API. A load
 * starts from loadCustomNetworkAd for a normal load or from startBiddingRequest for client-side
 * bidding. Both first initialize the SDK through IQiyiInitManager and then run doLoadAd on the
 * main thread. This object is both the SDK's load listener and its interaction listener. Load
 * outcomes go to biddingListener when one has been stored, otherwise to mLoadListener, and
 * playback events go to mImpressionListener.
 */
package com.prisavia.ad.adplatform.topon.adapter.iqiyi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyRewardVideoAd;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiRewardVideoAdapter extends CustomRewardVideoAdapter implements IQYNative.RewardVideoAdListener, IQyRewardVideoAd.IAdInteractionListener {
    /**
     * Set only by a successful onRewardVideoAdLoad; while it is null, show does nothing and
     * isAdReady returns false.
     */
    private IQyRewardVideoAd iQyRewardVideoAd;
    /**
     * Read from serverExtra in doLoadAd and returned as the placement id, so it stays null until a
     * load has begun.
     */
    private String slotId;
    /**
     * Assigned only in startBiddingRequest; when it is non-null, every load outcome is reported as
     * a bidding result instead of through mLoadListener.
     */
    private ATBiddingListener biddingListener;

    /**
     * Requests a single ad (setAvailableTimes(1)) with sound on; the orientation argument is the 1
     * or 2 chosen in doLoadAd.
     */
    private QyAdSlot buildAdSlot(String slotId, int rewardVideoAdOrientation) {
        return QyAdSlot.newQyAwardAdSlot()
                .codeId(slotId)
                .rewardVideoAdOrientation(rewardVideoAdOrientation)
                .isMute(false)
                .setAvailableTimes(1)
                .advanceRewardTips(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rewardTips(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
    }

    /**
     * Expects the SDK to be initialized already, which both callers ensure by calling it only from
     * their init onSuccess callbacks.
     */
    private void doLoadAd(Context context, Map<String, Object> serverExtra) {
        slotId = (String) serverExtra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String adp = (String) serverExtra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty also catches a missing key (null), so an absent slot id ends the load
        // here as a failure.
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
        QyClient client = QySdk.getAdClient();
        // With no client the SDK cannot create an ad loader, and the failure is reported the same
        // way as a missing slot id.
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
        IQYNative rewardAd = client.createAdNative(context);
        // Orientation becomes 2 only when adp matches the configured value; any other value,
        // including an absent one, gives 1.
        int orientation = Objects.equals(adp, StringDecoder.decode(new byte[]{}, new byte[]{})) ? 2 : 1;
        // The adapter itself is passed as the listener, so the SDK reports the load result through
        // onRewardVideoAdLoad or onError.
        ThreadExecutor.getInstance().runOnMainThread(() -> {
            rewardAd.loadRewardVideoAd(buildAdSlot(slotId, orientation), IQiyiRewardVideoAdapter.this);
        });
    }

    /**
     * Releases the loaded ad if there is one; does nothing before a load has succeeded.
     */
    @Override
    public void destory() {
        if (iQyRewardVideoAd != null) {
            iQyRewardVideoAd.destroy();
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
     * Needs both a loaded ad and the SDK's own isValid check, so an ad the SDK no longer considers
     * valid reports false.
     */
    @Override
    public boolean isAdReady() {
        return iQyRewardVideoAd != null && iQyRewardVideoAd.isValid();
    }

    /**
     * Normal load path; an init failure here always goes straight to mLoadListener, whatever
     * biddingListener holds.
     */
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        IQiyiInitManager initManager = IQiyiInitManager.getInstance();
        initManager.initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onFail(String message) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                }
            }

            @Override
            public void onSuccess() {
                // The load is posted to the main thread no matter which thread initSDK calls back
                // on.
                ThreadExecutor.getInstance().runOnMainThread(() -> {
                    doLoadAd(context, serverExtra);
                });
            }
        });
    }

    @Override
    public void onAdClick() {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayClicked();
        }
    }

    @Override
    public void onAdClose() {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdClosed();
        }
    }

    /**
     * This SDK event is deliberately not forwarded to the framework.
     */
    @Override
    public void onAdNextShow() {

    }

    @Override
    public void onAdShow() {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayStart();
        }
    }

    /**
     * The bidding path receives only the message, while the normal path also receives the numeric
     * code converted to a string.
     */
    @Override
    public void onError(int code, String msg) {
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(msg), null);
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(code), msg);
            }
        }
    }

    /**
     * Each reward verification is forwarded as onReward; the contents of hashMap are not read.
     */
    @Override
    public void onRewardVerify(HashMap<String, Object> hashMap) {
        if (mImpressionListener != null) {
            mImpressionListener.onReward();
        }
    }

    @Override
    public void onRewardVideoAdLoad(IQyRewardVideoAd iQyRewardVideoAd) {
        // This parameter shadows the field, so the null check applies to the ad the SDK delivered,
        // not to a previously stored one.
        if (iQyRewardVideoAd == null){
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(StringDecoder.decode(new byte[]{}, new byte[]{})), null);
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        // Stored and wired to the interaction listener before success is reported, so show and
        // isAdReady work as soon as the framework hears of the load.
        this.iQyRewardVideoAd = iQyRewardVideoAd;
        this.iQyRewardVideoAd.setRewardVideoAdInteractionListener(this);
        if (biddingListener != null) {
            // The bid price comes from IQiyiAdUtil.parsePrice on the ad's extra data and is given
            // in RMB cents; each success gets a fresh random UUID as its token.
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(IQiyiAdUtil.parsePrice(iQyRewardVideoAd.getAdExtra()), UUID.randomUUID().toString(), null, ATAdConst.CURRENCY.RMB_CENT), null);
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
        }
    }

    @Override
    public void onVideoComplete() {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayEnd();
        }
    }

    @Override
    public void onVideoError(int errorCode, String errorMsg) {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(errorCode), errorMsg);
        }
    }

    @Override
    public void show(Activity activity) {
        // Without a loaded ad, the show request is ignored.
        if (iQyRewardVideoAd != null) {
            iQyRewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // Stored before init so that doLoadAd and the later SDK callbacks all take the bidding
        // branch.
        this.biddingListener = biddingListener;
        IQiyiInitManager initManager = IQiyiInitManager.getInstance();
        initManager.initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                ThreadExecutor.getInstance().runOnMainThread(() -> {
                    doLoadAd(context, serverExtra);
                });
            }

            @Override
            public void onFail(String s) {
               // Checks the captured method parameter; an init failure is reported as a failed bid
               // carrying the init message.
               if (biddingListener != null) {
                   biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(s), null);
               }
            }
        });
        // Returns true at once; the actual bid outcome arrives later through biddingListener.
        return true;
    }
}
