/*
 * Keeps the choice-character screen in step with a ChangeFaceViewModel. Four LiveData values feed
 * the name field, a name counter, two max-count tips and a price. Edits to the name field and two
 * clicks flow back into the view model. Setters and LiveData callbacks record what changed as
 * dirty bits under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits in one step and refreshes only the views whose group is dirty. Each LiveData is
 * registered inside executeBindings, so a newly set view model is observed only from the next
 * binding pass.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavia.shimeji.R;

import app.binding2.TextViewBindingAdapters;
import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

import app.bean.OptionRange;

/**
 * Binds ChangeFaceViewModel to the choice-character layout. Dirty bits: 0x1 petName, 0x2
 * characterConfig, 0x4 price, 0x8 tagConfig, 0x10 a new view model, 0x20 a full refresh. Handler
 * names do not match what they watch; the local field id decides.
 */
public class FragmentChoiceCharacterBindingImpl extends FragmentChoiceCharacterBinding implements ClickDispatcher.PositionClickListener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression; each id maps to its slot in the
     * bindings array, after the bound slots 0 to 7.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tag, 8);
        sViewsWithIds.put(R.id.flex_layout_tag, 9);
        sViewsWithIds.put(R.id.tv_character, 10);
        sViewsWithIds.put(R.id.flex_layout_character, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.space_bottom, 13);
        sViewsWithIds.put(R.id.iv_shake_unlock, 14);
        sViewsWithIds.put(R.id.iv_shake_unlock_popup, 15);
    }

    /**
     * Slot 0 (the root) and slot 4 (the name counter) have no field in the base binding, so they
     * are held here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Despite the numbering, mCallback2 carries dispatcher id 1 (resetStep) and mCallback1 carries
     * id 2 (submitChangeFace); see the constructor and onItemClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // inverse binding: writes the text of etInput back into viewModel.petName
    public androidx.databinding.InverseBindingListener inverseTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the edit text changes. The text is pushed into petName only when both the
            // view model and its petName LiveData exist; otherwise the edit is dropped.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // viewModel.petName != null
            boolean viewModelPetNameJavaLangObjectNull = false;
            // viewModel.petName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPetName = null;
            // viewModel
            com.prisavia.shimeji.module.changeface.ChangeFaceViewModel viewModel = FragmentChoiceCharacterBindingImpl.this.mChangeFaceViewModel;

            viewModelPetNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPetNameJavaLangObjectNull) {

                viewModelPetName = viewModel.getPetName();

                viewModelPetNameJavaLangObjectNull = (viewModelPetName) != (null);
                if (viewModelPetNameJavaLangObjectNull) {

                    // Setting the value notifies the petName observer, which marks bit 0x1 and
                    // rebinds. The adapter's setText leaves etInput alone when the text already
                    // matches, so the write does not echo back into the field.
                    viewModelPetName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor replaces it with 0x20 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentChoiceCharacterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 to 7 for the root and the bound views, 8 to 15 for the id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes,
                                                 sViewsWithIds));
    }

    public FragmentChoiceCharacterBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 4 is the number of LiveData slots, 0 to 3, used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.prisavia.shimeji.widget.IgnoreNoEnterActionEditText) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Space) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.prisavia.shimeji.widget.UnlockTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
        );

        // Each bound view's tag is cleared once mapBindings has located the view by that tag.
        this.etInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTip.setTag(null);
        this.tvUnlock.setTag(null);
        this.tvOption1.setTag(null);
        this.tvOption3.setTag(null);
        this.tvOption5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 1);
        mCallback1 = new ClickDispatcher(this, 2);
        // The full-refresh bit makes the first pass install listeners and read every LiveData,
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR. 0x20 alone is enough because every group mask in
            // executeBindings includes it, so any pending smaller bits are covered.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a view-model swap that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the variable id for the change-face view model. Any other id is left unset and
        // reported as false.
        if (6 == variableId) {
            setChangeFaceViewModel((com.prisavia.shimeji.module.changeface.ChangeFaceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChangeFaceViewModel(@Nullable com.prisavia.shimeji.module.changeface.ChangeFaceViewModel ViewModel) {
        this.mChangeFaceViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 makes every LiveData group re-read and re-register against the new model.
            // It does not reinstall listeners, which depend on 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 petName, 1
        // characterConfig, 2 price, 3 tagConfig.
        switch (localFieldId) {
        case 0:
            return onInputTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1:
            return onCharacterListChanged((androidx.lifecycle.LiveData<OptionRange>) object, fieldId);
        case 2:
            return onCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        case 3:
            return onMaxCountChanged((androidx.lifecycle.LiveData<OptionRange>) object, fieldId);
        }
        return false;
    }

    public final boolean onMaxCountChanged(androidx.lifecycle.LiveData<OptionRange> ViewModelMaxCount, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. That case sets the tagConfig bit 0x8
        // and returns true, so the base class schedules a rebind; any other fieldId is ignored.
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * Same pattern for price: bit 0x4, which refreshes the tvOption3 text.
     */
    public final boolean onCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * Same pattern for characterConfig: bit 0x2, which refreshes the tvTip text.
     */
    public final boolean onCharacterListChanged(androidx.lifecycle.LiveData<OptionRange> ViewModelCharacterList, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * Same pattern for petName: bit 0x1, which refreshes both etInput and the counter in
     * mboundView4.
     */
    public final boolean onInputTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPetName, int fieldId) {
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
        // Flags are copied and zeroed inside the lock. A change that arrives during a pass sets
        // fresh bits and triggers another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model, its LiveData or the value is null: null text,
        // zero maxima and a zero price.
        java.lang.String viewModelPetNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPetName = null;
        androidx.lifecycle.LiveData<OptionRange> viewModelCharacterConfig = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPrice = null;
        OptionRange viewModelCharacterConfigGetValue = null;
        java.lang.String viewModelCharacterConfigGetMaxTip = null;
        androidx.lifecycle.LiveData<OptionRange> viewModelTagConfig = null;
        int viewModelPriceGetValue = 0;
        int viewModelCharacterConfigGetMax = 0;
        int viewModelPetNameGetLength = 0;
        java.lang.String viewModelPetNameGetLengthViewModelPetNameGetLength20 = null;
        OptionRange viewModelTagConfigGetValue = null;
        int viewModelTagConfigGetMax = 0;
        java.lang.String viewModelTagConfigGetMaxTip = null;
        com.prisavia.shimeji.module.changeface.ChangeFaceViewModel viewModel = mChangeFaceViewModel;

        // 0x3f covers every bit. Each group below adds its own bit to 0x30, so a new view model or
        // a full refresh re-reads all four.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.petName
                    viewModelPetName = viewModel.getPetName();
                }
                // Registration runs even with null, which drops any observer left on a previous
                // view model's petName.
                updateLiveDataRegistration(0, viewModelPetName);

                if (viewModelPetName != null) {
                    // read viewModel.petName.getValue()
                    viewModelPetNameGet = viewModelPetName.getValue();
                }

                // The length stays 0 when there is no name, so the counter reads "0/20"; a name of
                // "Mimi" gives "4/20".
                if (viewModelPetNameGet != null) {
                    // read viewModel.petName.getValue().length()
                    viewModelPetNameGetLength = viewModelPetNameGet.length();
                }

                // read (viewModel.petName.getValue().length()) + ("/20")
                viewModelPetNameGetLengthViewModelPetNameGetLength20 = (viewModelPetNameGetLength) + ("/20");
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.characterConfig
                    viewModelCharacterConfig = viewModel.getCharacterConfig();
                }
                updateLiveDataRegistration(1, viewModelCharacterConfig);

                if (viewModelCharacterConfig != null) {
                    // read viewModel.characterConfig.getValue()
                    viewModelCharacterConfigGetValue = viewModelCharacterConfig.getValue();
                }

                if (viewModelCharacterConfigGetValue != null) {
                    // read viewModel.characterConfig.getValue().getMax()
                    viewModelCharacterConfigGetMax = viewModelCharacterConfigGetValue.getMax();
                }
                // With no config the max stays 0 and is still formatted into character_select_max.
                // The string is loaded through tvTip's resources.
                viewModelCharacterConfigGetMaxTip = tvTip.getResources().getString(R.string.character_select_max, java.lang.Integer.valueOf(viewModelCharacterConfigGetMax));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                }
                updateLiveDataRegistration(2, viewModelPrice);

                // safeUnbox turns a null Integer into 0, so a missing price shows as "0".
                if (viewModelPrice != null) {
                    // read viewModel.price.getValue()
                    viewModelPriceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrice.getValue());
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tagConfig
                    viewModelTagConfig = viewModel.getTagConfig();
                }
                updateLiveDataRegistration(3, viewModelTagConfig);

                if (viewModelTagConfig != null) {
                    // read viewModel.tagConfig.getValue()
                    viewModelTagConfigGetValue = viewModelTagConfig.getValue();
                }

                if (viewModelTagConfigGetValue != null) {
                    // read viewModel.tagConfig.getValue().getMax()
                    viewModelTagConfigGetMax = viewModelTagConfigGetValue.getMax();
                }
                // Uses the same string resource as tvTip, filled with the tagConfig max and shown
                // in tvOption5.
                viewModelTagConfigGetMaxTip = tvOption5.getResources().getString(R.string.character_select_max, java.lang.Integer.valueOf(viewModelTagConfigGetMax));
            }
        }
        // The name field and its counter are written in the same pass from the same value.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelPetNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPetNameGetLengthViewModelPetNameGetLength20);
        }
        // Only bit 0x20 is checked here. The inverse text watcher, the debounced click listeners
        // and the asset font are therefore installed on a full refresh but not on a view-model
        // swap.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseTextListener);
            ViewBindingAdapters.setOnClickDebounced(this.tvUnlock, mCallback1);
            ViewBindingAdapters.setOnClickDebounced(this.tvOption1, mCallback2);

            TextViewBindingAdapters.setAssetFont(this.tvOption3, "fonts/coin_700.ttf");
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelCharacterConfigGetMaxTip);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Example: a price of 120 becomes "120".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOption3, java.lang.String.valueOf(viewModelPriceGetValue));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOption5, viewModelTagConfigGetMaxTip);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.prisavia.shimeji.module.changeface.ChangeFaceViewModel viewModel = mChangeFaceViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the number given to each ClickDispatcher: 1 resets the step and 2 submits.
        // With no view model bound the click does nothing, and other ids are ignored.
        switch(sourceId) {
            case 1: {
                // viewModel.resetStep()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resetStep();
                }
                break;
            }
            case 2: {
                // viewModel.submitChangeFace()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitChangeFace();
                }
                break;
            }
        }
    }
}
