/*
 * Exposes a self-rendered QySdk native ad to the mediation framework. The title, button text,
 * source name and icon and cover URLs are read straight from the wrapped ad, and prepare hands the
 * app's layout to the SDK for click and impression tracking. The SDK ad is rendered on
 * construction and destroyed with this wrapper, and its click and show callbacks become the
 * framework's click and impression notifications.
 */
package com.prisavia.ad.adplatform.topon.adapter.iqiyi;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.norvabex.sspsdk.IQyNativeAd;
import com.norvabex.sspsdk.QyImage;

import app.util.ActivityTracker;

public class IQiyiCustomNativeAd extends CustomNativeAd implements IQyNativeAd.IQyNativeAdInteractionListener {

    private final IQyNativeAd iQyNativeAd;


    public IQiyiCustomNativeAd(IQyNativeAd iQyNativeAd) {
        this.iQyNativeAd = iQyNativeAd;
        // render runs once, when the wrapper is built, before any getter or prepare call can reach
        // the ad.
        this.iQyNativeAd.render();
    }


    @Override
    public void destroy() {
        super.destroy();
        iQyNativeAd.destroy();
    }

    @Override
    public String getAdFrom() {
        return iQyNativeAd.getName();
    }

    @Override
    public View getAdMediaView(Object... object) {
        return iQyNativeAd.getAdView();
    }

    @Override
    public String getCallToActionText() {
        return iQyNativeAd.getButtonText();
    }

    @Override
    public ViewGroup getCustomAdContainer() {
        return super.getCustomAdContainer();
    }

    @Override
    public String getDescriptionText() {
        // The description reuses the SDK title, so getTitle and getDescriptionText return the same
        // text.
        return iQyNativeAd.getTitle();
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public String getIconImageUrl() {
        // Returns null when the SDK has no icon object instead of dereferencing it;
        // getMainImageUrl does the same for the cover.
        QyImage icon = iQyNativeAd.getIcon();
        if (icon == null) {
            return null;
        }
        return icon.getHttpUrl();
    }

    @Override
    public String getMainImageUrl() {
        QyImage coverImage = iQyNativeAd.getCoverImage();
        if (coverImage == null) {
            return null;
        }
        return coverImage.getHttpUrl();
    }

    /**
     * A button click and a general click each produce one framework click notification.
     */
    @Override
    public void onAdButtonClick(View view, IQyNativeAd iQyNativeAd) {
        notifyAdClicked();
    }


    @Override
    public void onAdClicked(View view, IQyNativeAd iQyNativeAd) {
        notifyAdClicked();
    }

    @Override
    public void onAdClose(IQyNativeAd iQyNativeAd) {

    }

    @Override
    public void onAdShow(IQyNativeAd iQyNativeAd) {
        notifyAdImpression();
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo atNativePrepareInfo) {
        // Views that are not ViewGroups are skipped, and then this wrapper is never registered as
        // the ad's interaction listener.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        iQyNativeAd.setActivityForDownloadApp(ActivityTracker.getTopActivity());
        // The top activity is set first, and the same click view list is passed for all three
        // view-list arguments.
        iQyNativeAd.registerViewForInteraction(
                (ViewGroup) view,
                atNativePrepareInfo.getClickViewList(),
                atNativePrepareInfo.getClickViewList(),
                atNativePrepareInfo.getClickViewList(),
                null,
                this
        );
    }

    @Override
    public String getTitle() {
        return iQyNativeAd.getTitle();
    }
}
