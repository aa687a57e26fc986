/*
 * Binds a tab item layout whose only child is the title text view. item and selected each set
 * their own dirty bit, 0x1 and 0x2, and request a rebind; invalidateAll sets 0x4, which
 * executeBindings treats as a change to both. The pass writes the item's name as the title text
 * and the selected flag as the title's selected state, each only when its own bit or 0x4 is set.
 * Nothing is observed, so a later change inside item shows only after setItem is called again.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavia.shimeji.R;

import app.bean.NamedItem;

/**
 * Writes the name of item into the title and passes selected on to the title's selected state.
 * The text size and weight stay with the tab listener in SquareFragment.
 */
public class ItemSquareTabViewBindingImpl extends ItemSquareTabViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout tags only its root, so the title is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemSquareTabViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 mapped views: bindings[0] is the root and bindings[1] the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSquareTabViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The first-pass bit 0x4 sits above both variable bits, so the masks 0x5 and 0x6
                // both include it.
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
        if (20 == variableId) {
            setItem((NamedItem) variable);
        }
        else if (58 == variableId) {
            // The cast unboxes the Object, so passing null for id 58 throws a
            // NullPointerException.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
        // False tells the caller this layout has no variable with that id.
        return variableSet;
    }

    @Override
    public void setItem(@Nullable NamedItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NamedItem item = mItem;
        // Both values are read outside the lock, so a setter called during the pass only marks its
        // bit for the next pass.
        boolean selected = mSelected;
        String itemItemName = null;

        // 0x5 is the item bit plus the first-pass bit; for example, flags 0x2 (only selected
        // changed) give 0x2 & 0x5 = 0, so the name is not read and the title text stays as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item, itemItemName stays null and null is passed to setText.
            if (item != null) {
                // read item.itemName
                itemItemName = item.getItemName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemItemName);
        }
        // 0x6 is the selected bit plus the first-pass bit, so the first pass always writes the
        // selected state.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleView.setSelected(selected);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
