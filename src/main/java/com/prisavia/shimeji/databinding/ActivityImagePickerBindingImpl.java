/*
 * Binds the image picker screen to an ImagePickerViewModel using four dirty bits in mDirtyFlags.
 * Two LiveData values, emptyState and permissionDenied, are observed in slots 0 and 1. A change in
 * either, a new view model, or invalidateAll sets bits that executeBindings later reads, so it
 * recomputes only the affected visibility. Click listeners are installed only on a full pass, and
 * each of the three ClickDispatchers reports its id to onItemClick, which calls the matching view
 * model action.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

/**
 * Clicking mboundView1 calls cancel(), mboundView2 calls confirm(), and actionText calls
 * retry(). mboundView3 and mboundView4 are hidden or shown through the negated permissionDenied and
 * emptyState values.
 */
public class ActivityImagePickerBindingImpl extends ActivityImagePickerBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views have ids but no expressions, so they occupy slots 6 to 10 after the six
        // tagged views, giving mapBindings an array of 11.
        sViewsWithIds.put(R.id.image_picker_toolbar, 6);
        sViewsWithIds.put(R.id.image_picker_refresh, 7);
        sViewsWithIds.put(R.id.image_picker_list, 8);
        sViewsWithIds.put(R.id.image_picker_empty, 9);
        sViewsWithIds.put(R.id.tv_picker_permission_denied_text, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Field names do not follow the dispatcher ids: mCallback4 has id 1 (cancel), mCallback3 has
     * id 2 (confirm), and mCallback5 has id 3 (retry).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ActivityImagePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots; actionText is tagged slot 5, and subtitleText comes from id
        // slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityImagePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed slots: 0 is emptyState and 1 is permissionDenied. They must match the
        // updateLiveDataRegistration indices and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are used only to find each view during mapBindings, so they are cleared once the
        // reference is stored.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickDispatcher(this, 3);
        // Id 1 goes on mboundView1 for cancel, id 2 on mboundView2 for confirm, and id 3 on
        // actionText for retry; onItemClick switches on these ids.
        mCallback4 = new ClickDispatcher(this, 1);
        mCallback3 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-pass flag. It lies in 0xd, 0xe and 0xf, so the first pass reads
                // and registers both LiveData values and installs the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings takes and clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false.
        if (24 == variableId) {
            setViewModel((com.prisavia.shimeji.module.picker.ImagePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisavia.shimeji.module.picker.ImagePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 lies in both 0xd and 0xe, so a new view model re-reads emptyState and
            // permissionDenied.
            mDirtyFlags |= 0x4L;
        }
        // Must be the same id that setVariable matches.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the observed slots: 0 is emptyState and 1 is permissionDenied.
        switch (localFieldId) {
            case 0 :
                return onEmptyStateChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPermissionDeniedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onEmptyStateChanged(androidx.lifecycle.LiveData<java.lang.Boolean> EmptyState, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks emptyState dirty; returning true makes the base class schedule
            // a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onPermissionDeniedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> PermissionDenied, int fieldId) {
        switch (fieldId) {
            // Same rule as onEmptyStateChanged, but it sets 0x2 instead.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay false when their branch does not run. Each one is applied only under
        // the same mask that computed it, so a default value never reaches a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionDeniedGetValue = false;
        // field currentViewModel
        com.prisavia.shimeji.module.picker.ImagePickerViewModel currentViewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1, 0x4 and 0x8 combined: emptyState changed, the view model changed, or
                // a full invalidate.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel != null ? viewModel.<get-emptyState>() : null
                        androidx.lifecycle.LiveData<java.lang.Boolean> emptyState = (currentViewModel) != (null) ? currentViewModel.getEmptyState() : null;
                        // Passing null, for a missing view model or a missing LiveData, drops any
                        // earlier observer in slot 0.
                        updateLiveDataRegistration(0, emptyState);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(emptyState != null ? emptyState.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(emptyState != null ? emptyState.getValue() : null);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(emptyState != null ? emptyState.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValue;
                }
                // 0xe is 0x2, 0x4 and 0x8 combined: permissionDenied changed, the view model changed, or
                // a full invalidate.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel != null ? viewModel.<get-permissionDenied>() : null
                        androidx.lifecycle.LiveData<java.lang.Boolean> permissionDenied = (currentViewModel) != (null) ? currentViewModel.getPermissionDenied() : null;
                        // Runs even when permissionDenied is null, so a replaced view model's LiveData
                        // stops being observed.
                        updateLiveDataRegistration(1, permissionDenied);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(permissionDenied != null ? permissionDenied.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionDeniedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(permissionDenied != null ? permissionDenied.getValue() : null);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(permissionDenied != null ? permissionDenied.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionDeniedGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionDeniedGetValue;
                }
        }
        // Click listeners are installed only on a full pass; which action runs is decided at click
        // time in onItemClick.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapters.setOnClickDebounced(this.mboundView1, mCallback4);
            ViewBindingAdapters.setOnClickDebounced(this.mboundView2, mCallback3);
            ViewBindingAdapters.setOnClickDebounced(this.actionText, mCallback5);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null or false permissionDenied passes true here, and only an explicit true passes false.
            ViewBindingAdapters.setGone(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionDeniedGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // For an emptyState value of true, the negation passes false. For false, or for a null
            // value or LiveData, safeUnbox yields false and true is passed.
            ViewBindingAdapters.setGone(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.prisavia.shimeji.module.picker.ImagePickerViewModel viewModel = mViewModel;



        // The view model is read once into a local. If it is null the click is dropped, and an id
        // other than 1, 2 or 3 matches no case.
        switch(sourceId) {
            case 3: {
                // viewModel.retry()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.retry();
                }
                break;
            }
            case 1: {
                // viewModel.cancel()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.cancel();
                }
                break;
            }
            case 2: {
                // viewModel.confirm()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyState
        flag 1 (0x2L): viewModel.permissionDenied
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
