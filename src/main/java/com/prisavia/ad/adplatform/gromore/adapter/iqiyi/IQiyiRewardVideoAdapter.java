/*
 * Adapts the network SDK's reward video to the mediation reward loader, and the adapter itself
 * serves as both the load listener and the loaded ad's interaction listener. load posts the
 * request to the main thread. onRewardVideoAdLoad stores the ad and registers this object for its
 * events; isReadyCondition and showAd then work on that stored ad. Click, show, close, completion,
 * reward and video-error events are each passed to the matching mediation call, while onError is
 * reported as a load failure.
 */
package com.prisavia.ad.adplatform.gromore.adapter.iqiyi;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyRewardVideoAd;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyClient;
import com.norvabex.sspsdk.QySdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiRewardVideoAdapter extends MediationCustomRewardVideoLoader implements IQyRewardVideoAd.IAdInteractionListener, IQYNative.RewardVideoAdListener {

    /**
     * This is set only by a successful onRewardVideoAdLoad, and null means no ad is loaded, which
     * isReadyCondition reports as not ready and showAd turns into a video error.
     */
    private IQyRewardVideoAd iQyRewardVideoAd;

    /**
     * The request uses the mapped orientation, plays with sound and sets available times to 1, and
     * the two tip texts come from StringDecoder.
     */
    private QyAdSlot buildAdSlot(String codeId, int iQiyiOrientation) {
        return QyAdSlot.newQyAwardAdSlot()
                .codeId(codeId) // 激励视频广告id
                .rewardVideoAdOrientation(iQiyiOrientation)
                // 是否静音 true-播放视频时不会有声音 false-播放视频有声音
                .isMute(false).setAvailableTimes(1)
                .advanceRewardTips(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rewardTips(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
    }

    private void doLoadAd(IQYNative qyNative, String codeId, int iQiyiOrientation) {
        qyNative.loadRewardVideoAd(buildAdSlot(codeId, iQiyiOrientation), this);
    }

    /**
     * Only mediation orientation 1 maps to 1, and every other value maps to 2; for example 2 gives
     * 2 and 0 gives 2.
     */
    private int getIQyiOrientation(int orientation) {
        int iQiyiOrientation;
        if (orientation == 1) {
            iQiyiOrientation = 1;
        } else {
            iQiyiOrientation = 2;
        }
        return iQiyiOrientation;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (iQyRewardVideoAd == null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        // A stored ad that the SDK no longer reports as valid is reported as expired, not as not
        // ready.
        return iQyRewardVideoAd.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        QyClient adClient = QySdk.getAdClient();
        if (adClient == null) {
            callLoadFail(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        IQYNative qyNative = adClient.createAdNative(context);
        String adnNetworkSlotId = mediationCustomServiceConfig.getADNNetworkSlotId();
        // The orientation is converted before posting, so the lambda captures the network value.
        int iQiyiOrientation = getIQyiOrientation(adSlot.getOrientation());
        ThreadExecutor.getInstance().runOnMainThread(() -> {
            doLoadAd(qyNative, adnNetworkSlotId, iQiyiOrientation);
        });
    }

    @Override
    public void onAdClick() {
        callRewardVideoAdClick();
    }

    @Override
    public void onAdClose() {
        callRewardVideoAdClosed();
    }

    /**
     * The mediation layer is sent no call for this event.
     */
    @Override
    public void onAdNextShow() {
    }

    @Override
    public void onAdShow() {
        callRewardVideoAdShow();
    }

    /**
     * Errors arriving here are reported through callLoadFail, so they count as load failures and
     * not as playback errors.
     */
    @Override
    public void onError(int i, String s) {
        callLoadFail(i, s);
    }

    @Override
    public void onRewardVerify(HashMap<String, Object> hashMap) {
        // The contents of hashMap are not read. The item always reports verification as passed,
        // with an empty name, a zero amount and no custom data.
        callRewardVideoRewardVerify(new MediationRewardItem() {
            @Override
            public String getRewardName() {
                return "";
            }

            @Override
            public float getAmount() {
                return 0.0F;
            }

            @Override
            public boolean rewardVerify() {
                return true;
            }

            @Override
            public Map<String, Object> getCustomData() {
                return Collections.emptyMap();
            }
        });
    }

    @Override
    public void onRewardVideoAdLoad(IQyRewardVideoAd iQyRewardVideoAd) {
        if (iQyRewardVideoAd == null) {
            callLoadFail(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.iQyRewardVideoAd = iQyRewardVideoAd;
        iQyRewardVideoAd.setRewardVideoAdInteractionListener(this);
        // When the bidding type is 1, the price parsed from the ad's extra data is passed with the
        // success; otherwise success is reported without a price.
        if (getBiddingType() == 1) {
            callLoadSuccess(IQiyiAdUtil.parsePrice(iQyRewardVideoAd.getAdExtra()));
        } else {
            callLoadSuccess();
        }
    }

    @Override
    public void onVideoComplete() {
        callRewardVideoComplete();
    }

    @Override
    public void onVideoError(int i, String s) {
        // The SDK's code and message are dropped, and only the fact of a video error is reported.
        callRewardVideoError();
    }

    @Override
    public void showAd(Activity activity) {
        // Calling showAd before a successful load reports a video error and shows nothing.
        if (iQyRewardVideoAd != null) {
            iQyRewardVideoAd.showRewardVideoAd(activity);
        } else {
            callRewardVideoError();
        }
    }
}
