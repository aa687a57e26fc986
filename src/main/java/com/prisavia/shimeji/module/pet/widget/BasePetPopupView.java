/*
 * Abstract base for a popup that follows a pet, shown either as a child of a ViewGroup or as its
 * own overlay window. bindPetView subscribes to the pet's move and state events. Each event posts
 * updatePosition, which reads the pet's location code, position and size, lets the subclass fill
 * an offset, then has the subclass place the popup on the matching side. Placement goes through
 * moveWindowTo, which moves the window when addAsWindow has set layoutParams and otherwise sets
 * translation. dismiss unbinds, drops pending updates and detaches.
 */
package com.prisavia.shimeji.module.pet.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pet.view.PetTransform;
import pet.view.PetViewController;

/**
 * 宠物的弹出窗口基础类，实现了一些通用的功能
 */
public abstract class BasePetPopupView<T extends ViewBinding> extends ConstraintLayout implements PetView.PositionListener, PetView.PetStateListener {

    /**
     * 数据绑定对象
     */
    public final T binding;

    /**
     * It is kept in a field so the same Runnable can be posted and later cancelled by dismiss
     * through removeCallbacks.
     */
    public final Runnable repositionTask = this::updatePosition;

    /**
     * This stays null while the popup is shown as a child view and is set only by addAsWindow.
     * Whether it is set decides window mode in moveWindowTo and dismiss.
     */
    public WindowManager.LayoutParams layoutParams;

    public PetViewController boundPetView;

    /**
     * Scratch {x, y} offset reused by every updatePosition.
     */
    public final int[] popupOffset = new int[2];

