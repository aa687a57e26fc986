/*
 * Shows the change-face preview bitmap in an image view and wires a confirm button to openChat on
 * a ChangeFaceViewModel. Bits 0x1 (preview value changed), 0x2 (new view model) and 0x4 (full
 * refresh) are set under the object lock, and executeBindings takes and clears them in one step.
 * Any of those bits causes the preview LiveData to be re-read and re-registered. The debounced
 * click listener is installed only on a full refresh.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

public class FragmentChoiceHatchResultBindingImpl extends FragmentChoiceHatchResultBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The id-only views occupy slots 3 to 7, after the root (0), the bound image (1) and the
     * confirm button (2).
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space1, 3);
        sViewsWithIds.put(R.id.iv_choice_hatch_result_title, 4);
        sViewsWithIds.put(R.id.space2, 5);
        sViewsWithIds.put(R.id.iv_choice_hatch_result, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }

    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The bitmap target, slot 1; it has no field in the base binding.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;
    /**
     * Created with dispatcher id 1, although onItemClick does not look at the id.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public FragmentChoiceHatchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the three bound views 0 to 2 and the five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
                                                 sViewsWithIds));
    }

    public FragmentChoiceHatchResultBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // One LiveData slot, 0, for the preview bitmap.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[3]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[2]
        );

        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is enough on its own, because the bitmap group tests 0x7, which includes it.
            mDirtyFlags = 0x4L;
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
        // Uses the same variable id 6 as the character binding; any other id returns false.
        if (6 == variableId) {
            setViewModel((com.prisavia.shimeji.module.changeface.ChangeFaceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisavia.shimeji.module.changeface.ChangeFaceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 re-reads the preview LiveData from the new model but leaves the click listener
            // unchanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onResultBitmapChanged((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }

    public final boolean onResultBitmapChanged(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelResultBitmap, int fieldId) {
        // Only fieldId 0, a change to the LiveData's value, marks bit 0x1. Returning true lets the
        // base class schedule the rebind.
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelResultBitmap = null;
        android.graphics.Bitmap viewModelResultBitmapGetValue = null;
        com.prisavia.shimeji.module.changeface.ChangeFaceViewModel viewModel = mViewModel;
        // Any bit triggers the read. Registering null drops the observer from a previous model's
        // LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.previewBitmap
                    viewModelResultBitmap = viewModel.getPreviewBitmap();
                }
                updateLiveDataRegistration(0, viewModelResultBitmap);

                if (viewModelResultBitmap != null) {
                    // read viewModel.previewBitmap.getValue()
                    viewModelResultBitmapGetValue = viewModelResultBitmap.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // null is passed straight to the image view when the model, the LiveData or its value
            // is missing.
            this.mboundView1.setImageBitmap(viewModelResultBitmapGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapters.setOnClickDebounced(this.confirmButton, mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.prisavia.shimeji.module.changeface.ChangeFaceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel.openChat()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because this binding creates a single dispatcher. A null view
        // model turns the click into a no-op.
        if (viewModelJavaLangObjectNull) {
            viewModel.openChat();
        }
    }
}
