/*
 * Draws a swipe hint: a full-size arrow image with a hand image that slides across it in a loop.
 * The rotation value, read from the qy_rotation attribute or set through setRotation, chooses the
 * layout. A value of 90 anchors the hand at the bottom centre and slides it upward along
 * translationY. Any other value anchors it at the left middle and slides it right along
 * translationX. onVisible only marks the view visible; the slide starts on the next onLayout,
 * which also sizes the hand, and started keeps that to one start until onInvisible clears it.
 */
package com.norvabex.sspsdk.component.interaction;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvabex.sspsdk.R;

import java.util.concurrent.atomic.AtomicBoolean;

import interact.VisibilityAware;

public class QySlideView extends ConstraintLayout implements VisibilityAware {

    /**
     * Compared with exactly 90; every other value, including 0 and 270, selects the horizontal
     * layout.
     */
    public float rotationAngle = 0;

    public boolean visible = false;
    /**
     * Guards slideAnimator.start so that repeated layout passes while visible don't restart the
     * slide.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public ImageView arrowView;
    public ImageView handView;
    public ObjectAnimator slideAnimator;

    public QySlideView(@NonNull Context context) {
        this(context, null);
    }

    public QySlideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QySlideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initViews();
    }

    @Override
    public void onVisible() {
        visible = true;
    }

    @Override
    public void onInvisible() {
        visible = false;
        slideAnimator.cancel();
        started.set(false);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // reset layout params.
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) handView.getLayoutParams();

        // The hand's side is half the smaller dimension. Example: a 400 x 200 view gives size 200
        // and a 100 x 100 hand, with either a 70 px left margin (vertical) or a 10 px top margin
        // (horizontal).
        int size = Math.min(getWidth(), getHeight());
        layoutParams.width = layoutParams.height = size / 2;

        if (rotationAngle == 90) {
            layoutParams.setMargins(20 + size / 4, 0, 0, 0);
        } else {
            layoutParams.setMargins(0, size / 20, 0, 0);
        }
        handView.setLayoutParams(layoutParams);

        if (visible && started.compareAndSet(false, true)) {
            // The range comes from the view size and the hand's current height. Example: a 400 x
            // 200 view with a 100 px hand slides translationY from 0 to -100, or translationX from
            // 0 to 300.
            if (rotationAngle == 90) {
                slideAnimator.setFloatValues(0, -getHeight() + handView.getHeight());
            } else {
                slideAnimator.setFloatValues(0, getWidth() - handView.getHeight());
            }
            slideAnimator.start();
        }
    }

    /**
     * Overrides View.setRotation without calling super, so the view itself never rotates; the
     * value only picks the arrow image, hand constraints and slide property.
     */
    @Override
    public void setRotation(float rotation) {
        this.rotationAngle = rotation;
        // arrowView is null until initViews has run, so an early call only records the angle,
        // which initViews then reads.
        if (arrowView == null) {
            return;
        }

        if (rotation == 90) {
            arrowView.setImageResource(R.drawable.qy_arrow_90);
            slideAnimator.setPropertyName("translationY");
        } else {
            arrowView.setImageResource(R.drawable.qy_arrow);
            slideAnimator.setPropertyName("translationX");
        }

        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) handView.getLayoutParams();
        if (rotationAngle == 90) {
            // Vertical: centred horizontally and pinned to the bottom; topToTop is unset because
            // the same params object may still hold the horizontal layout's top constraint.
            layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            layoutParams.rightToRight = LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
            layoutParams.topToTop = LayoutParams.UNSET;
        } else {
            // Horizontal: pinned to the left and centred vertically, and the vertical layout's
            // right constraint is removed.
            layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
            layoutParams.rightToRight = LayoutParams.UNSET;
        }
        handView.setLayoutParams(layoutParams);
    }

    public final void initViews() {
        arrowView = new ImageView(getContext());
        if (rotationAngle == 90) {
            arrowView.setImageResource(R.drawable.qy_arrow_90);
        } else {
            arrowView.setImageResource(R.drawable.qy_arrow);
        }
        arrowView.setScaleType(ImageView.ScaleType.CENTER);
        // The arrow fills the view and is centred unscaled; the hand, added next, draws on top of
        // it.
        addView(arrowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        handView = new ImageView(getContext());
        handView.setImageResource(R.drawable.qy_click_hand);
        ConstraintLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Square hand; onLayout later replaces its size with fixed pixel values.
        layoutParams.dimensionRatio = "1:1";
        if (rotationAngle == 90) {
            layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            layoutParams.rightToRight = LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        } else {
            layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        }
        addView(handView, layoutParams);

        slideAnimator = new ObjectAnimator();
        slideAnimator.setTarget(handView);
        if (rotationAngle == 90) {
            slideAnimator.setPropertyName("translationY");
        } else {
            slideAnimator.setPropertyName("translationX");
        }
        // A two-second decelerating slide that jumps back to its start on each repeat (default
        // restart mode); onLayout fills in the target values.
        slideAnimator.setDuration(2000);
        slideAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        slideAnimator.setInterpolator(new DecelerateInterpolator());
    }

    public final void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Runs before initViews so the attribute angle decides the initial images and constraints;
        // it defaults to 0, the horizontal layout.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.qy_slide_view);
        try {
            rotationAngle = typedArray.getFloat(R.styleable.qy_slide_view_qy_rotation, 0);
        } finally {
            typedArray.recycle();
        }
    }
}
