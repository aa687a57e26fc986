/*
 * A loading dialog with no behaviour beyond its layout. It turns off cancellation and opts out of
 * BaseDialog's manager.
 */
package com.prisavia.shimeji.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.prisavia.app.lib.base.BaseDialog;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.DialogAdLoadingBinding;

@BaseDialog.DialogLayout(height = false)
public class AdLoadingDialog extends BaseDialog<DialogAdLoadingBinding> {

    public AdLoadingDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        // With cancellation off, the back key and outside touches cannot close it, so only a
        // dismiss call from code ends it.
        setCancelable(false);
    }

    @Override
    public boolean shouldUseManager() {
        // Returning false keeps this dialog out of the manager handling that BaseDialog offers.
        return false;
    }
}
