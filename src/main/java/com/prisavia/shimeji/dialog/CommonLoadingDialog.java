/*
 * A loading dialog the user cannot cancel, opted out of BaseDialog's manager. Its text can be
 * changed or hidden through setters that return this for chaining.
 */
package com.prisavia.shimeji.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.prisavia.app.lib.base.BaseDialog;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.DialogCommonLoadingBinding;

@BaseDialog.DialogLayout(height = false)
public class CommonLoadingDialog extends BaseDialog<DialogCommonLoadingBinding> {

    public CommonLoadingDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        setCancelable(false);
    }

    /**
     * Takes a string resource id and returns this, as in new
     * CommonLoadingDialog(context).setMessage(id).show().
     */
    public CommonLoadingDialog setMessage(@StringRes int resId) {
        binding.loadingText.setText(resId);
        return this;
    }

    public CommonLoadingDialog hideProgress() {
        // GONE also frees the text's space in the layout, whereas INVISIBLE would keep it.
        binding.loadingText.setVisibility(View.GONE);
        return this;
    }

    @Override
    public boolean shouldUseManager() {
        // Same opt-out as the ad loading dialog: BaseDialog's manager is not used.
        return false;
    }
}
