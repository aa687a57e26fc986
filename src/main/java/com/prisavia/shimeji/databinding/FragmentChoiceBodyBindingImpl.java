package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

/**
 * Binds ChangeFaceViewModel to the choice-body layout: the preview bubble shows previewBitmap, the
 * local-image button runs onGenerateClick and the next button (tag binding_7) runs reset, which
 * moves to the character step. choiceBodyViewModel is held but drives no view.
 * Dirty bits: 0x1 previewBitmap value, 0x2 choiceBodyViewModel, 0x4 a new changeFaceViewModel,
 * 0x8 a full refresh.
 */
public class FragmentChoiceBodyBindingImpl extends FragmentChoiceBodyBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The layout tags only its root, so all other views are found by id. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_choice_local_image, 1);
        sViewsWithIds.put(R.id.iv_preview, 2);
        sViewsWithIds.put(R.id.rv_choice_list, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.v_divider, 5);
        sViewsWithIds.put(R.id.tv_choice_local_image, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView7;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentChoiceBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7: the ids in sViewsWithIds and the
        // tagged next button at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
                                                 sViewsWithIds));
    }

    public FragmentChoiceBodyBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // One LiveData observer slot, id 0, used for previewBitmap.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.prisavia.shimeji.utils.recycleview.WrapRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
        );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // 11 is choiceBodyViewModel and 6 changeFaceViewModel. Any other id is refused with false.
        if (11 == variableId) {
            setChoiceBodyViewModel((com.prisavia.shimeji.module.changeface.body.ChoiceBodyViewModel) variable);
        } else if (6 == variableId) {
            setChangeFaceViewModel((com.prisavia.shimeji.module.changeface.ChangeFaceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChoiceBodyViewModel(@Nullable com.prisavia.shimeji.module.changeface.body.ChoiceBodyViewModel ChoiceBodyViewModel) {
        this.mChoiceBodyViewModel = ChoiceBodyViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setChangeFaceViewModel(@Nullable com.prisavia.shimeji.module.changeface.ChangeFaceViewModel ChangeFaceViewModel) {
        this.mChangeFaceViewModel = ChangeFaceViewModel;
        synchronized (this) {
            // 0x4 re-reads previewBitmap from the new view model and moves the observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onPreviewBitmapChanged((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }

    public final boolean onPreviewBitmapChanged(androidx.lifecycle.LiveData<android.graphics.Bitmap> ChangeFaceViewModelPreviewBitmap, int fieldId) {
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
        androidx.lifecycle.LiveData<android.graphics.Bitmap> changeFaceViewModelPreviewBitmap = null;
        android.graphics.Bitmap changeFaceViewModelPreviewBitmapGetValue = null;
        com.prisavia.shimeji.module.changeface.ChangeFaceViewModel changeFaceViewModel = mChangeFaceViewModel;

        if ((dirtyFlags & 0xdL) != 0) {

                if (changeFaceViewModel != null) {
                    // read changeFaceViewModel.previewBitmap
                    changeFaceViewModelPreviewBitmap = changeFaceViewModel.getPreviewBitmap();
                }
                updateLiveDataRegistration(0, changeFaceViewModelPreviewBitmap);

                if (changeFaceViewModelPreviewBitmap != null) {
                    // read changeFaceViewModel.previewBitmap.getValue()
                    changeFaceViewModelPreviewBitmapGetValue = changeFaceViewModelPreviewBitmap.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.ivRight.setImageBitmap(changeFaceViewModelPreviewBitmapGetValue);
        }
        // The click listener does not depend on view model values, so it is set only on a full
        // refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapters.setOnClickDebounced(this.ivLeft, mCallback1);
            ViewBindingAdapters.setOnClickDebounced(this.mboundView7, mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // changeFaceViewModel
        com.prisavia.shimeji.module.changeface.ChangeFaceViewModel changeFaceViewModel = mChangeFaceViewModel;
        // changeFaceViewModel != null
        boolean changeFaceViewModelJavaLangObjectNull = false;

        // 1: changeFaceViewModel.onGenerateClick(), 2: changeFaceViewModel.reset(); with no view
        // model a click does nothing.
        changeFaceViewModelJavaLangObjectNull = (changeFaceViewModel) != (null);
        if (changeFaceViewModelJavaLangObjectNull) {
            if (sourceId == 2) {
                changeFaceViewModel.reset();
            } else {
                changeFaceViewModel.onGenerateClick();
            }
        }
    }
}
