package com.prisavia.shimeji.module.pet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavia.shimeji.module.pet.PetInfo;

import app.util.ScreenUtils;
import app.pet.resource.PetLoadCallback;

/**
 * 包含宠物View的容器
 */
public class PetContainerView extends FrameLayout {

    /**
     * Identity marker for the pet child, compared with == so no other tag can match it.
     */
    public final Object petTag = new Object();

    public static final int PET_SIZE_DP = 100;

    public PetContainerView(@NonNull Context context) {
        super(context);
        // In XML inflation the constructor runs before the declared children are added, so the pet
        // is always the first child at first.
        addPetView();
    }

    public PetContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addPetView();
    }

    public PetContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addPetView();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Skips the pet itself.
        if (child.getTag() == petTag) {
            return;
        }
        View view = findViewWithTag(petTag);
        if (view != null) {
            // Moves the pet to the end of the child list, so it is drawn above every later child.
            // It stays attached: a re-attach would restart its chat and stop its actions.
            view.bringToFront();
        }
    }

    public PetView petView;

    public final void addPetView() {
        petView = new PetView(getContext());
        petView.setTag(petTag);
        addView(petView, (int) ScreenUtils.dpToPx(PET_SIZE_DP), (int) ScreenUtils.dpToPx(PET_SIZE_DP));
    }

    public void setPetTouchEnable(boolean touchEnable) {
        // petView is never null after construction, because every constructor creates it.
        petView.setTouchEnable(touchEnable);
    }

    public void showPet(PetInfo petInfo, PetLoadCallback callback) {
        petView.loadPet(petInfo, callback);
    }
}
