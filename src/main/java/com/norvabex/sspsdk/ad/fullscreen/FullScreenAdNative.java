/*
 * Entry point for loading a full-screen ad from the first ad in a slot group. Download-action ads
 * go through FullScreenAdLoader and an ad network client, and all others are rendered locally by
 * FullScreenAdImpl2. Either way, success and error reach the caller's listener as tasks on
 * TaskExecutor rather than inline.
 */
package com.norvabex.sspsdk.ad.fullscreen;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyFullScreenAd;
import com.norvabex.sspsdk.QyAdSlot;

import ad.order.AdOrderInfo;
import ad.order.AdSlotGroup;
import config.AdCounter;
import task.TaskExecutor;

public class FullScreenAdNative {
    public static void loadFullScreenAd(@NonNull final QyAdSlot slot,
                                        @NonNull AdSlotGroup adSlotGroup,
                                        final Context context,
                                        @NonNull final IQYNative.FullScreenAdListener listener) {
        // Only the first ad of the group is used; an empty list throws IndexOutOfBoundsException.
        AdOrderInfo adData = adSlotGroup.getAds().get(0);

        if (adData.isDownloadAction()) {
            // Download-action ads require an Activity context; anything else throws before any
            // load starts.
            if (!(context instanceof Activity)) {
                throw new IllegalArgumentException(
                        "For full-screen ads, when calling QyClient.createAdNative to get IQYNative, " +
                                "the context parameter needs to use activity");
            }
            // The ad type passed to the loader comes from AdCounter, keyed by the slot's code id
            // and the ad's network code id.
            int adType = AdCounter.getInstance().nextId(
                    slot.getCodeId(),
                    adData.getAdnCodeId(),
                    2);

            new FullScreenAdLoader(adType, adData, slot, context, new FullScreenAdListener() {
                @Override
                public void onSuccess(Object o) {
                    IQyFullScreenAd ad = (IQyFullScreenAd) o;
                    TaskExecutor.getInstance().execute(new AdLoadedRunnable(listener, ad));
                }

                @Override
                public void onError(final int errCode, final String message) {
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(errCode, message);
                        }
                    });
                }
            });
        } else {
            // The same interaction is given to the ad object and its renderer, so clicks and
            // events from the view reach the listener set later through setAdInteractionListener.
            final FullScreenAdInteraction interaction = new FullScreenAdInteraction(adData);
            final FullScreenAdImpl2 impl2 = new FullScreenAdImpl2(adData, slot, context, interaction);
            impl2.createRenderer(new FullScreenAdListener() {
                @Override
                public void onSuccess(Object event) {
                    TaskExecutor.getInstance().execute(new LoadSuccessRunnable(listener, impl2));
                }

                @Override
                public void onError(final int errCode, final String message) {
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(errCode, message);
                        }
                    });
                }
            });
        }
    }

}
