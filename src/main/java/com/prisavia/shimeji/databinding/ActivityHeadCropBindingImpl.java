/*
 * Wires the head crop screen's two clicks and its status bar spacer. The constructor maps the
 * layout's views, creates one ClickDispatcher per clickable view and calls invalidateAll. The
 * first executeBindings then installs both debounced listeners and sizes spacer. No LiveData is
 * observed; the view model is read only when a click arrives in onItemClick, which picks the
 * action by dispatcher id.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

import app.util.ScreenUtils;

/**
 * Clicking imageView calls requestFinish(), clicking mboundView3 calls requestCrop(), and spacer's
 * height is set from ScreenUtils.getStatusBarHeight().
 */
public class ActivityHeadCropBindingImpl extends ActivityHeadCropBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // gesture_crop_view and head_rect_view have ids but no expressions, so they take slots 4
        // and 5 after the four tagged views. This gives mapBindings an array size of 6.
        sViewsWithIds.put(R.id.gesture_crop_view, 4);
        sViewsWithIds.put(R.id.head_rect_view, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ActivityHeadCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityHeadCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots means nothing is ever registered through updateLiveDataRegistration,
        // which is why onFieldChange always returns false. imageView comes from slot 2 and spacer
        // from slot 1.
        super(bindingComponent, root, 0
            , (com.yalantis.ucrop.view.GestureCropImageView) bindings[4]
            , (com.prisavia.shimeji.module.changeface.crop.HeadRectView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        // The ids choose the branch in onItemClick: id 1 belongs to imageView and calls
        // requestFinish, and id 2 belongs to mboundView3 and calls requestCrop.
        mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass flag that executeBindings tests. 0x1, set by setViewModel,
                // is never tested there, because clicks read mViewModel at the moment they happen.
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
        if (21 == variableId) {
            setViewModel((com.prisavia.shimeji.module.changeface.crop.HeadCropViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisavia.shimeji.module.changeface.crop.HeadCropViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        // A rebind is still requested, but with only 0x1 set, executeBindings changes no view.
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
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapters.setOnClickDebounced(this.imageView, mCallback1);
            ViewBindingAdapters.setOnClickDebounced(this.mboundView3, mCallback2);
            // The status bar height is read once per full pass and is not re-read when only the
            // view model changes.
            ViewBindingAdapters.setLayoutHeight(this.spacer, ScreenUtils.getStatusBarHeight());
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.prisavia.shimeji.module.changeface.crop.HeadCropViewModel viewModel = mViewModel;



        // A null view model drops the click; an id outside 1 and 2 matches no case and does
        // nothing.
        switch(sourceId) {
            case 2: {
                // viewModel.requestCrop()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestCrop();
                }
                break;
            }
            case 1: {
                // viewModel.requestFinish()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestFinish();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
