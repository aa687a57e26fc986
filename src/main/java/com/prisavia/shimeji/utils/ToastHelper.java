/*
 * Shows plain toasts through Toaster. init hands Toaster the application and centres later toasts,
 * and each show method picks short or long from the duration flag.
 */
package com.prisavia.shimeji.utils;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.hjq.toast.Toaster;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ToastHelper {


    /**
     * 0 matches Toast.LENGTH_SHORT; the show methods treat any value other than SHORT as long.
     */
    public static final int SHORT = 0;
    public static final int LONG = Toast.LENGTH_LONG;
    /**
     * Source retention means lint flags other ints, but they still compile and show a long toast.
     */
    @IntDef(value = {SHORT, LONG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastDuration{}

    public static void init(Application context) {
        Toaster.init(context);
        Toaster.setGravity(Gravity.CENTER);
    }

    public static void showRes(@StringRes int id, @ToastDuration int duration) {
        if(duration == SHORT) {
            Toaster.showShort(id);
        }else {
            Toaster.showLong(id);
        }
    }

    public static void showText(String text, @ToastDuration int duration) {
        if(duration == SHORT) {
            Toaster.showShort(text);
        }else {
            Toaster.showLong(text);
        }
    }


}
