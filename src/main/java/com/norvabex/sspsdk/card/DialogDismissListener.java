package com.norvabex.sspsdk.card;

import android.content.DialogInterface;

/**
 * The owner is not kept, and dismissing the dialog does nothing.
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public DialogDismissListener(TrueViewLayout owner) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Nothing to do when the dialog is dismissed.
    }
}
