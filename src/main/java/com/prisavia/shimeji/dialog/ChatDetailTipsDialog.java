/*
 * A tips dialog holding a checked flag the user can toggle, and a confirm action. Toggling flips
 * the field and mirrors it into the binding. Confirm passes the current value to the optional
 * listener and then dismisses.
 */
package com.prisavia.shimeji.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.app.lib.base.BaseDialog;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.DialogChatDetailTipsBinding;

@BaseDialog.DialogLayout(height = false)
public class ChatDetailTipsDialog extends BaseDialog<DialogChatDetailTipsBinding> {

    public ChatDetailTipsListener listener;

    /**
     * Starts false and changes only in onCheckToggle; onConfirm receives whatever value it holds
     * at the moment of the tap.
     */
    public boolean checked;

    public ChatDetailTipsDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setFirstClickListener(this::onCloseClick);
        binding.setSecondClickListener(this::onCheckToggle);
        binding.setFirstClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            // With no listener set, the checked state is simply dropped when the dialog closes.
            listener.onConfirm(checked);
        }
        dismiss();
    }

    private void onCheckToggle(View view) {
        checked = !checked;
        // The new state is pushed to the binding because changing the plain field alone does not
        // update the view.
        binding.setChecked(checked);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public void setListener(ChatDetailTipsListener listener) {
        this.listener = listener;
    }

    public interface ChatDetailTipsListener {

        void onConfirm(boolean checked);
    }
}
