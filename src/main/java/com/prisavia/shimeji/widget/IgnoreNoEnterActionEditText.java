package com.prisavia.shimeji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line EditText that still shows its IME action (send, done) on the keyboard: Android
 * sets IME_FLAG_NO_ENTER_ACTION for multi-line fields, and this view clears it, so the editor
 * action listener receives the action instead of a new line.
 */
public class IgnoreNoEnterActionEditText extends AppCompatEditText {

    public IgnoreNoEnterActionEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(@NonNull EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }
}
