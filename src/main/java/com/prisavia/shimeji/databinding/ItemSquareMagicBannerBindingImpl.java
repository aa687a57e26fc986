/*
 * Binds a square banner item whose shake view and magic icon are found by id and handed to the
 * base binding. The constructor maps three views, clears the root's tag, then calls invalidateAll,
 * which sets the first-pass bit 0x2 and requests a rebind. Each executeBindings only takes and
 * clears the dirty flags and writes to no view. setVariable forwards variable id 3 to setItem and
 * returns false for any other id.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.widget.ShakeView;

import app.bean.JumpTarget;

/**
 * item is held but drives no view, so executeBindings has nothing to write.
 */
public class ItemSquareMagicBannerBindingImpl extends ItemSquareMagicBannerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout tags only its root, so both child views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shake_view, 1);
        sViewsWithIds.put(R.id.iv_magic, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemSquareMagicBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 mapped views: bindings[0] is the root, 1 the shake view and 2 the magic icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSquareMagicBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing is registered for observation, so no field change ever
        // reaches this binding.
        super(bindingComponent, root, 0
            , (ShakeView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the first-pass bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((JumpTarget) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable JumpTarget Item) {
        this.mItem = Item;
        // Stores the item and notifies listeners of id 3 without setting a dirty bit or requesting
        // a rebind, so no binding pass follows from this call.
        notifyPropertyChanged(3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so every change is reported as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; after this hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
