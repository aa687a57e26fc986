// Stands in for Toaster (com.github.getActivity:Toaster, JitPack only, not served by Maven
// Central): shows each toast with android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public final class Toaster {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Application application;

    private static Integer gravity;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setGravity(int gravity) {
        Toaster.gravity = gravity;
    }

    public static void showShort(int id) {
        showShort(stringOf(id));
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(int id) {
        showLong(stringOf(id));
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void show(ToastParams params) {
        // When init was not called, this stub shows nothing; Toaster itself throws an
        // IllegalStateException if it has not been initialized.
        if (application == null || params == null) {
            return;
        }
        int duration = params.duration;
        if (duration != Toast.LENGTH_SHORT && duration != Toast.LENGTH_LONG) {
            duration = params.text != null && params.text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        }
        final int toastDuration = duration;
        MAIN.post(() -> {
            IToastStyle<?> style = params.style;
            Toast toast;
            if (style != null) {
                View view = style.createView(application);
                toast = new Toast(application);
                toast.setView(view);
                toast.setDuration(toastDuration);
                toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
                toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
            } else {
                toast = Toast.makeText(application, params.text, toastDuration);
                if (gravity != null) {
                    toast.setGravity(gravity, 0, 0);
                }
            }
            toast.show();
        });
    }

    private static void show(CharSequence text, int duration) {
        ToastParams params = new ToastParams();
        params.text = text;
        params.duration = duration;
        show(params);
    }

    private static CharSequence stringOf(int id) {
        return application == null ? null : application.getText(id);
    }
}
