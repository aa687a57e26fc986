/*
 * Keeps the suggestion screen in step with SuggestionViewModel in both directions. executeBindings
 * copies viewModel.content into the edit field and a count label, and a text watcher pushes typed
 * text back into the same MutableLiveData. Pending work is kept in mDirtyFlags under
 * synchronized(this): bit 1 for a content LiveData update, bit 2 for a new view model, bit 4 for a
 * full invalidation. Setters and the LiveData callback only set bits and request a rebind;
 * executeBindings later reads and clears the bits in one step and refreshes the affected views. A
 * ClickDispatcher built with this binding is installed on mboundView3, and onItemClick calls
 * submit on the current view model.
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

public class ActivitySuggestionBindingImpl extends ActivitySuggestionBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the layout ids of views without binding expressions to their slots in the bindings
        // array, indices 4 to 6; slots 0 to 3 hold the views found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.space_1, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Runs when etContent's text changes: it reads the current text and, only if both the view
     * model and its content LiveData exist, stores the text there. That store can in turn reach
     * onLiveDataChanged through the registration made in executeBindings.
     */
    @Nullable
    public androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {

        // Inverse of: viewModel.content
        @Override
        public void onChange() {
            // Expands to: com.prisavia.shimeji.widget.IgnoreNoEnterActionEditText.getText()
            String viewModelContentGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.prisavia.shimeji.module.suggestion.SuggestionViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.content != null
                boolean viewModelContentJavaLangObjectNull = false;
                // viewModel.content
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;

                viewModelContent = viewModel.getContent();

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {

                    viewModelContent.setValue(((java.lang.String) (viewModelContentGet)));
                }
            }
        }
    };
    /**
     * Starts with every bit set so nothing reads as clean before the constructor's invalidateAll
     * replaces it with bit 4.
     */
    public long mDirtyFlags = -1L;

    public ActivitySuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 3 for tagged views and 4 to 6 for the ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivitySuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields, matching the single LiveData slot 0 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1,
                (com.prisavia.shimeji.widget.IgnoreNoEnterActionEditText) bindings[1],
                (android.widget.Space) bindings[5],
                (androidx.appcompat.widget.Toolbar) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[6]
        );
        // Clears the binding tags once the views have been located.
        this.etContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 1);
        // Schedules the first executeBindings, which, with bit 4 set, attaches the text watcher
        // and click listener and fills in the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; bit 4 alone still passes every check in
            // executeBindings, since 4 & 7 and 4 & 4 are both nonzero.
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
        // Only this id is handled; any other returns false so the caller knows the variable does
        // not belong to this layout.
        if (69 == variableId) {
            setViewModel((com.prisavia.shimeji.module.suggestion.SuggestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisavia.shimeji.module.suggestion.SuggestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 marks a new view model, which makes the next pass re-read the content LiveData
            // and re-register it.
            mDirtyFlags |= 2L;
        }
        // Uses the same id that setVariable accepts for the view model.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged(
                        (androidx.lifecycle.MutableLiveData<String>) object, fieldId
                );
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavia.shimeji.module.suggestion.SuggestionViewModel viewModel = mViewModel;
        java.lang.String viewModelContentValue = null;
        java.lang.String viewModelContentValueJavaLangStringViewModelContentValueLength200 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                viewModelContent = viewModel.getContent();
            }
            // Also runs when the view model or its content is null; registering null releases slot
            // 0, so a replaced view model's LiveData stops driving this binding.
            updateLiveDataRegistration(0, viewModelContent);

            if (viewModelContent != null) {
                viewModelContentValue = viewModelContent.getValue();
            }

            // Character counter text, e.g. "12/200"
            viewModelContentValueJavaLangStringViewModelContentValueLength200 =
                    ((viewModelContentValue != null) ? viewModelContentValue.length() : 0) + "/200";
        }
        if ((dirtyFlags & 7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelContentValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelContentValueJavaLangStringViewModelContentValueLength200);
        }
        // The watcher and click listener do not depend on the view model, so they are attached
        // only on a full invalidation, not on each content change.
        if ((dirtyFlags & 4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, mboundView1androidTextAttrChanged);
            ViewBindingAdapters.setOnClickListenerDebounced(this.mboundView3, mCallback2);
        }
    }

    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 1 alone still passes the 7 mask, so the next pass re-reads the value.
                    // With flags 1, 1 & 7 = 1 but 1 & 4 = 0, so the listeners are not re-attached.
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View targetView) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.prisavia.shimeji.module.suggestion.SuggestionViewModel viewModel = mViewModel;

        // A click before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.submit();
        }
    }
}
