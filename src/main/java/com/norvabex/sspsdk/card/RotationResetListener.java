/*
 * When an animation on the view is cancelled, snaps the view's rotation back to 0 degrees; a
 * normal end leaves the rotation unchanged.
 */
package com.norvabex.sspsdk.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class RotationResetListener extends AnimatorListenerAdapter {
    public final View view;

    public RotationResetListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.setRotation(0f);
    }
}
