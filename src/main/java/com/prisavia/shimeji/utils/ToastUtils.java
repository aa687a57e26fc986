/*
 * Shows a success toast with a custom layout. showSuccess packs the text, duration and a
 * SuccessToastStyle into ToastParams, and Toaster then calls createView. createView inflates the
 * data-bound layout and fills in the title and coin bonus.
 */
package com.prisavia.shimeji.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.shimeji.databinding.TaskToastSuccessBinding;
import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.config.IToastStyle;

public class ToastUtils {


    public static void showSuccess(String text, int coins, int duration) {
        ToastParams params = new ToastParams();
        // duration goes to Toaster unchanged, with no mapping through ToastHelper's SHORT or LONG.
        params.duration = duration;
        params.text = text;
        params.style = new SuccessToastStyle(text, coins);
        Toaster.show(params);
    }

    public static class SuccessToastStyle implements IToastStyle<View> {
        public final String text;
        public final int coins;

        public SuccessToastStyle(String text, int coins) {
            this.text = text;
            this.coins = coins;
        }

        @NonNull
        @Override
        public View createView(@NonNull Context context) {
            // Inflated with no parent, so Toaster decides how the view is attached; setTitle and
            // setBonus fill the layout's bound variables.
            TaskToastSuccessBinding binding = TaskToastSuccessBinding.inflate(LayoutInflater.from(context), null, false);
            binding.setTitle(text);
            binding.setBonus(coins);
            return binding.getRoot();
        }

        @Override
        public int getGravity() {
            // These overrides return IToastStyle's defaults, so placement and margins are the
            // interface's own.
            return IToastStyle.super.getGravity();
        }

        @Override
        public int getXOffset() {
            return IToastStyle.super.getXOffset();
        }

        @Override
        public int getYOffset() {
            return IToastStyle.super.getYOffset();
        }

        @Override
        public float getHorizontalMargin() {
            return IToastStyle.super.getHorizontalMargin();
        }

        @Override
        public float getVerticalMargin() {
            return IToastStyle.super.getVerticalMargin();
        }
    }
}
