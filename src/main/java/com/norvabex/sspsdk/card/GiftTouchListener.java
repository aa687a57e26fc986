/*
 * Turns a lift of the finger on the gift button into a reward-gift click for the owning
 * TrueViewLayout. It acts only when the layout has a click listener: it hides the layout's overlay
 * if one exists, dismisses its dialog, then passes a REWARD_GIFT ClickInfo to that listener. The
 * ClickInfo carries the slot view, the touched view's rect and the raw screen position.
 */
package com.norvabex.sspsdk.card;

import android.view.MotionEvent;
import android.view.View;

import com.norvabex.sspsdk.component.click.ClickInfo;

import app.ad.model.ClickArea;
import ssp.util.SspUtils;

/**
 * Gift video button click listener.
 */
public class GiftTouchListener implements View.OnTouchListener {

    public final TrueViewLayout owner;

    public GiftTouchListener(TrueViewLayout owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && TrueViewLayout.getClickListener(owner) != null) {
            if (TrueViewLayout.getOverlay(owner) != null) {
                TrueViewLayout.getOverlay(owner).hide();
            }

            // The dialog is dismissed before the click is reported, so the listener runs with the
            // dialog already closing.
            TrueViewLayout.getDialog(owner).dismiss();

            ClickInfo clickInfo = new ClickInfo.Builder().area(ClickArea.REWARD_GIFT)
                    .view(TrueViewLayout.getSlotView(owner)).viewRect(SspUtils.getViewRect(v))
                    .position((int) event.getRawX(), (int) event.getRawY()).build();
            if (TrueViewLayout.getClickListener(owner) != null) {
                TrueViewLayout.getClickListener(owner).onClick(clickInfo);
            }
        }

        // Every event is consumed, including ACTION_DOWN, which Android needs before it delivers
        // the matching ACTION_UP to this view.
        return true;
    }
}
