/*
 * Displays one Image through data binding, using DialogLayout with its default settings rather
 * than height = false. A tap on the bound click target closes it.
 */
package com.prisavia.shimeji.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.app.lib.base.BaseDialog;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.DialogImageEnlargeBinding;
import com.prisavia.shimeji.module.picker.Image;

@BaseDialog.DialogLayout
public class ImageEnlargeDialog extends BaseDialog<DialogImageEnlargeBinding> {

    public ImageEnlargeDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Hands the image to the binding, which does the display, and returns this so the call can be
     * chained before show().
     */
    public ImageEnlargeDialog setImage(Image image) {
        binding.setImage(image);
        return this;
    }
}
