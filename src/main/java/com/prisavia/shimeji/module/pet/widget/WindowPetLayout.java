/*
 * Moves a pet view that lives in its own window by rewriting that window's layout params. It
 * reports the screen limits and the current position to PetView through PetTransformExecutor.
 */
package com.prisavia.shimeji.module.pet.widget;

import android.graphics.Rect;
import android.view.WindowManager;

import app.util.ScreenUtils;

public class WindowPetLayout implements PetView.PetTransformExecutor {

    public final WindowManager              windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public final PetView                    petView;
    public final Rect                       bounds;

    public WindowPetLayout(WindowManager windowManager, PetView petView, WindowManager.LayoutParams layoutParams) {
        // One Rect is reused by every getBounds call. Its left edge is never assigned, so it stays
        // 0.
        bounds = new Rect();
        this.windowManager  = windowManager;
        this.petView        = petView;
        this.layoutParams   = layoutParams;
    }

    @Override
    public Rect getBounds() {
        bounds.top      = ScreenUtils.getStatusBarHeight();
        bounds.right    = ScreenUtils.getScreenWidth();
        bounds.bottom   = ScreenUtils.getScreenHeight();
        return bounds;
    }

    @Override
    public void setPosition(float x, float y) {
        // The cast truncates toward zero, so 12.9 becomes 12. getPetX and getPetY then report the
        // truncated value, not the float that was passed in.
        this.layoutParams.x = (int) x;
        this.layoutParams.y = (int) y;
        // updateViewLayout needs petView to be attached to this windowManager already.
        windowManager.updateViewLayout(petView, layoutParams);
    }

    @Override
    public float getPetY() {
        return this.layoutParams.y;
    }

    @Override
    public float getPetX() {
        return this.layoutParams.x;
    }
}
