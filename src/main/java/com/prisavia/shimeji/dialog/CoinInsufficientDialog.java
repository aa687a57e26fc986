/*
 * Shown when the user lacks coins. It displays the item count from AccountRepository, offers a
 * jump to the task page or a cancel, and logs an Analytics event on show and on each button. An
 * interstitial ad is obtained at construction and shown after the dialog is dismissed, except when
 * the user chose the task page.
 */
package com.prisavia.shimeji.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.app.lib.base.BaseDialog;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.databinding.DialogCoinInsufficientBinding;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.task.TaskFragment;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;

import app.interstitial.InterstitialAd;
import app.hub.Analytics;

/**
 * 金币不足弹窗
 */
@BaseDialog.DialogLayout(height = false)
public class CoinInsufficientDialog extends BaseDialog<DialogCoinInsufficientBinding> {

    /**
     * Holds the ad returned by PrisaviaAdHelper at construction; onDismissed shows it, and a null
     * value skips that step.
     */
    public InterstitialAd listener;
    /**
     * Set to true only by the task button; once true, onDismissed skips the ad.
     */
    public boolean navigatedToTask = false;

    public CoinInsufficientDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setSecondClickListener(this::onCancelClick);
        binding.setFirstClickListener(view -> onGoToTaskClick(context, view));
        // The count is read once here, so the dialog does not reflect changes made while it is
        // open.
        binding.setCoinCount(AccountRepository.getInstance().getItemCount());
        // Obtained up front but not shown here; the result is stored for onDismissed.
        listener = PrisaviaAdHelper.showInterstitialAd(117, null);
    }

    private void onCancelClick(View view) {
        Analytics.logEvent("104011");
        dismiss();
    }

    private void onGoToTaskClick(Context context, View view) {
        Analytics.logEvent("104010");
        // Set before dismiss so the flag is already true when onDismissed checks it.
        navigatedToTask = true;
        MainActivity.startWithFragment(context, TaskFragment.class);
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Logged only after super.show() returns, so the event marks a completed show call.
        Analytics.logEvent("104000");
    }

    @Override
    public void onDismissed() {
        super.onDismissed();
        // 已跳转任务页时不再触发回调
        if (navigatedToTask) return;
        if (listener != null) {
            listener.show();
        }
    }
}
