/*
 * Inflates layout_toolbar_coin into this frame and, on every attach, hands the binding the
 * lifecycle owner found in the view tree, if any, and the coin count from AccountRepository's
 * getItemCount. In the layout editor the attach step stops before touching the repository.
 */
package com.prisavia.shimeji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.databinding.LayoutToolbarCoinBinding;

/**
 * The user's coin balance ("mew coins") for toolbars: layout_toolbar_coin bound to
 * AccountRepository's item count, following it while the view is attached.
 */
public class MewCoinView extends FrameLayout {

    public final LayoutToolbarCoinBinding binding;

    public MewCoinView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MewCoinView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the layout's root a child of this frame.
        binding = LayoutToolbarCoinBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) return;
        // Looked up on attach rather than in the constructor, since the lookup walks up the
        // parents, which exist once the view is attached.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
        if (owner != null) {
            binding.setLifecycleOwner(owner);
        }
        // Set again on each attach, so a re-attached view reads the repository afresh.
        binding.setCoinCount(AccountRepository.getInstance().getItemCount());
    }
}
