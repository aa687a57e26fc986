/*
 * Collects touch coordinates, turns clicks on the ad's views into click reports, and relays
 * lifecycle events both to the tracking dispatcher and to the caller's listener. bindViews must
 * run first so the container and download button are set and both clickable views route to
 * onClick. recordTouch supplies the coordinates that onClick later packs into ClickInfo. Every
 * notify method tolerates a missing listener.
 */
package com.norvabex.sspsdk.ad.fullscreen;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norvabex.sspsdk.IQyFullScreenAd;
import com.norvabex.sspsdk.R;
import com.norvabex.sspsdk.component.button.DownloadButtonView;
import com.norvabex.sspsdk.ad.click.ClickInfo;

import ad.order.AdOrderInfo;
import app.ad.model.AdEvent;
import app.ad.model.ClickArea;
import app.ad.track.AdEventDispatcher;
import ssp.util.AppContext;
import ssp.util.SspUtils;
import handler.AdClickHandler;

public class FullScreenAdInteraction implements View.OnClickListener {
    public final AdOrderInfo adData;
    /**
     * Touch fields stay at -999 until recordTouch sees the matching event, so a click with no
     * recorded touch reports -999.
     */
    public float downX = -999F, downY = -999F;
    public float upX = -999F, upY = -999F;
    public float rawDownX = -999F, rawDownY = -999F;

    public IQyFullScreenAd.AdInteractionListener adInteractionListener;

    public DownloadButtonView downloadButton;
    public ViewGroup container;

    public FullScreenAdInteraction(AdOrderInfo adData) {
        this.adData = adData;
    }

    @Override
    public void onClick(View v) {
        ClickArea clickPosition;
        // The button counts as a direct-action button when the ad carries app info and as a plain
        // button otherwise; any other clicked view is reported as the graphic area.
        if (v.getId() == R.id.qy_full_screen_ad_button) {
            boolean hasDirectActionBtn = adData.hasAppInfo();
            clickPosition = hasDirectActionBtn ? ClickArea.DIRECT_ACTION_BTN : ClickArea.BUTTON;
        } else {
            clickPosition = ClickArea.GRAPHIC;
        }

        ClickInfo clickInfo = new ClickInfo.Builder()
                .setTouchPoints(downX, downY, upX, upY)
                .setRawDown(rawDownX, rawDownY)
                .setView(v)
                .setViewRect(SspUtils.getViewRect(v))
                .setClickArea(clickPosition).build();

        // Button geometry is added only when bindViews found the download button.
        if (null != downloadButton) {
            clickInfo.setButtonRect(downloadButton.getButtonRect());
            clickInfo.setButtonSize(downloadButton.getButtonSize());
        }

        // The click is tracked and the listener notified before the click handler runs.
        AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_CLICK,
                SspUtils.buildClickParams(clickInfo, container));

        if (adInteractionListener != null) {
            adInteractionListener.onAdClick();
        }

        int eventType = AdClickHandler.handleClick(
                AppContext.getContext(), adData, clickInfo);
        // When the handler returns 4, a deeplink event is dispatched in addition to the click.
        if (eventType == 4) {
            AdEventDispatcher.getInstance().dispatchAdEvent(this.adData,
                    AdEvent.AD_EVENT_DEEPLINK, null);
        }
    }

    public void notifyError(String message) {
        if (adInteractionListener != null) {
            adInteractionListener.onError(14, message);
        }
    }

    public void notifyVideoComplete() {
        AdEventDispatcher.getInstance().dispatchAdEvent(adData,
                AdEvent.AD_EVENT_COMPLETE, null);
        if (adInteractionListener != null) {
            adInteractionListener.onVideoComplete();
        }
    }

    public void notifyAdClose() {
        // A stop event is sent only for video ads; the listener is told of the close either way.
        if (adData.hasVideo()) {
            AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_STOP, null);
        }
        if (adInteractionListener != null) {
            adInteractionListener.onAdClose();
        }
    }

    public void release() {

    }

    public void setAdInteractionListener(IQyFullScreenAd.AdInteractionListener listener) {
        this.adInteractionListener = listener;
    }

    /**
     * Reports a click built elsewhere, with the same tracking and listener steps as onClick but
     * without running the click handler.
     */
    public void reportClick(ClickInfo clickInfo) {
        AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_CLICK,
                SspUtils.buildClickParams(clickInfo, container));

        if (adInteractionListener != null) {
            adInteractionListener.onAdClick();
        }
    }

    public void reportProgress(long progress) {
        // Progress is narrowed to int, so values beyond the int range wrap.
        AdEventDispatcher.getInstance().updateVideoProgress(
                adData, (int)progress);
    }

    public void bindViews(ViewGroup container) {
        this.container = container;
        // The download button is looked up by the same id that gets the click listener, so that
        // view is both measured and clickable.
        downloadButton =  container.findViewById(R.id.qy_full_screen_ad_button);
        container.findViewById(R.id.qy_full_screen_main_creative).setOnClickListener(this);
        container.findViewById(R.id.qy_full_screen_ad_button).setOnClickListener(this);
    }

    public void notifyStart() {
        AdEventDispatcher.getInstance().dispatchAdEvent(adData,
                AdEvent.AD_EVENT_START, null);
    }

    public void notifyImpression() {
        AdEventDispatcher.getInstance().dispatchAdEvent(adData,
                AdEvent.AD_EVENT_IMPRESSION, null);
        if (null != adInteractionListener) {
            adInteractionListener.onAdShow();
        }
    }

    public void recordTouch(MotionEvent motionEvent) {
        // Down records both view-relative and screen coordinates, while up records only
        // view-relative ones; other actions such as move are ignored.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                rawDownX = motionEvent.getRawX();
                rawDownY = motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                upX = motionEvent.getX();
                upY = motionEvent.getY();
                break;
            default:
                break;
        }
    }
}
