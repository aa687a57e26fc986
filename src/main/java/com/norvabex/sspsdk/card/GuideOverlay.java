/*
 * Builds a tap guide over a container and turns a lift of the finger on its first view into a
 * LAYER_GRAPHIC click for a callback supplied later through setCallback. The guide text is chosen
 * once in the constructor from the overall style, the button toast and the order's creative data.
 * destroy removes the created views; the show, hide and reset hooks do nothing.
 */
package com.norvabex.sspsdk.card;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.norvabex.sspsdk.component.click.ClickInfo;

import app.ad.model.ClickArea;
import ad.order.AdOrderInfo;
import ad.order.IntPair;
import ssp.util.SspUtils;
import ssp.util.ViewUtils;

public class GuideOverlay implements BindingAdapters {
    public final List<View> views;

    public BindingAdapters.Callback callback;

    /**
     * The container should already be laid out: its width and height fix where the guide sits, and
     * a zero-sized container puts it at (0, 0).
     */
    public GuideOverlay(ViewGroup container, AdOrderInfo orderInfo, int overallStyle, String btnToast) {
        String title = null;
        // Only overall style 1 uses the toast or the creative's title; a toast is appended to the
        // prefix with no space, while the fallback below inserts a space.
        if (overallStyle == 1) {
            if (TextUtils.isEmpty(btnToast)) {
                title = orderInfo.getCreativeObject()
                        .optString("fullScreenAnimationTitle");
            } else {
                title = "点击屏幕" + btnToast;
            }
        }

        // optString yields an empty string for a missing key, so a creative without that title, an
        // empty toast in style 1, or any other style all end up on the button-title fallback.
        if (TextUtils.isEmpty(title)) {
            title = "点击屏幕 " + orderInfo.getButtonTitle();
        }

        // The guide is anchored at half the container's width and a third of its height; a
        // 1080x1920 container gives the point (540, 640).
        views = ViewUtils.createGuideViews(container,
                new Point(container.getWidth() / 2, container.getHeight() / 3),
                new IntPair(ViewUtils.dpToPx(container.getContext(), 22), ViewUtils.dpToPx(container.getContext(), 22)),
                new IntPair(ViewUtils.dpToPx(container.getContext(), 64), ViewUtils.dpToPx(container.getContext(), 64)),
                Color.parseColor("#aa01050d"), title, 4);

        // Only the first created view listens for touches; an empty list leaves the guide with no
        // click handling.
        if (!views.isEmpty()) {
            views.get(0).setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_UP) {
                        ClickInfo clickInfo = new ClickInfo.Builder().area(ClickArea.LAYER_GRAPHIC)
                                .view(v).viewRect(SspUtils.getViewRect(v))
                                .position((int) event.getRawX(), (int) event.getRawY())
                                .build();
                        // Until setCallback is called, taps are consumed but no click is reported.
                        if (getCallback(GuideOverlay.this) != null) {
                            getCallback(GuideOverlay.this).onClick(clickInfo);
                        }
                    }

                    // The guide view swallows every touch, including ACTION_DOWN, so ACTION_UP is
                    // delivered to it.
                    return true;
                }
            });
        }
    }

    /**
     * Static accessor used by the anonymous touch listener to read the callback current at tap
     * time.
     */
    public static BindingAdapters.Callback getCallback(GuideOverlay overlay) {
        return overlay.callback;
    }

    @Override
    public void setCallback(BindingAdapters.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void destroy() {
        ViewUtils.removeViews(views, true);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onReset() {

    }
}
