/*
 * Wraps one loaded native ad from the ad SDK as mediation-layer native ad data, so the mediation
 * layer can read its text, cover image, button text and pattern type and place its view in a
 * container. The constructor registers this object as the SDK ad's video listener, and
 * bindViewForInteraction registers it as the interaction listener. Show and click callbacks go
 * first to the owning IQiyiNativeAdAdapter and then to the listener given to
 * setInteractionListener. Video callbacks go to the listener given to setMediaListener. A listener
 * set after an event has fired never receives that event.
 */
package com.velrilio.iqiyi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.norvabex.sspsdk.IQyNativeAd;
import com.norvabex.sspsdk.QyImage;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.util.Collections;
import java.util.List;

public class IQiyiCustomNativeAd extends WMNativeAdData implements IQyNativeAd.IQyNativeAdInteractionListener,IQyNativeAd.IQyVideoAdListener {
    /**
     * The wrapped SDK ad that every getter reads from and that getOriginNativeAdData hands back.
     */
    private final IQyNativeAd iQyNativeAd;
    /**
     * Null until setInteractionListener runs; show and click callbacks skip it while it is null.
     */
    private WMNativeAdData.NativeAdInteractionListener adInteractionListener;
    private WMNativeAdData.NativeADMediaListener nativeADMediaListener;
    /**
     * Owning adapter: it supplies the channel id and ad info, and it receives show and click
     * reports.
     */
    private final IQiyiNativeAdAdapter adAdapter;

    public IQiyiCustomNativeAd(IQiyiNativeAdAdapter adAdapter,IQyNativeAd iQyNativeAd) {
        this.adAdapter = adAdapter;
        this.iQyNativeAd = iQyNativeAd;
        // Registering here means video events from construction onward reach the onVideo methods,
        // which forward them only once a media listener is set.
        iQyNativeAd.setAppVideoAdListener(this);
    }


    /**
     * Returns null because isExpressAd reports false; express banners are wrapped by
     * IQiyiCustomExpressNativeAd instead.
     */
    @Override
    public View getExpressAdView() {
        return null;
    }

    @Override
    public boolean isExpressAd() {
        return false;
    }

    @Override
    public void render() {
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener interactionListener) {
        this.adInteractionListener = interactionListener;
    }

    @Override
    public List<String> getImageUrlList() {
        // Only the cover image is exposed: an empty list when the SDK ad has none, otherwise a
        // one-element list holding its HTTP URL.
        QyImage coverImage = iQyNativeAd.getCoverImage();
        if(coverImage==null) return Collections.emptyList();
        return Collections.singletonList(coverImage.getHttpUrl());
    }

    @Override
    public List<WMImage> getImageList() {
        // Always empty, so images are reachable only as URLs through getImageUrlList.
        return Collections.emptyList();
    }

    @Override
    public String getIconUrl() {
        QyImage icon = iQyNativeAd.getIcon();
        if(icon == null) return null;
        return icon.getHttpUrl();
    }

    @Override
    public String getTitle() {
        return iQyNativeAd.getTitle();
    }

    @Override
    public String getDesc() {
        // The description is the SDK ad's name.
        return iQyNativeAd.getName();
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback dislikeInteractionCallback) {

    }

    @Override
    public void setMediaListener(NativeADMediaListener mediaListener) {
        this.nativeADMediaListener = mediaListener;
    }

    @Override
    public int getAdPatternType() {
        // Template types 0, 2 and 5 map to 2, types 1 and 3 map to 4, and type 4 maps to 1. Any
        // other value leaves the switch and returns 0. For example, template type 3 returns 4.
        switch (iQyNativeAd.getTemplateType()){
            case 0:
                return 2;
            case 1:
                return 4;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 1;
            case 5:
                return 2;
        }
        return 0;
    }


    @Override
    public String getCTAText() {
        return iQyNativeAd.getButtonText();
    }

