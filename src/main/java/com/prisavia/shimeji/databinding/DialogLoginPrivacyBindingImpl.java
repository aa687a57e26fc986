/*
 * Implements the login-privacy binding. It gathers the layout's views into ten slots and tracks
 * its two click listeners with bits in mDirtyFlags. Each setter stores its listener, sets its bit
 * under the object lock and requests a rebind. executeBindings then takes and clears the bits and
 * attaches only the changed listeners, through a debounced click adapter, to tvAgree and
 * tvDisagree. invalidateAll sets a bit that both checks include, so both listeners are reapplied.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

public class DialogLoginPrivacyBindingImpl extends DialogLoginPrivacyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view IDs are named differently from the fields. space1 fills slot 3, which the
        // constructor passes as spaceTop; space2 (slot 6) becomes spaceMiddle and space3 (slot 8)
        // becomes spaceBottom.
        sViewsWithIds.put(R.id.space1, 3);
        sViewsWithIds.put(R.id.v_bg, 4);
        sViewsWithIds.put(R.id.tv_privacy_title, 5);
        sViewsWithIds.put(R.id.space2, 6);
        sViewsWithIds.put(R.id.tv_privacy_content, 7);
        sViewsWithIds.put(R.id.space3, 8);
        sViewsWithIds.put(R.id.layout_privacy_btn, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvAgree;
    @NonNull
    public final android.widget.TextView tvDisagree;

    public DialogLoginPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 through 9. The root, tvAgree and tvDisagree take slots 0 to 2,
        // and the ID map fills the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogLoginPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root,         0                    , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Space) bindings[3]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAgree = (android.widget.TextView) bindings[1];
        this.tvAgree.setTag(null);
        this.tvDisagree = (android.widget.TextView) bindings[2];
        // Clears each view's lookup tag once the view is held in a field.
        this.tvDisagree.setTag(null);
        setRootTag(root);
        // Makes the first pass attach both listeners, even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both 0x5 and 0x6 in executeBindings.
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
        // IDs 16 and 1 match what setAgreeListener and setDisagreeListener pass to
        // notifyPropertyChanged; any other ID returns false and changes nothing.
        if (16 == variableId) {
            setAgreeListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setDisagreeListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisagreeListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is stored before bit 0x2 is set, so a pass that sees the bit also reads this
        // listener.
        this.mDisagreeListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind only schedules the pass, so tvDisagree gets the listener later, not during
        // this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setAgreeListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mAgreeListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            // Taking and clearing the flags together under the lock keeps a bit set by a
            // concurrent setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener agreeListener = mAgreeListener;
        android.view.View.OnClickListener disagreeListener = mDisagreeListener;
        // 0x6 is the disagreeListener bit 0x2 plus the invalidate bit 0x4.
        long dirtyFlagsOrDisagreeListener = dirtyFlags & 0x6L;
        // 0x5 is the agreeListener bit 0x1 plus 0x4. For example, after only setAgreeListener the
        // flags are 0x1: this branch runs and the disagree branch is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setOnClickDebounced(this.tvAgree, agreeListener);
        }
        if (dirtyFlagsOrDisagreeListener != 0) {
            ViewBindingAdapters.setOnClickDebounced(this.tvDisagree, disagreeListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agreeListener
        flag 1 (0x2L): disagreeListener
        flag 2 (0x4L): null
    flag mapping end*/
}
