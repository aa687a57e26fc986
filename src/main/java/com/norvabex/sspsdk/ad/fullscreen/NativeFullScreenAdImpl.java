/*
 * Full-screen ad built on a QiNativeAd whose rendering is handled by the inherited renderer view.
 * destroy releases the native ad once, then dismisses the renderer's dialog and ignores any
 * exception that dismissal raises.
 */
package com.norvabex.sspsdk.ad.fullscreen;

import android.content.Context;

import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.unionsdk.QiNativeAd;

import ad.order.AdOrderInfo;

public class NativeFullScreenAdImpl extends FullScreenAdImpl2 {
    public QiNativeAd nativeAd;

    public NativeFullScreenAdImpl(
            AdOrderInfo adInfo,
            QyAdSlot adSlot,
            QiNativeAd nativeAd,
            Context context,
            FullScreenAdInteraction bridge
    ) {
        super(adInfo, adSlot, context, bridge);
        this.nativeAd = nativeAd;
    }

    @Override
    public void destroy() {
        // Cleared after destroying, so repeated destroy calls release the native ad only once.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // Dismissal errors are swallowed, so destroy does not throw even if the renderer is in a
        // bad state.
        try {
            if (renderer != null) {
                renderer.dismissDialog();
            }
        } catch (Exception ignore) {

        }
    }
}
