// Stands in for Toaster's toast parameters (com.github.getActivity:Toaster, JitPack only, not served
// by Maven Central).
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

public class ToastParams {

    /** The text to show. */
    public CharSequence text;

    /** Toast.LENGTH_SHORT or Toast.LENGTH_LONG; -1 picks by the text's length. */
    public int duration = -1;

    /** The view and position; null shows a plain text toast. */
    public IToastStyle<?> style;
}
