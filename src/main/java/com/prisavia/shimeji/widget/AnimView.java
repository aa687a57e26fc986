/*
 * Shows the animation_loading drawable and runs its frame animation while the view is attached and
 * shown, stopping it otherwise. Attach and visibility changes both go through updateAnimation,
 * which asks isShown, so a hidden ancestor also stops the frames. If the image is replaced by
 * something that is not an AnimationDrawable, updateAnimation and the detach step do nothing.
 */
package com.prisavia.shimeji.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.prisavia.shimeji.R;

/**
 * The loading animation (R.drawable.animation_loading), running while the view is shown.
 */
public class AnimView extends AppCompatImageView {

    public AnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.animation_loading);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Drawable drawable = getDrawable();
        // Stops without asking isShown; restarting is left to the next onAttachedToWindow.
        if (drawable instanceof AnimationDrawable) ((AnimationDrawable) drawable).stop();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Called for visibility changes of this view or of an ancestor, changedView naming which
        // one, so either can start or stop the animation.
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    public final void updateAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof AnimationDrawable)) return;
        if (isShown()) {
            ((AnimationDrawable) drawable).start();
        } else {
            ((AnimationDrawable) drawable).stop();
        }
    }
}
