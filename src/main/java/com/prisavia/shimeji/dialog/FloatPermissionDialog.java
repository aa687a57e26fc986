/*
 * A two-button prompt titled with the app name. The settings button notifies the optional listener
 * and then dismisses, while the cancel button only dismisses.
 */
package com.prisavia.shimeji.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.app.lib.base.BaseDialog;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.DialogFloatPermissionBinding;

@BaseDialog.DialogLayout(height = false)
public class FloatPermissionDialog extends BaseDialog<DialogFloatPermissionBinding> {

    public FloatPermissionListener listener;

    public FloatPermissionDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setCancelListener(this::onCloseClick);
        binding.setSettingsListener(this::onConfirmClick);
        // The title is resolved once from the app_name resource when the dialog is built.
        binding.setTitle(context.getString(R.string.app_name));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            // The listener runs before dismiss, so any work it starts begins while the dialog is
            // still on screen.
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * The listener should be set before show, because a tap with no listener only closes the
     * dialog.
     */
    public void setListener(FloatPermissionListener listener) {
        this.listener = listener;
    }

    public interface FloatPermissionListener {

        void onConfirm();
    }
}
