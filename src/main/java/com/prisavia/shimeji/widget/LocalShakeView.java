/*
 * Shows a ShakeView with a close button as a draggable view inside a given FrameLayout. show adds
 * it at a random margin and starts the animation, a drag moves it by rewriting its margins, and
 * dismiss releases the animation, cancels the pending hide and removes it. The close button
 * appears on a tap or after a drag of 30 px and is hidden by hideCloseTask 3 s later; tapping it
 * asks PetShakeManager to clear views. All instances post on one static main-thread handler, each
 * cancelling only its own hide task.
 */
package com.prisavia.shimeji.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.prisavia.shimeji.R;

import java.util.Random;

import pet.overlay.PetShakeManager;

/**
 * The in-app twin of PetShakeView: the same ShakeView and close button, added to an activity's
 * content frame instead of an overlay window. Dragging moves it inside the frame, and the close
 * button hides itself 3 s after the last tap or drag.
 */
public class LocalShakeView extends FrameLayout implements View.OnTouchListener, View.OnClickListener {
    /**
     * The frame this view is added to and positioned in; show returns at once if it is null.
     */
    public final FrameLayout parent;
    public ShakeView shakeView;
    public ImageView closeView;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Pointer position at ACTION_DOWN, inside this view (the grab offset for moves) and on screen
     * (to measure drag distance).
     */
    public float downX, downY, downRawX, downRawY;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Runnable hideCloseTask = new Runnable() {
        @Override
        public void run() {
            closeView.setVisibility(INVISIBLE);
        }
    };

    public LocalShakeView(@NonNull Context context, FrameLayout parent) {
        super(context);
        this.parent = parent;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_float_pet_shake, this);
        shakeView = findViewById(R.id.view_shake);
        closeView = findViewById(R.id.iv_shake_close);
        setOnClickListener(this);
        setOnTouchListener(this);
        layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.LEFT);
        closeView.setOnClickListener(v -> PetShakeManager.getInstance().clearViews(false));
    }

    @Override
    public void onClick(View v) {
        closeView.setVisibility(VISIBLE);
        // Removing before posting leaves one pending hide, so repeated taps restart the 3 s wait.
        mainHandler.removeCallbacks(hideCloseTask);
        mainHandler.postDelayed(hideCloseTask, 3000L);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The frame's own screen offset is subtracted, so the grab point stays under the
                // finger.
                int[] origin = new int[2];
                parent.getLocationOnScreen(origin);
                // Example: raw x 500 with a grab offset of 40 and the frame at screen x 0 gives
                // leftMargin 460.
                updatePosition((int) (event.getRawX() - downX) - origin[0], (int) (event.getRawY() - downY) - origin[1]);
                // 30 px in either axis from the down point counts as a drag; shorter moves still
                // move the view but leave the close button as it is.
                if (Math.abs(downRawX - event.getRawX()) >= 30 || Math.abs(downRawY - event.getRawY()) >= 30) {
                    closeView.setVisibility(VISIBLE);
                    mainHandler.removeCallbacks(hideCloseTask);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The 3 s before the button hides count from the release.
                mainHandler.postDelayed(hideCloseTask, 3000L);
                break;
        }
        // Returning false lets the view's own click handling run as well, so a tap also reaches
        // onClick.
        return false;
    }

    public void setType(@ShakeView.ShakeType int type) {
        if (null != shakeView) shakeView.setType(type);
    }

    public void setTexts(String text, String text2) {
        if (null != shakeView) shakeView.setTexts(text, text2);
    }

    /**
     * Adds the view at a random position inside the frame and starts the animation.
     */
    public void show() {
        if (parent == null) return;
        Random random = new Random();
        // Math.max keeps nextInt's bound positive when the frame is not laid out yet (width 0
        // gives margin 0); margins can reach width - 1, so the view may reach past the right or
        // bottom edge.
        layoutParams.leftMargin = random.nextInt(Math.max(1, parent.getWidth()));
        layoutParams.topMargin = random.nextInt(Math.max(1, parent.getHeight()));
        parent.addView(this, layoutParams);
        shakeView.play();
    }

    public void dismiss() {
        shakeView.release();
        mainHandler.removeCallbacks(hideCloseTask);
        // Only an attached view is removed, so dismiss also works on a view that was never shown.
        if (getParent() != null) {
            parent.removeView(this);
        }
    }

    public void updatePosition(int x, int y) {
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        // Before attach only the params object changes; show then overwrites the margins with
        // random ones.
        if (getParent() != null) {
            setLayoutParams(layoutParams);
        }
    }
}
