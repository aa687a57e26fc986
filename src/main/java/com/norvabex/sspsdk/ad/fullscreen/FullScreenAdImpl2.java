/*
 * Represents a self-rendered full-screen ad: createRenderer builds a video or image view, showAd
 * displays it once, and destroy dismisses it. Clicks, errors and the caller's listener all go
 * through the shared FullScreenAdInteraction.
 */
package com.norvabex.sspsdk.ad.fullscreen;

import android.app.Activity;
import android.content.Context;

import com.norvabex.sspsdk.IQyFullScreenAd;
import com.norvabex.sspsdk.QyAdSlot;

import ad.order.AdOrderInfo;

import java.util.Map;

public class FullScreenAdImpl2 implements IQyFullScreenAd {
    public final Context context;
    public final AdOrderInfo adData;
    public final QyAdSlot slot;

    public FullScreenAdInteraction interaction;
    public boolean exposed = false;
    /**
     * Null until createRenderer runs; showAd and destroy both check for that.
     */
    public FullScreenAdView renderer;

    public FullScreenAdImpl2(AdOrderInfo adData,
                      QyAdSlot slot,
                      Context context, FullScreenAdInteraction interaction) {
        this.context = context;
        this.adData = adData;
        this.interaction = interaction;
        this.slot = slot;
    }

    @Override
    public Map<String, String> getAdExtra() {
        return adData.getTrackingParams();
    }

    @Override
    public void destroy() {
        // Any exception from dismissing is swallowed so destroy never throws to the caller.
        try {
            if (renderer != null) {
                renderer.dismissDialog();
            }
        } catch (Exception e) {
            // ignore exception
        }
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        interaction.setAdInteractionListener(listener);
    }

    @Override
    public void showAd(Activity activity) {
        // An ad can be shown only once; a second call reports an error instead of showing again.
        if (exposed) {
            interaction.notifyError("has been exposed");
        } else {
            if (renderer == null) {
                interaction.notifyError("view is null");
                return;
            }
            // exposed is set only once a renderer exists, so a call that failed with a null
            // renderer can be retried after createRenderer.
            exposed = true;
            renderer.show(activity);
        }
    }

    public void createRenderer(FullScreenAdListener<Boolean> listener) {
        // Video ads get FullScreenVideoAdView and all others FullScreenAdView; the listener goes
        // to the view for its load result.
        if (adData.hasVideo()) {
            renderer = new FullScreenVideoAdView(
                    context, adData, slot, interaction, listener);
        } else {
            renderer = new FullScreenAdView(
                    context, adData, slot, interaction, listener);
        }
    }
}
