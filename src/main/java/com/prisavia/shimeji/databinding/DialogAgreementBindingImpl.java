/*
 * Attaches the agreement dialog's two click listeners to its text views through
 * ViewBindingAdapters.setOnClickListenerDebounced: mAgreeClickListener goes to mboundView1 and
 * mDisagreeClickListener to mboundView2. No LiveData or observable fields are watched, so only the
 * setters and invalidateAll cause updates. mDirtyFlags, guarded by synchronized(this), uses bit 1
 * for the agree listener, bit 2 for the disagree listener and bit 4 for a full invalidation.
 * executeBindings takes and clears the bits and updates only the views whose bits are set.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

public class DialogAgreementBindingImpl extends DialogAgreementBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expressions get slots 3 to 9; slots 0 to 2 are the tagged root and
        // the two clickable text views.
        sViewsWithIds.put(R.id.space1, 3);
        sViewsWithIds.put(R.id.v_bg, 4);
        sViewsWithIds.put(R.id.tv_privacy_title, 5);
        sViewsWithIds.put(R.id.space2, 6);
        sViewsWithIds.put(R.id.tv_privacy_content, 7);
        sViewsWithIds.put(R.id.space3, 8);
        sViewsWithIds.put(R.id.layout_privacy_btn, 9);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    public long mDirtyFlags = -1L;

    public DialogAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has nothing to handle.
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
        // Sets bit 4 and schedules the first pass, which installs whatever listeners are present,
        // including null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted, each routed to its own setter; any other id returns false.
        if (16 == variableId) {
            setAgreeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setDisagreeClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgreeClickListener(@Nullable android.view.View.OnClickListener AgreeClickListener) {
        this.mAgreeClickListener = AgreeClickListener;
        synchronized (this) {
            // Bit 1 marks only the agree listener as changed.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDisagreeClickListener(@Nullable android.view.View.OnClickListener DisagreeClickListener) {
        this.mDisagreeClickListener = DisagreeClickListener;
        synchronized (this) {
            // Bit 2 marks only the disagree listener as changed.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a setter call made during this pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener agreeClickListener = mAgreeClickListener;
        android.view.View.OnClickListener disagreeClickListener = mDisagreeClickListener;
        // Mask 5 covers bits 1 and 4. After setAgreeClickListener alone the flags are 1, so 1 & 5
        // = 1 and 1 & 6 = 0, and only mboundView1 is updated.
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapters.setOnClickListenerDebounced(this.mboundView1, agreeClickListener);
        }
        // Mask 6 covers bits 2 and 4. After invalidateAll the flags are 4, which passes both masks
        // and updates both views.
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapters.setOnClickListenerDebounced(this.mboundView2, disagreeClickListener);
        }
    }
}
