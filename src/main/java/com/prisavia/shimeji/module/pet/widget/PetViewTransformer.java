/*
 * Default PetView executor: moves the pet by setting the view's translation and reports its
 * parent's size as the bounds.
 */
package com.prisavia.shimeji.module.pet.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public class PetViewTransformer implements PetView.PetTransformExecutor {

    public final Rect parentBounds = new Rect();
    public final PetView petView;

    public PetViewTransformer(PetView view) {
        petView = view;
    }


    @Override
    public void setPosition(float newX, float newY) {
        petView.setTranslationX(newX);
        petView.setTranslationY(newY);
    }

    @Override
    public Rect getBounds() {
        // Left and top stay 0; right and bottom are updated only when the parent is a View,
        // otherwise the last values, initially zero, are returned.
        ViewParent parentView = petView.getParent();
        if (parentView instanceof View) {
            View parent = ((View) parentView);
            parentBounds.right = parent.getWidth();
            parentBounds.bottom = parent.getHeight();
        }
        return parentBounds;
    }

    @Override
    public float getPetX() {
        return petView.getTranslationX();
    }

    @Override
    public float getPetY() {
        return petView.getTranslationY();
    }
}
