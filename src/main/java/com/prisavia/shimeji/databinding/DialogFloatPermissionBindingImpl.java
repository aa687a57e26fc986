/*
 * Implements the float-permission binding in two parts. It collects the layout's views into
 * numbered slots, and it records which of its three variables changed as bits in mDirtyFlags. Each
 * setter stores its value, sets its bit under the object lock and requests a rebind.
 * executeBindings later takes the bits, clears them and applies only the changed values: the title
 * becomes tvContent's text, and the two listeners go onto tvCancel and tvSettings through a
 * debounced click adapter. invalidateAll sets a bit that every check in executeBindings includes,
 * which forces all three values to be applied.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

public class DialogFloatPermissionBindingImpl extends DialogFloatPermissionBinding  {

    /**
     * Stays null because this layout has no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slot numbers. Slots 0 to 3 (the root, tvContent, tvSettings and
        // tvCancel, as the constructor reads them) are not listed here; slots 4 to 14 come from
        // this lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space1, 4);
        sViewsWithIds.put(R.id.v_bg, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.space2, 7);
        sViewsWithIds.put(R.id.v_float_container, 8);
        sViewsWithIds.put(R.id.tv_float_permission_manager, 9);
        sViewsWithIds.put(R.id.v_line, 10);
        sViewsWithIds.put(R.id.iv_float_permission_manager, 11);
        sViewsWithIds.put(R.id.v_float_permission_manager, 12);
        sViewsWithIds.put(R.id.space3, 13);
        sViewsWithIds.put(R.id.space4, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvContent;

    public DialogFloatPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 covers slots 0 through 14, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public DialogFloatPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, which is why onFieldChange always returns false. Each cast
        // assumes the layout's view type at that slot; for example, slot 11 must be the ImageView
        // and slot 3 becomes tvCancel.
        super(bindingComponent, root,         0                    , (android.widget.ImageView) bindings[11]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that these views carried for lookup, now that each one is held in a
        // field.
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvContent.setTag(null);
        this.tvCancel.setTag(null);
        this.tvSettings.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Makes the first binding pass apply every value, including the null starting values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. 0x8 is part of all three masks in
                // executeBindings (0xa, 0x9 and 0xc), so every update runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use; any set bit means a pass has
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The IDs match those each setter passes to notifyPropertyChanged. An unknown ID returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (12 == variableId) {
            setCancelListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setSettingsListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is written before the bit is set, so a pass that sees bit 0x4 also reads this
        // listener.
        this.mSettingsListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // requestRebind only schedules executeBindings; the listener is not on tvSettings yet when
        // this method returns.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setCancelListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mCancelListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // Takes and clears the flags in one locked step. A setter that runs during this pass
            // then sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener cancelListener = mCancelListener;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener settingsListener = mSettingsListener;
        // 0xc is the settingsListener bit 0x4 plus the invalidate bit 0x8. For example, after only
        // setSettingsListener the flags are 0x4, which passes this check but fails 0xa and 0x9.
        long dirtyFlagsOrSettingsListener = dirtyFlags & 0xcL;
        // 0x9 covers only the cancelListener bit 0x1 and the invalidate bit 0x8; the title bit
        // does not affect this check.
        long dirtyFlagsOrTitleOrCancelListener = dirtyFlags & 0x9L;
        // 0xa is the title bit 0x2 plus 0x8. The title is written into tvContent, not tvTitle, and
        // a null title is passed through as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, title);
        }
        if (dirtyFlagsOrTitleOrCancelListener != 0) {
            // A null listener is handed to the adapter unchanged.
            ViewBindingAdapters.setOnClickDebounced(this.tvCancel, cancelListener);
        }
        if (dirtyFlagsOrSettingsListener != 0) {
            ViewBindingAdapters.setOnClickDebounced(this.tvSettings, settingsListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cancelListener
        flag 1 (0x2L): title
        flag 2 (0x4L): settingsListener
        flag 3 (0x8L): null
    flag mapping end*/
}
