package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisavia.shimeji.R;

import app.bean.ThemePackage;

import app.binding2.ImageBindingAdapters;
import app.binding2.ViewBindingAdapters;

/**
 * Shows the body image of choice and the selection frame while choiceLiveData holds that same
 * choice. The click listener goes on the root.
 */
public class ItemChoiceBodyBindingImpl extends ItemChoiceBodyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout tags only its root, so both images are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_choice_body, 1);
        sViewsWithIds.put(R.id.iv_diy_body, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView2;

    public ItemChoiceBodyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 mapped views: bindings[0] is the root, 1 the body image and 2 the selection frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemChoiceBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 is choiceLiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (57 == variableId) {
            setChoiceLiveData((LiveData<ThemePackage>) variable);
        }
        else if (29 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setChoice((ThemePackage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChoiceLiveData(@Nullable LiveData<ThemePackage> ChoiceLiveData) {
        // Observed in slot 0; its values reach the views only once a lifecycle owner is set.
        updateLiveDataRegistration(0, ChoiceLiveData);
        this.mChoiceLiveData = ChoiceLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setChoice(@Nullable ThemePackage Choice) {
        this.mChoice = Choice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChoiceLiveDataChanged((LiveData<ThemePackage>) object, fieldId);
        }
        return false;
    }

    public final boolean onChoiceLiveDataChanged(LiveData<ThemePackage> ChoiceLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemePackage> choiceLiveData = mChoiceLiveData;
        View.OnClickListener clickListener = mClickListener;
        ThemePackage choice = mChoice;
        ThemePackage choiceLiveDataGetValue = null;
        String choiceImageUrl = null;
        boolean choiceLiveDataGetValueNotEqualChoice = false;

        if ((dirtyFlags & 0x14L) != 0) {
            if (choice != null) {
                // read choice.imageUrl
                choiceImageUrl = choice.getImageUrl();
            }
        }
        // The frame depends on both the LiveData (its slot bit 0x8 or a new LiveData 0x1) and the
        // choice.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (choiceLiveData != null) {
                // read choiceLiveData.getValue()
                choiceLiveDataGetValue = choiceLiveData.getValue();
            }
            // read choiceLiveData.getValue() != choice
            choiceLiveDataGetValueNotEqualChoice = (choiceLiveDataGetValue) != (choice);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapters.setOnClickDebounced(this.mboundView0, clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ImageBindingAdapters.loadUrlWithThumb(this.imageView, choiceImageUrl, null);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            ViewBindingAdapters.setInvisible(this.mboundView2, choiceLiveDataGetValueNotEqualChoice);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): choiceLiveData
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): choice
        flag 3 (0x8L): choiceLiveData value
        flag 4 (0x10L): null
    flag mapping end*/
}
