package com.prisavia.shimeji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text button that unlocks or buys an item with coins; its text comes from the binding.
 */
public class UnlockTextView extends AppCompatTextView {

    public UnlockTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
