/*
 * Binds the shake screen's views to a ShakeViewModel, in both directions. Two text watchers copy
 * edits in inputName and inputContent into the view model's getTitle() and getSubtitle() LiveData,
 * while executeBindings reads five LiveData values and pushes them back into the views. Four
 * ClickDispatcher instances, numbered 1 to 4, route clicks to onItemClick, which calls the
 * matching view model action. The shared state is mDirtyFlags, guarded by synchronized(this):
 * setters and LiveData callbacks set bits in it, and executeBindings takes a snapshot of the bits
 * and clears them.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

import app.binding2.TextViewBindingAdapters;
import app.binding.BindingAdapters;
import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

/**
 * Dirty bits used below: 0x1 title, 0x2 unlocked, 0x4 subtitle, 0x8 enabled, 0x10 count, 0x20 view
 * model replaced, 0x40 full setup after invalidateAll. Every mask tested in executeBindings
 * includes 0x20 and 0x40, so either of those bits refreshes everything.
 */
public class ActivityShakeBindingImpl extends ActivityShakeBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each unbound view id to its slot in the 27-entry bindings array (slots 11 to 26).
        // Slots 0 to 10 hold the root and the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shake_toolbar, 11);
        sViewsWithIds.put(R.id.v_toolbar_divider, 12);
        sViewsWithIds.put(R.id.v_shake_bg, 13);
        sViewsWithIds.put(R.id.space1, 14);
        sViewsWithIds.put(R.id.rv_shake, 15);
        sViewsWithIds.put(R.id.space2, 16);
        sViewsWithIds.put(R.id.v_container, 17);
        sViewsWithIds.put(R.id.space3, 18);
        sViewsWithIds.put(R.id.tv_right_word, 19);
        sViewsWithIds.put(R.id.space4, 20);
        sViewsWithIds.put(R.id.tv_left_word, 21);
        sViewsWithIds.put(R.id.space5, 22);
        sViewsWithIds.put(R.id.v_shake_btn, 23);
        sViewsWithIds.put(R.id.fl_shake_btn, 24);
        sViewsWithIds.put(R.id.iv_shake_unlock, 25);
        sViewsWithIds.put(R.id.iv_shake_unlock_popup, 26);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupShake;
    @NonNull
    public final android.widget.LinearLayout linearLayoutShake;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintShake;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback is a ClickDispatcher carrying its own number, which reaches onItemClick as the
     * position.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    // listeners
    public InverseBindingListener titleChangedListener = new InverseBindingListener() {
        // Two-way path for inputName: reads the current text and stores it in getTitle(). It does
        // nothing if the view model or that LiveData is null. The stored value comes back through
        // onInputTextChanged and a rebind; the androidx setText adapter skips text that is
        // unchanged, which keeps this from looping.
        @Override
        public void onChange() {
            // viewModel
            com.prisavia.shimeji.module.shake.ShakeViewModel viewModel = mViewModel;
            // text of inputName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.input
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInput1 = null;
            // viewModel.input != null
            boolean viewModelInputJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInput1 = viewModel.getTitle();

                viewModelInputJavaLangObjectNull = (viewModelInput1) != (null);
                if (viewModelInputJavaLangObjectNull) {
                    // viewModel.input.setValue((java.lang.String) callbackArg_0)
                    viewModelInput1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener wordChangedListener = new InverseBindingListener() {
        // Same two-way path as titleChangedListener, but for inputContent, which is stored in
        // getSubtitle().
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.second != null
            boolean viewModelSecondJavaLangObjectNull = false;
            // value passed to viewModel.second.setValue
            java.lang.String viewModelSecondSetValueJavaLangString = null;
            // viewModel
            com.prisavia.shimeji.module.shake.ShakeViewModel viewModel = mViewModel;
            // viewModel.second
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecond1 = null;
            // text of inputContent
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContent);

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSecond1 = viewModel.getSubtitle();

                // viewModel.second != null
                viewModelSecondJavaLangObjectNull = (viewModelSecond1) != (null);
                if (viewModelSecondJavaLangObjectNull) {

                    // viewModel.second.setValue((java.lang.String) callbackArg_0)
                    viewModelSecondSetValueJavaLangString = ((java.lang.String) (callbackArg_0));
                    viewModelSecond1.setValue(viewModelSecondSetValueJavaLangString);
                }
            }
        }
    };
    // dirty flags
    public long mDirtyFlags = -1L;

    public ActivityShakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, one slot for each view index, from 0 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivityShakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots (0 to 4) used by updateLiveDataRegistration
        // in executeBindings.
        super(bindingComponent, root, 5
            , (com.prisavia.shimeji.widget.IgnoreNoEnterActionEditText) bindings[2]
            , (com.prisavia.shimeji.widget.IgnoreNoEnterActionEditText) bindings[1]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.Space) bindings[14]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[18]
            , (android.widget.Space) bindings[20]
            , (android.widget.Space) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.prisavia.shimeji.widget.UnlockTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[12]
            );
        // Clears the binding tags left from layout mapping, so the views keep no binding markers.
        this.inputName.setTag(null);
        this.inputContent.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.groupShake = (androidx.constraintlayout.widget.Group) bindings[10];
        this.groupShake.setTag(null);
        this.linearLayoutShake = (android.widget.LinearLayout) bindings[3];
        this.linearLayoutShake.setTag(null);
        this.constraintShake = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.constraintShake.setTag(null);
        this.tvLabelCoin.setTag(null);
        this.tvHint.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvCount.setTag(null);
        this.tvNotePaperDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback4 = new ClickDispatcher(this, 4);
        // Sets the 0x40 bit, replacing the initial -1, so the first executeBindings installs the
        // watchers, click listeners and font, and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x40 alone satisfies every
                // mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view is out of date until executeBindings runs and clears
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted. It is routed to setViewModel, and any other id returns
        // false so the caller knows nothing was set.
        if (60 == variableId) {
            setViewModel((com.prisavia.shimeji.module.shake.ShakeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisavia.shimeji.module.shake.ShakeViewModel ViewModel) {
        // The field is assigned before the bit is set, so a rebind already scheduled still reads
        // the new model. Bit 0x20 makes every LiveData be re-read and re-registered against the
        // new model, or unregistered if it is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Positions come from the ClickDispatcher numbers: 1 linearLayoutShake, 2 tvLabelCoin, 3
        // tvHint, 4 tvSubmit. Each case does nothing when no view model is set.
        switch(position) {
            case 2: {
                // viewModel
                com.prisavia.shimeji.module.shake.ShakeViewModel viewModel = mViewModel;
                // null != viewModel
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.unlock();
                }
                break;
            }
            case 3: {
                // viewModel
                com.prisavia.shimeji.module.shake.ShakeViewModel viewModel = mViewModel;
                // null != viewModel
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openBrowser();
                }
                break;
            }
            // Both 2 and 4 call unlock(), so tvLabelCoin and tvSubmit act the same way.
            case 1: {
                // viewModel
                com.prisavia.shimeji.module.shake.ShakeViewModel viewModel = mViewModel;
                // null != viewModel
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.startShakeIfPermitted();
                }
                break;
            }
            case 4: {
                // viewModel
                com.prisavia.shimeji.module.shake.ShakeViewModel viewModel = mViewModel;
                // null != viewModel
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.unlock();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, from 0 to 4. A true result
        // lets the base class schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onInputTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onToggleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSecondTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onInputTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputTextInputLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the title bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onToggleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelToggleBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSecondTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondTextInputLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabledBoolean, int fieldId) {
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
    public final boolean onCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCountInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a change during this
     * pass sets fresh bits for the next one instead of being lost. Each group reads its LiveData
     * only when its own bit, 0x20 or 0x40 is set, then writes only the views that depend on it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
        java.lang.Integer viewModelCountValue = null;
        boolean viewModelEnabledValueBoolean = false;
        boolean notViewModelEnabled = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        java.lang.String viewModelSecondTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelToggle = null;
        java.lang.String viewModelCountValueString = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;
        boolean notViewModelToggle = false;
        com.prisavia.shimeji.module.shake.ShakeViewModel viewModel = mViewModel;
        boolean viewModelToggleGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondText = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.input
                        viewModelInputText = viewModel.getTitle();
                    }
                    // Re-registering on every pass moves the observer onto the LiveData of the
                    // current view model. Passing null drops the old observer.
                    updateLiveDataRegistration(0, viewModelInputText);


                    if (viewModelInputText != null) {
                        // read viewModel.input.getValue()
                        viewModelInputTextValue = viewModelInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toggle
                        viewModelToggle = viewModel.getUnlocked();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing unlocked value shows
                    // constraintShake (notViewModelToggle becomes true).
                    updateLiveDataRegistration(1, viewModelToggle);


                    if (viewModelToggle != null) {
                        // read viewModel.toggle.getValue()
                        viewModelToggleGetValueBoolean = ViewDataBinding.safeUnbox(viewModelToggle.getValue());
                    }

                    // read !viewModel.toggle.getValue()
                    notViewModelToggle = !viewModelToggleGetValueBoolean;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.second
                        viewModelSecondText = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(2, viewModelSecondText);


                    if (viewModelSecondText != null) {
                        // read viewModel.second.getValue()
                        viewModelSecondTextValue = viewModelSecondText.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
                updateLiveDataRegistration(3, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledValueBoolean = ViewDataBinding.safeUnbox(viewModelEnabled.getValue());
                }

                // read !viewModel.enabled.getValue()
                notViewModelEnabled = !(viewModelEnabledValueBoolean);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }
                updateLiveDataRegistration(4, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.count.getValue()
                    viewModelCountValue = viewModelCount.getValue();
                }

                // read String.valueOf(viewModel.count.getValue())
                viewModelCountValueString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelCountValue));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, viewModelInputTextValue);
        }
        // These setups run only on full invalidation, never on ordinary LiveData changes, so the
        // listeners and the font are installed once per invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, wordChangedListener);
            // Click listeners go through the debounced adapter, not straight to
            // setOnClickListener.
            ViewBindingAdapters.setOnClickListenerDebounced(this.linearLayoutShake, mCallback1);
            ViewBindingAdapters.setOnClickListenerDebounced(this.tvLabelCoin, mCallback2);
            ViewBindingAdapters.setOnClickListenerDebounced(this.tvHint, mCallback3);
            ViewBindingAdapters.setOnClickListenerDebounced(this.tvSubmit, mCallback4);
            TextViewBindingAdapters.setAssetFont(this.tvCount, "fonts/coin_700.ttf");
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContent, viewModelSecondTextValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Visibility of these four views follows the enabled value only. A change to the count
            // or the title leaves them untouched.
            BindingAdapters.bindVisibility(this.groupShake, viewModelEnabledValueBoolean);
            BindingAdapters.bindVisibility(this.tvLabelCoin, viewModelEnabledValueBoolean);
            BindingAdapters.bindVisibility(this.tvHint, notViewModelEnabled);
            BindingAdapters.bindVisibility(this.tvNotePaperDesc, notViewModelEnabled);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            BindingAdapters.bindVisibility(this.constraintShake, notViewModelToggle);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelCountValueString);
        }
    }
}
