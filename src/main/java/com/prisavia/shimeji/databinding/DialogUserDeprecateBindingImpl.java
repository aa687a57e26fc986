/*
 * Attaches the two stored click listeners to the dialog's two bound text views through a
 * dirty-flag scheme. Each setter sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under a lock, and it reapplies only the
 * listeners whose bit, or the full-invalidate bit 0x4, is set. setVariable sends the numeric ids
 * 37 and 40 to those setters. The three-argument constructor depends on mapBindings having filled
 * the array, since it casts fixed slots to view types.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

public class DialogUserDeprecateBindingImpl extends DialogUserDeprecateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to fixed slots in the bindings array; slots 0 to 2 hold the root and the
        // two bound text views, and the highest slot, 9, is why mapBindings is asked for 10
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space1, 3);
        sViewsWithIds.put(R.id.v_bg, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.space2, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.space3, 8);
        sViewsWithIds.put(R.id.layout_btn, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public DialogUserDeprecateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogUserDeprecateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Space) bindings[3]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to apply both listeners, even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x4 alone is enough because both masks in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (37 == variableId) {
            setPositiveClickListener((android.view.View.OnClickListener) variable);
        }
        else if (40 == variableId) {
            setNegativeClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPositiveClickListener(@Nullable android.view.View.OnClickListener PositiveClickListener) {
        this.mPositiveClickListener = PositiveClickListener;
        synchronized(this) {
            // Example: with flags at 0 this makes them 0x1; executeBindings then finds 0x1 & 0x5
            // nonzero and rebinds the positive view, while 0x1 & 0x6 is 0, so the negative view is
            // left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setNegativeClickListener(@Nullable android.view.View.OnClickListener NegativeClickListener) {
        this.mNegativeClickListener = NegativeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setter that runs during the pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener positiveClickListener = mPositiveClickListener;
        android.view.View.OnClickListener negativeClickListener = mNegativeClickListener;
        // 0x5 combines the positive-listener bit with the full-invalidate bit; 0x6 below does the
        // same for the negative listener.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setOnClickDebounced(this.mboundView1, positiveClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setOnClickDebounced(this.mboundView2, negativeClickListener);
        }
    }
    /**
     * Starts with all bits set, and invalidateAll in the constructor narrows it to 0x4 before any
     * binding pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): positiveClickListener
        flag 1 (0x2L): negativeClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
