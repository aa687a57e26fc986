/*
 * A two-button confirmation. The positive button notifies the optional UserDeprecateListener and
 * then dismisses, while the negative button only dismisses.
 */
package com.prisavia.shimeji.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.app.lib.base.BaseDialog;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.DialogUserDeprecateBinding;

@BaseDialog.DialogLayout(height = false)
public class UserDeprecateDialog extends BaseDialog<DialogUserDeprecateBinding> {

    /**
     * Optional; while it is null, both buttons simply close the dialog.
     */
    public UserDeprecateListener listener;

    public UserDeprecateDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setPositiveClickListener(this::onConfirmClick);
        binding.setNegativeClickListener(this::onCloseClick);
    }

    private void onConfirmClick(View view) {
        // The listener runs before dismiss, so its code executes while the dialog is still
        // showing.
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Replaces any previous listener; it must be set before the user taps to receive onConfirm.
     */
    public void setListener(UserDeprecateListener listener) {
        this.listener = listener;
    }

    public interface UserDeprecateListener {

        void onConfirm();
    }
}