    @Override
    public void setDownloadListener(AppDownloadListener downloadListener) {

    }

    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {
        if(viewGroup == null) return;
        View adView = iQyNativeAd.getAdView();
        if(adView == null) return;
        // Detaches the SDK view from any earlier parent first, because Android throws
        // IllegalStateException when adding a view that already has a parent; this also lets the
        // view be moved to a new container.
        ViewParent parent = adView.getParent();
        if(parent instanceof  ViewGroup){
            ((ViewGroup)parent).removeView(adView);
        }
        viewGroup.addView(adView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender wmNativeAdRender) {
        // Only hands the activity to the SDK for app downloads; the container and render arguments
        // are not used.
        iQyNativeAd.setActivityForDownloadApp(activity);

    }


    @Override
    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View logoView) {
        // The cast requires view to be a ViewGroup, otherwise ClassCastException is thrown.
        // Passing this as the listener is what makes onAdShow, onAdClicked and onAdButtonClick
        // fire.
        iQyNativeAd.registerViewForInteraction((ViewGroup) view,clickViews,creativeViews,logoView,this);
    }

    @Override
    public int getInteractionType() {
        // Click-through type 0 gives 2 and type 11 gives 1; every other type gives 0.
        switch (iQyNativeAd.getClickThroughType()){
            case 0:
                return 2;
            case 11:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public void destroy() {
        if(iQyNativeAd!=null){
            iQyNativeAd.destroy();
        }
    }

    @Override
    public int getNetworkId() {
        // Without an adapter the network id is 0.
        if (adAdapter == null) return 0;
        return adAdapter.getChannelId();
    }

    @Override
    public Object getOriginNativeAdData() {
        return iQyNativeAd;
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> list, int logoLayoutId) {

    }

    @Override
    public void onAdShow(IQyNativeAd qyNativeAd) {
        if(adAdapter!=null){
            adAdapter.callNativeAdShow(this);
            if(adInteractionListener!=null){
                adInteractionListener.onADExposed(adAdapter.getAdInFo(this));
            }
        }
    }

    @Override
    public void onAdClose(IQyNativeAd qyNativeAd) {

    }

    @Override
    public void onAdClicked(View view, IQyNativeAd qyNativeAd) {
        if(adAdapter!=null){
            adAdapter.callNativeAdClick(this);
            if(adInteractionListener!=null){
                adInteractionListener.onADClicked(adAdapter.getAdInFo(this));
            }
        }

    }

    /**
     * A button tap is reported exactly like a general click: one adapter click report and one
     * onADClicked.
     */
    @Override
    public void onAdButtonClick(View view, IQyNativeAd qyNativeAd) {
        if(adAdapter!=null){
            adAdapter.callNativeAdClick(this);
            if(adInteractionListener!=null){
                adInteractionListener.onADClicked(adAdapter.getAdInFo(this));
            }
        }
    }

    @Override
    public void onProgressUpdate(IQyNativeAd iQyNativeAd, long l, long l1) {

    }

    @Override
    public void onVideoAdStartPlay(IQyNativeAd iQyNativeAd) {
        if(nativeADMediaListener!=null){
            nativeADMediaListener.onVideoStart();
        }
    }

    @Override
    public void onVideoAdContinuePlay(IQyNativeAd iQyNativeAd) {
        if(nativeADMediaListener!=null){
            nativeADMediaListener.onVideoResume();
        }
    }

    @Override
    public void onVideoAdPaused(IQyNativeAd iQyNativeAd) {
        if(nativeADMediaListener!=null){
            nativeADMediaListener.onVideoPause();
        }
    }

    @Override
    public void onVideoAdComplete(IQyNativeAd iQyNativeAd) {
        if(nativeADMediaListener!=null){
            nativeADMediaListener.onVideoCompleted();
        }
    }

    /**
     * The SDK's two error codes are dropped, and the media listener always receives ERROR_AD_PLAY.
     */
    @Override
    public void onVideoError(IQyNativeAd iQyNativeAd, int i, int i1) {
        if(nativeADMediaListener!=null){
            nativeADMediaListener.onVideoError(WindMillError.ERROR_AD_PLAY);
        }
    }

    @Override
    public void onVideoLoad(IQyNativeAd iQyNativeAd) {
        if(nativeADMediaListener!=null){
            nativeADMediaListener.onVideoLoad();
        }
    }


}
