/*
 * Animates a TrueViewCardView's height: each animation frame writes the animated value into the
 * view's layout params and sets them back, which makes the view lay out again.
 */
package com.norvabex.sspsdk.card;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public class HeightAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TrueViewCardView target;

    public HeightAnimatorUpdater(TrueViewCardView target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        // The animator must produce Float values or this cast throws; fractions are truncated, so
        // 120.7 becomes 120 px.
        layoutParams.height = ((Float) animation
                .getAnimatedValue()).intValue();
        target.setLayoutParams(layoutParams);
    }
}
