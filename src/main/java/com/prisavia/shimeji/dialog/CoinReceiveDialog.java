/*
 * A reward dialog whose coin amount and message are supplied by the caller. Each setter stores the
 * value and pushes it to the binding. The close button dismisses, while confirm only notifies the
 * optional listener.
 */
package com.prisavia.shimeji.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.app.lib.base.BaseDialog;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.DialogCoinReceiveBinding;

@BaseDialog.DialogLayout(height = false)
public class CoinReceiveDialog extends BaseDialog<DialogCoinReceiveBinding> {

    public CoinReceiveListener listener;

    public CoinReceiveDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setCloseClickListener(this::onCloseClick);
        binding.setConfirmClickListener(this::onConfirmClick);
    }

    /**
     * Copies of the values last pushed to the binding, so callers can read them back.
     */
    public int coinCount;
    public String message;

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Only the listener is notified here, with no dismiss call; without a listener, tapping
     * confirm has no effect.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * Safe to call after construction, because the binding already exists once the constructor has
     * returned.
     */
    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
        binding.setCoinAmount(coinCount);
    }

    /**
     * A null message goes to the binding unchanged; how it is shown depends on the layout.
     */
    public void setMessage(String message) {
        this.message = message;
        binding.setMessage(message);
    }

    public void setListener(CoinReceiveListener listener) {
        this.listener = listener;
    }

    public interface CoinReceiveListener {

        void onConfirm();
    }
}
