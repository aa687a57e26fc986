/*
 * Connects the upload explanation screen to UploadExplainViewModel. executeBindings shows the
 * explainText LiveData in tvContent and installs a click listener on mboundView2, whose
 * onItemClick calls openBrowser. Pending work is kept in mDirtyFlags under synchronized(this): bit
 * 1 for an explainText change, bit 2 for a new view model, bit 4 for a full invalidation. Setters
 * and the LiveData callback only set bits and request a rebind, and executeBindings later takes
 * and clears them together.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

public class ActivityUploadExplainBindingImpl extends ActivityUploadExplainBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions, mapped to slots 3 to 8; slots 0 to 2 are the tagged
        // views.
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.space1, 4);
        sViewsWithIds.put(R.id.v_container, 5);
        sViewsWithIds.put(R.id.iv_upload_explain_logo, 6);
        sViewsWithIds.put(R.id.tv_upload_explain_title, 7);
        sViewsWithIds.put(R.id.space2, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to bit 4.
     */
    public long mDirtyFlags = -1L;

    public ActivityUploadExplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, matching the highest index used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityUploadExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the explainText LiveData held in slot 0.
        super(bindingComponent, root, 1,
                (android.widget.ImageView) bindings[6],
                (android.widget.Space) bindings[4],
                (android.widget.Space) bindings[8],
                (androidx.appcompat.widget.Toolbar) bindings[3],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[7],
                (android.view.View) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies both the 7 and the 4 masks, so a full invalidation redraws the
            // text and re-attaches the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than this one returns false and leaves the binding unchanged.
        if (74 == variableId) {
            setViewModel((com.prisavia.shimeji.module.upload.UploadExplainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisavia.shimeji.module.upload.UploadExplainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass fetch explainText from the new view model and move the
            // observer to it.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged(
                        (androidx.lifecycle.LiveData<CharSequence>) object, fieldId
                );
        }
        return false;
    }

    public final boolean onLiveDataChanged(androidx.lifecycle.LiveData<CharSequence> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // With flags 1, 1 & 7 triggers a text refresh, but 1 & 4 = 0 skips
                    // re-attaching the click listener.
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps any change made during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        com.prisavia.shimeji.module.upload.UploadExplainViewModel viewModel = mViewModel;
        java.lang.CharSequence explainTextValue = null;
        androidx.lifecycle.LiveData<CharSequence> explainText = null;
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                explainText = viewModel.getExplainText();
            }
            // A null view model leaves explainText null, which clears slot 0 and gives tvContent
            // null text.
            updateLiveDataRegistration(0, explainText);
            if (explainText != null) {
                explainTextValue = explainText.getValue();
            }
        }
        if ((dirtyFlags & 4L) != 0) {
            // Attached only on a full invalidation; the listener does not depend on the view
            // model, because onItemClick reads mViewModel at click time.
            ViewBindingAdapters.setOnClickListenerDebounced(this.mboundView2, mCallback3);
        }
        if ((dirtyFlags & 7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, explainTextValue);
        }
    }

    @Override
    public final void onItemClick(int viewId, View targetView) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.prisavia.shimeji.module.upload.UploadExplainViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click is ignored.
        if (viewModelJavaLangObjectNull) {

            viewModel.openBrowser();
        }
    }
}
