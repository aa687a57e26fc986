/*
 * Makes a span inside a CountdownTextView act as a tap target that ends or interrupts the ad flow,
 * and draws it as plain white text. A tap casts the host's listener to DisplayUtil and, through
 * TrueViewController helpers on its layout, closes the ad once the end card is shown; otherwise it
 * shows the end card or the exit dialog.
 */
package com.norvabex.sspsdk.card;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.ssp.activity.QyTrueViewActivity;

public class ClickableLinkSpan extends ClickableSpan {
    public final CountdownTextView host;

    public ClickableLinkSpan(CountdownTextView host) {
        this.host = host;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (host.listener != null) {
            // The host's listener must be a DisplayUtil, or this cast throws.
            DisplayUtil displayUtil = (DisplayUtil) host.listener;
            if(displayUtil.layout.endCardShown.get()) {
                ((QyTrueViewActivity) TrueViewController.getAdListener(displayUtil.layout))
                        .closeAd();
            } else {
                // Without an exit dialog the tap does nothing; with one, a set end-card flag jumps
                // to the end card instead of showing the dialog.
                if (TrueViewController.getExitDialog(displayUtil.layout) != null) {
                    if(TrueViewController.getEndCardFlag(displayUtil.layout).get()) {
                        TrueViewController.showEndCardFrom(displayUtil.layout);
                    } else {
                        TrueViewController.getExitDialog(displayUtil.layout).show();
                    }
                }
            }
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps the base span's click behaviour but drops the link underline and forces white,
        // whatever the text's own colour.
        ds.setUnderlineText(false);
        ds.setColor(Color.WHITE);
    }
}
