/*
 * Detects the soft keyboard opening and closing by watching the height of the window's visible
 * display frame on every global layout of the activity's decor view. watchKeyboard creates a
 * KeyboardStateWatcher that registers itself as both a layout listener and a lifecycle observer.
 * Those registrations keep the watcher alive, and ON_DESTROY removes both and drops its
 * references. hideKeyboard separately dismisses the keyboard using the decor view's window token.
 */
package com.prisavia.shimeji.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class KeyBoardUtil
{
    public interface KeyboardListener
    {
        void onKeyboardOpened(int keyboardHeight);

        void onKeyboardClosed();
    }

    public static void hideKeyboard(Activity activity)
    {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token identifies the activity's window, so no particular focused
            // view is needed.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void watchKeyboard(
            @NonNull LifecycleOwner lifecycleOwner,
            @NonNull Activity activity,
            @NonNull KeyboardListener listener
    )
    {
        // Nothing is returned to the caller; cleanup happens only on the owner's ON_DESTROY.
        new KeyboardStateWatcher(lifecycleOwner, activity, listener);
    }

    public static class KeyboardStateWatcher implements LifecycleEventObserver, ViewTreeObserver.OnGlobalLayoutListener
    {
        public final Lifecycle lifecycle;
        public final Rect visibleFrame = new Rect();
        public View rootView;
        /**
         * Baseline height in pixels; 0 means no layout has been measured yet.
         */
        public int previousHeight = 0;
        public KeyboardListener listener;

        public KeyboardStateWatcher(
                @NonNull LifecycleOwner lifecycleOwner,
                @NonNull Activity activity,
                @NonNull KeyboardListener listener
        )
        {
            lifecycle = lifecycleOwner.getLifecycle();
            lifecycle.addObserver(this);

            rootView = activity.getWindow().getDecorView();
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

            this.listener = listener;
        }

        @Override
        public void onGlobalLayout()
        {
            checkKeyboardHeight(rootView);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event)
        {
            // Removing the layout listener first means no later layout callback reaches the nulled
            // rootView or listener.
            if (event == Lifecycle.Event.ON_DESTROY) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                lifecycle.removeObserver(this);
                rootView = null;
                listener = null;
            }
        }

        public final void checkKeyboardHeight(View view)
        {
            view.getWindowVisibleDisplayFrame(visibleFrame);
            int currentHeight = visibleFrame.height();

            // The first layout only records the baseline, so a keyboard already open at that
            // moment is never reported.
            if (previousHeight == 0) {
                previousHeight = currentHeight;
                return;
            }

            if (previousHeight == currentHeight) {
                return;
            }

            // 监控键盘弹出，通过监听view的高度变化来最定的
            if (previousHeight - currentHeight > 200) {
                // A shrink or growth of 200 pixels or less is ignored and leaves the baseline
                // unchanged, so small changes add up until the total passes 200. Example: going
                // from 2000 to 1200 reports opened with height 800 and sets the baseline to 1200;
                // going back to 2000 then reports closed.
                listener.onKeyboardOpened(previousHeight - currentHeight);
                previousHeight = currentHeight;
            } else if (currentHeight - previousHeight > 200) {
                listener.onKeyboardClosed();
                previousHeight = currentHeight;
            }
        }
    }
}