    /**
     * 构造函数
     */
    public BasePetPopupView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     */
    public BasePetPopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     */
    public BasePetPopupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation happens inside the base constructor, so a subclass's inflateBinding runs
        // before that subclass's own field initializers and constructor body.
        binding = inflateBinding(LayoutInflater.from(context));
    }

    /**
     * 获得当前绑定的宠物View
     */
    public final PetViewController getPetView() {
        // Null until bindPetView is called.
        return boundPetView;
    }

    /**
     * 生成视图的数据绑定对象
     */
    public abstract T inflateBinding(LayoutInflater layoutInflater);

    /**
     * 解绑当前绑定的宠物View
     */
    public final void unbindPetView() {
        if (boundPetView == null) {
            return;
        }
        boundPetView.removeMoveListener(this);
        boundPetView.removeListener(this);
    }

    /**
     * 触发位置更新检查
     */
    public final void scheduleReposition() {
        // Placement is deferred to a later turn of the UI queue. Several events arriving before it
        // runs queue several runs.
        post(repositionTask);
    }

    /**
     * 该View是否已经依附于窗口
     */
    public final boolean isWindowAttached() {
        // getWindowId is non-null only while the view is attached to a window.
        return getWindowId() != null;
    }

    /**
     * 更新View的位置
     */
    public final void updatePosition() {
        if (boundPetView == null) {
            return;
        }
        // Location 1 places the popup on the left, 2 on the right, 3 on top, and 0, 4 or 5 at the
        // bottom. Any other value leaves the popup where it is.
        int petDirection = boundPetView.getPetLocation();

        int[] petPosition = boundPetView.getPetPosition();

        int[] petSize = boundPetView.getPetSize();

        // The offset is reset so that a side whose hook is not overridden places with a zero
        // offset, and hooks that add or subtract start from zero.
        popupOffset[0] = 0;
        popupOffset[1] = 0;

        switch (petDirection) {
            case 1:
                setupLeftPopupOffset(popupOffset);
                placeLeft(petPosition, petSize, popupOffset);
                break;
            case 2:
                setupRightPopupOffset(popupOffset);
                placeRight(petPosition, petSize, popupOffset);
                break;
            case 3:
                setupTopPopupOffset(popupOffset);
                placeTop(petPosition, petSize, popupOffset);
                break;
            case 0:
            case 4:
            case 5:
                setupBottomPopupOffset(popupOffset);
                placeBottom(petPosition, petSize, popupOffset);
                break;
        }
    }


    /**
     * 设置底部弹窗的偏移量
     */
    public void setupBottomPopupOffset(int[] bottomPopupOffset) {

    }

    /**
     * 放置到左侧
     */
    public abstract void placeLeft(int[] petPosition, int[] petSize, int[] petOffset);

    /**
     * 设置左侧弹窗的偏移量
     */
    public void setupLeftPopupOffset(int[] leftPopupOffset) {

    }

    /**
     * 放置到顶部
     */
    public abstract void placeTop(int[] petPosition, int[] petSize, int[] petOffset);

    /**
     * 设置顶部弹窗的偏移量
     */
    public void setupTopPopupOffset(int[] topPopupOffset) {

    }

    /**
     * 放置到右侧
     */
    public abstract void placeRight(int[] petPosition, int[] petSize, int[] petOffset);

    /**
     * 设置右侧弹窗的偏移量
     */
    public void setupRightPopupOffset(int[] rightPopupOffset) {

    }

    /**
     * 放置到底部
     */
    public abstract void placeBottom(int[] petPosition, int[] petSize, int[] petOffset);

    /**
     * 将窗口移动到指定位置
     */
    public final void moveWindowTo(float x, int y) {
        if (layoutParams == null) {
            // In child-view mode the position becomes a translation within the parent.
            setTranslationX(x);
            setTranslationY(y);
            return;
        }
        // x is truncated when stored in the window params, so 120.7 becomes 120.
        layoutParams.x = (int) x;
        layoutParams.y = y;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager, the params keep the new position but the window is not
        // updated.
        if (windowManager == null) {
            return;
        }
        windowManager.updateViewLayout(this, layoutParams);
        // addAsWindow added the window with alpha 0. Raising it to 1 only after a position is
        // applied keeps it from appearing before its first placement.
        layoutParams.alpha = 1f;
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * 将View作为子视图进行显示
     */
    public final void attachToParent(ViewGroup rootView) {
        rootView.addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Position is set later by the posted update, not at the moment of adding.
        scheduleReposition();
    }

    /**
     * 将View作为窗口进行显示
     */
    @SuppressLint("RtlHardcoded")
    public final void addAsWindow(Context context) {
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.type = getFloatingWindowType();
        layoutParams.flags = getFloatingWindowFlags();
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The window starts fully transparent, and moveWindowTo makes it opaque once it is placed.
        layoutParams.alpha = 0f;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.addView(this, layoutParams);
        }
        scheduleReposition();
    }

    private int getFloatingWindowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }

    private int getFloatingWindowFlags() {
        return WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
    }


    /**
     * 将View与PetView绑定
     */
    public final void bindPetView(PetViewController petView) {
        // Unbind any earlier pet first: this only adds listeners and does not remove the ones on a
        // previously bound pet.
        this.boundPetView = petView;
        petView.addMoveListener(this);
        petView.addListener(this);
    }

    /**
     * 隐藏View
     */
    public final void dismiss() {
        // A dismissed popup is never shown again, so it stops following the pet.
        unbindPetView();
        removeCallbacks(repositionTask);
        // A popup that is not attached has nothing to detach.
        if (getWindowId() == null) {
            return;
        }
        if (layoutParams == null) {
            ViewParent viewGroup = getParent();
            if (viewGroup instanceof ViewGroup) {
                ((ViewGroup) viewGroup).removeView(this);
            }
        } else {
            WindowManager window = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (window == null) {
                return;
            }
            // The window is removed synchronously rather than on the next frame.
            window.removeViewImmediate(this);
        }
    }


    @Override
    public final void onPositionChanged(int originX, int originY) {
        // Both listener callbacks only schedule a reposition, whatever the new origin or state.
        scheduleReposition();
    }

    @Override
    public final void onPetStateChanged(PetTransform petTransform) {
        scheduleReposition();
    }
}
