/*
 * Chat bubble popup that shows a text beside the pet and reports taps to an OnBubbleClickListener.
 * For each side the base class picks, it sets an offset from the pet's size, places the bubble
 * from the pet's position and its own measured size, and switches to the matching tail background.
 * Changing the text reschedules placement because the measured size may change.
 */
package com.prisavia.shimeji.module.pet.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.LayoutPetBubbleBinding;

import pet.view.PetViewController;

/**
 * 用于展示宠物气泡消息
 */


public class PetBubbleView extends BasePetPopupView<LayoutPetBubbleBinding> implements PetView.PositionListener, PetView.PetStateListener {

    public OnBubbleClickListener clickListener;

    /**
     * 构造函数
     */
    public PetBubbleView(@NonNull Context context) {
        super(context);
    }

    @Override
    public LayoutPetBubbleBinding inflateBinding(LayoutInflater layoutInflater) {
        // This runs during the base constructor, before this class's fields are set. The click
        // handlers read clickListener only when tapped, so a listener set later still works.
        LayoutPetBubbleBinding binding = LayoutPetBubbleBinding.inflate(layoutInflater, this);
        binding.getRoot().setOnClickListener(this::onBubbleClicked);
        // A tap on the reply view goes to onClose. A tap anywhere else on the bubble goes to
        // onBubbleClick.
        binding.tvPetBubbleReply.setOnClickListener(this::onCloseClicked);
        return binding;
    }

    /**
     * 气泡被点击事件的监听器
     */
    public interface OnBubbleClickListener {
        /**
         * 当气泡被点击时调用
         */
        void onBubbleClick();

        /**
         * 当关闭按钮被点击时调用
         */
        void onClose();
    }

    @Override
    public void setupBottomPopupOffset(int[] offset) {
        PetViewController petView = getPetView();
        if (petView == null) {
            return;
        }
        // This pushes the bubble down by 15% of the pet's height, so a pet 200 px tall gives 30
        // px.
        offset[1] = ((int) (petView.getPetSize()[1] * 0.15f));
    }

    @Override
    public void placeBottom(int[] petPosition, int[] petSize, int[] petOffset) {
        // With petPosition (500, 800), a 200x200 pet, a bubble 120 tall and offset (0, 30): x =
        // 500 - 100 = 400 and y = 800 - 200 - 120 + 30 = 510.
        moveWindowTo(petPosition[0] - petSize[0] / 2f + petOffset[0], petPosition[1] - petSize[1] - getMeasuredHeight() + petOffset[1]);
        binding.getRoot().setBackgroundResource(R.drawable.pet_bottom_bubble);
    }

    @Override
    public void setupLeftPopupOffset(int[] leftPopupOffset) {
        PetViewController petView = getPetView();
        if (petView == null) {
            return;
        }
        // The bubble moves left by half the pet width. When getPetDirection returns 2 it also
        // rises by half the pet height.
        leftPopupOffset[0] = ((int) -(petView.getPetSize()[0] * 0.5f));
        if (petView.getPetDirection() == 2) {
            leftPopupOffset[1] -= (int) (petView.getPetSize()[1] * 0.5f);
        }
    }

    @Override
    public void placeLeft(int[] petPosition, int[] petSize, int[] petOffset) {
        // With petPosition (500, 800), a 200x200 pet, a bubble 120 tall and offset (-100, 0), the
        // half-width terms cancel: x = 500 and y = 800 - 120 = 680.
        moveWindowTo(petPosition[0] + petSize[0] / 2f + petOffset[0], petPosition[1] - getMeasuredHeight() + petOffset[1]);
        binding.getRoot().setBackgroundResource(R.drawable.pet_left_bubble);
    }

    @Override
    public void setupTopPopupOffset(int[] topPopupOffset) {
        PetViewController petView = getPetView();
        if (petView == null) {
            return;
        }
        topPopupOffset[1] = ((int) -(petView.getPetSize()[1] * 0.5f));
    }

    @Override
    public void placeTop(int[] petPosition, int[] petSize, int[] petOffset) {
        // With petPosition (500, 800), a pet 200 wide, a bubble 150 wide and offset (0, -100): x =
        // 500 + 100 - 150 = 450 and y = 700.
        moveWindowTo(petPosition[0] + petSize[0] / 2f - getMeasuredWidth() + petOffset[0], petPosition[1] + petOffset[1]);
        binding.getRoot().setBackgroundResource(R.drawable.pet_top_bubble);
    }

    @Override
    public void setupRightPopupOffset(int[] rightPopupOffset) {
        PetViewController petView = getPetView();
        if (petView == null) {
            return;
        }
        rightPopupOffset[0] = (int) (petView.getPetSize()[0] * 0.5f);
        if (petView.getPetDirection() == 2) {
            rightPopupOffset[1] -= (int) (petView.getPetSize()[1] * 0.5f);
        }
    }

    @Override
    public void placeRight(int[] petPosition, int[] petSize, int[] petOffset) {
        // Offset (100, 0) cancels the half-width term, so for petPosition x 500 and a bubble 150
        // wide, x = 350.
        moveWindowTo(petPosition[0] - petSize[0] / 2f - getMeasuredWidth() + petOffset[0], petPosition[1] - getMeasuredHeight() + petOffset[1]);
        binding.getRoot().setBackgroundResource(R.drawable.pet_right_bubble);
    }

    /**
     * 设置文字内容
     */
    public void setContent(CharSequence content) {
        updateContent(content, true);
    }

    public void updateContent(CharSequence content, boolean showCloseButton) {
        binding.tvPetBubbleText.setText(content);
        // When showCloseButton is false, GONE removes the reply view's space as well as hiding it.
        binding.tvPetBubbleReply.setVisibility(showCloseButton ? VISIBLE : GONE);
        scheduleReposition();
    }

    private void onCloseClicked(View view) {
        if (clickListener != null) {
            clickListener.onClose();
        }
    }

    private void onBubbleClicked(View view) {
        if (clickListener != null) {
            clickListener.onBubbleClick();
        }
    }

    /**
     * 设置气泡被点击事件的监听器
     */
    public void setOnBubbleClickListener(OnBubbleClickListener listener) {
        this.clickListener = listener;
    }
}
