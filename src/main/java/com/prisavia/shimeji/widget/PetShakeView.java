/*
 * Shows a draggable floating overlay window that hosts a ShakeView animation and a close button.
 * show() places the window at a random screen position through the WindowManager passed in, and
 * dismiss() releases the animation and removes the window. Touch handling moves the window with
 * the finger by rewriting layoutParams. Dragging and tapping both reveal the close button, and a
 * task on the shared main-thread handler hides it again three seconds after the last interaction.
 */
package com.prisavia.shimeji.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.prisavia.shimeji.R;

import java.util.Random;

import app.util.ScreenUtils;
import pet.overlay.PetShakeManager;

public class PetShakeView extends FrameLayout implements View.OnTouchListener, View.OnClickListener {
    public WindowManager windowManager;
    public ShakeView shakeView;
    public WindowManager.LayoutParams layoutParams;
    public ImageView closeView;
    public float rawX, rawY, downX, downY, downRawX, downRawY;
    /**
     * Static, so every instance posts to the same main-looper queue; each instance cancels only
     * its own hideCloseTask.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public OnShakeClickListener shakeClickListener;

    public Runnable hideCloseTask = new Runnable() {
        @Override
        public void run() {
            closeView.setVisibility(INVISIBLE);
        }
    };

    public PetShakeView(@NonNull Context context, WindowManager windowManager) {
        super(context);
        this.windowManager = windowManager;
        initView();
    }


    public final void setupCloseClick() {
        closeView.setOnClickListener(PetShakeView::onCloseClick);
    }

    /**
     * Hands the close to the PetShakeManager singleton by calling clearViews(true).
     */
    public static void onCloseClick(View v) {
        PetShakeManager.getInstance().clearViews(true);
    }

    @Override
    public void onClick(View v) {
        closeView.setVisibility(VISIBLE);
        // Removing first keeps only one pending hide, so repeated taps restart the three-second
        // countdown rather than stacking hides.
        mainHandler.removeCallbacks(hideCloseTask);
        mainHandler.postDelayed(hideCloseTask, 3000L);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        rawX = event.getRawX();
        rawY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Subtracting the press offset keeps the touched point under the finger: pressing
                // at (40, 20) inside the view and dragging to screen (500, 300) puts the window's
                // top-left at (460, 280). This matches screen coordinates because gravity is
                // TOP|LEFT.
                int newX = (int) (rawX - downX);
                int newY = (int) (rawY - downY);
                updatePosition(newX, newY);

                // A drift of 30 px on either axis from the press point counts as a drag; the close
                // button appears and stays up, because any pending hide is cancelled.
                if (Math.abs(downRawX - rawX) >= 30 || Math.abs(downRawY - rawY) >= 30) {
                    closeView.setVisibility(VISIBLE);
                    mainHandler.removeCallbacks(hideCloseTask);
                }
                break;
            case MotionEvent.ACTION_UP:
                mainHandler.postDelayed(hideCloseTask, 3000L);
                break;
        }
        // Returning false leaves the event to the view's own handling, so a tap without a drag
        // still reaches onClick.
        return false;
    }

    public void setOnShakeClickListener(OnShakeClickListener listener) {
        this.shakeClickListener = listener;
    }

    public void setType(@ShakeView.ShakeType int type) {
        if (null != shakeView) shakeView.setType(type);
    }

    public void show() {
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        shakeView.measure(widthSpec, heightSpec);
        int viewWidth = 0;
        int viewHeight = 0;
        Random random = new Random();
        int sWidth = ScreenUtils.getScreenWidth();
        int sHeight = ScreenUtils.getScreenHeight();
        // The range is 0..sWidth inclusive: on a 1080 px wide screen, nextInt(1081) gives 0 to
        // 1080. The y offset works the same way with the screen height.
        int randomX = random.nextInt(sWidth - viewWidth + 1) + viewWidth;
        int randomY = random.nextInt(sHeight - viewHeight + 1) + viewHeight;
        layoutParams.x = randomX;
        layoutParams.y = randomY;
        // Attaching also attaches shakeView, which starts playing on attach; play() below restarts
        // it, and because play() stops first only one tick chain runs.
        windowManager.addView(this, layoutParams);
        shakeView.play();
    }

    public void setTexts(String text, String text2) {
        if (null != shakeView) shakeView.setTexts(text, text2);
    }

    public void dismiss() {
        shakeView.release();
        mainHandler.removeCallbacks(hideCloseTask);
        // The parent check skips removal when the view was never added or is already gone, since
        // the WindowManager rejects removing a view it does not hold.
        if (windowManager != null && getParent() != null) {
            windowManager.removeView(this);
        }
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_float_pet_shake, this);
        shakeView = findViewById(R.id.view_shake);
        closeView = findViewById(R.id.iv_shake_close);
        setOnClickListener(this);
        setOnTouchListener(this);
        // 初始化布局参数
        layoutParams = new WindowManager.LayoutParams();
        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; earlier
        // releases get TYPE_PHONE.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // NOT_FOCUSABLE keeps key input with the app below, and NOT_TOUCH_MODAL lets touches
        // outside this window pass to windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        setupCloseClick();
    }

    public void updatePosition(int newX, int newY) {
        layoutParams.x = newX;
        layoutParams.y = newY;
        // Before show() adds the window, the new position is only stored in layoutParams and takes
        // effect at addView.
        if (windowManager != null && getParent() != null) {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    public interface OnShakeClickListener {
        void onShakeClick(View v);
    }
}
