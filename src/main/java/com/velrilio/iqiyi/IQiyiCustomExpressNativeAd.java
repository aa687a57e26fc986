/*
 * Wraps a loaded banner as express native ad data for the mediation native API. The constructor
 * registers this object as the banner's interaction listener. Each banner event is then reported
 * to the adapter's callNativeAd methods and passed to whichever listeners were set through
 * setInteractionListener and setMediaListener. The express view is the banner's own view. Text and
 * image accessors return empty values, the binding methods do nothing, and destroy passes through
 * to the banner.
 */
package com.velrilio.iqiyi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvabex.sspsdk.IQyBanner;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.util.Collections;
import java.util.List;

import decoding.StringDecoder;

public class IQiyiCustomExpressNativeAd extends WMNativeAdData implements IQyBanner.IAdInteractionListener {

    /**
     * Must be non-null: the constructor and getAdPatternType both use it without a check.
     */
    private final IQyBanner iQyBanner;
    private final IQiyiNativeAdAdapter nativeAdAdapter;
    /**
     * Null until set; each callback checks it, so events that arrive earlier still reach the
     * adapter but are not passed to this listener.
     */
    private NativeAdInteractionListener adInteractionListener;
    private NativeADMediaListener nativeADMediaListener;

    public IQiyiCustomExpressNativeAd(IQiyiNativeAdAdapter adapter, IQyBanner banner) {
        nativeAdAdapter = adapter;
        iQyBanner = banner;
        // Registering in the constructor means banner events are routed here from the moment the
        // wrapper exists.
        banner.setBannerInteractionListener(this);
    }

    @Override
    public void destroy() {
        if (iQyBanner != null) {
            iQyBanner.destroy();
        }
    }

    @Override
    public void setDownloadListener(AppDownloadListener listener) {

    }
    @Override
    public void onRenderSuccess() {
        if (nativeAdAdapter != null) {
            if (adInteractionListener != null) {
                // The listener gets the banner view with its current measured width and height;
                // getExpressAdView reads the banner view again on each call.
                adInteractionListener.onADRenderSuccess(nativeAdAdapter.getAdInFo(IQiyiCustomExpressNativeAd.this), getExpressAdView(), getExpressAdView().getMeasuredWidth(), getExpressAdView().getMeasuredHeight());
            }
        }
    }

    @Override
    public int getNetworkId() {
        // Falls back to 0 when no adapter is attached.
        return nativeAdAdapter != null ? nativeAdAdapter.getChannelId() : 0;
    }

    @Override
    public  int getAdPatternType() {
        // The render type is matched against two decoded values, giving 2 or 4; an empty or
        // unmatched type gives 0.
        String type = iQyBanner.getRenderType();
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            return 2;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            return 4;
        }
        return 0;
    }

    @Override
    public int getInteractionType() {
        return -1;
    }
    @Override
    public boolean isExpressAd() {
        return true;
    }
    @Override
    public String getTitle() {
        return "";
    }
    @Override
    public String getDesc() {
        return "";
    }
    @Override
    public String getIconUrl() {
        return "";
    }
    @Override
    public List<String> getImageUrlList() {
        return Collections.emptyList();
    }

    @Override
    public List<WMImage> getImageList() {
        return Collections.emptyList();
    }
    @Override
    public Bitmap getAdLogo() {
        return null;
    }
    @Override
    public boolean isNativeDrawAd() {
        return false;
    }
    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render) {

    }
    @Override
    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView) {

    }
    @Override
    public void bindMediaView(Context context, final ViewGroup viewGroup) {

    }
    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, int i) {

    }

    @Override
    public View getExpressAdView() {
        // Returns null when there is no banner, which is also what onRenderSuccess passes on.
        return iQyBanner == null ? null : iQyBanner.getBannerView();
    }

    @Override
    public void render() {

    }

    @Override
    public Object getOriginNativeAdData() {
        return iQyBanner;
    }

    @Override
    public String getCTAText() {
        return "";
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {

    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener adInteractionListener) {
        this.adInteractionListener = adInteractionListener;
    }

    @Override
    public void setMediaListener(NativeADMediaListener nativeADMediaListener) {
        this.nativeADMediaListener = nativeADMediaListener;
    }

    @Override
    public void onAdStart() {
        if (nativeADMediaListener != null) {
            nativeADMediaListener.onVideoStart();
        }
    }

    @Override
    public void onAdPlayError() {
        if (nativeAdAdapter != null) {
            // A play error is reported three ways: a -1 show error to the adapter, an
            // ERROR_AD_PLAY error to the interaction listener, and a video error to the media
            // listener.
            WMAdapterError error = new WMAdapterError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            nativeAdAdapter.callNativeAdShowError(this, error);
            if (adInteractionListener != null) {
                adInteractionListener.onADError(nativeAdAdapter.getAdInFo(IQiyiCustomExpressNativeAd.this), WindMillError.ERROR_AD_PLAY);
            }
        }
        // Unlike the reports above, the media listener is notified even when no adapter is
        // attached.
        if (nativeADMediaListener != null) {
            nativeADMediaListener.onVideoError(WindMillError.ERROR_AD_PLAY);
        }
    }

    @Override
    public void onAdClick() {
        if (nativeAdAdapter != null) {
            // The adapter is told first, then the interaction listener, which needs the adapter's
            // getAdInFo and so is skipped without one.
            nativeAdAdapter.callNativeAdClick(IQiyiCustomExpressNativeAd.this);
            if (adInteractionListener != null) {
                adInteractionListener.onADClicked(nativeAdAdapter.getAdInFo(IQiyiCustomExpressNativeAd.this));
            }
        }
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdShow() {
        if (nativeAdAdapter != null) {
            // Exposure follows the same order as clicks: adapter report first, then onADExposed
            // with the adapter's ad info.
            nativeAdAdapter.callNativeAdShow(IQiyiCustomExpressNativeAd.this);
            if (adInteractionListener != null) {
                adInteractionListener.onADExposed(nativeAdAdapter.getAdInFo(IQiyiCustomExpressNativeAd.this));
            }
        }
    }

    @Override
    public void onAdStop() {
        // A banner stop is passed to the media listener as a video pause.
        if (nativeADMediaListener != null) {
            nativeADMediaListener.onVideoPause();
        }
    }

    @Override
    public void onAdComplete() {
        // Banner completion is passed to the media listener as video completion.
        if (nativeADMediaListener != null) {
            nativeADMediaListener.onVideoCompleted();
        }
    }
}
