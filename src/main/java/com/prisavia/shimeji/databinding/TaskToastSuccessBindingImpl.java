/*
 * Writes a title and a bonus into the success toast's two TextViews, showing the bonus with a
 * leading plus sign. Each setter stores its value, sets its bit in mDirtyFlags (0x1 title, 0x2
 * bonus) and requests a rebind. invalidateAll, run by the constructor, sets 0x4 so the first
 * executeBindings writes both views. Neither value is observed, so onFieldChange always returns
 * false.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TaskToastSuccessBindingImpl extends TaskToastSuccessBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;

    public TaskToastSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TaskToastSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three mapped views are the container at slot 0, the title at 1 and the bonus at 2;
        // the two TextViews go to the superclass fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.bonusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 18 maps to the title and 13 to the bonus; any other id returns false and
        // changes nothing.
        if (18 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setBonus((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBonus(@Nullable java.lang.Integer Bonus) {
        // Only the bonus bit is set, so the next pass rebuilds the bonus text and leaves the title
        // alone.
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
        java.lang.String title = mTitle;
        java.lang.Integer bonus = mBonus;
        java.lang.String bonusJavaLangObjectNullBonusPlus = null;

        // 0x6 is bonus (0x2) or full refresh (0x4). String concatenation turns a bonus of 25 into
        // "+25" and a null bonus into "+null".
        if ((dirtyFlags & 0x6L) != 0) {
                // read "+" + bonus
                bonusJavaLangObjectNullBonusPlus = "+" + bonus;
        }
        // 0x5 is title (0x1) or full refresh (0x4); a null title is passed to setText as is.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusView, bonusJavaLangObjectNullBonusPlus);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): bonus
        flag 2 (0x4L): null
    flag mapping end*/
}
