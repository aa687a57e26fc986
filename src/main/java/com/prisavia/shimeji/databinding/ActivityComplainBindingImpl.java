/*
 * Connects the complaint layout's views to a ComplainViewModel using dirty bits in mDirtyFlags.
 * Setters, LiveData callbacks and invalidateAll set bits under the object lock and request a
 * rebind. Later, executeBindings takes and clears those bits and pushes the values to the views.
 * Text typed into contentEditText flows back through textChangeListener into the same inputText
 * LiveData that executeBindings observes. Clicks reach the view model through a ClickDispatcher
 * that calls onItemClick.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

/**
 * Binds the complaint screen: the edit text and viewModel.inputText are kept in sync both ways,
 * counterText shows a "length/200" counter, and a click on mboundView3 calls submit().
 */
public class ActivityComplainBindingImpl extends ActivityComplainBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions take the slots after the four tagged views:
        // tool_bar at 4, space_1 at 5 and tv_title at 6. This is why mapBindings is asked for an
        // array of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.space_1, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Built once in the constructor with source id 1, installed on mboundView3 by executeBindings,
     * and delivering its clicks to onItemClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        // Called by the text watcher that executeBindings installs on contentEditText whenever its
        // text changes. It copies the current text into inputText and does nothing if viewModel or
        // inputText is null, so text typed before a view model is set is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputText.getValue()
            //         is viewModel.inputText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputText != null
            boolean viewModelInputTextJavaLangObjectNull = false;
            // viewModel.inputText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
            // viewModel
            com.prisavia.shimeji.module.complain.ComplainViewModel viewModel = ActivityComplainBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputText = viewModel.getInputText();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {




                    // setValue fires onTextDataChanged, which dirties flag 0x1 and rebinds.
                    // TextViewBindingAdapter.setText then finds the same text already in the field
                    // and leaves it alone, so the write-back does not start a loop.
                    viewModelInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityComplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-slot array: tagged views at 0 to 3, and id-only
        // views at the indices from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityComplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed LiveData slots. Slot 0 is inputText, matching
        // updateLiveDataRegistration(0, ...) and the single case in onFieldChange. contentEditText
        // comes from slot 1 and counterText from slot 2.
        super(bindingComponent, root, 1
            , (com.prisavia.shimeji.widget.IgnoreNoEnterActionEditText) bindings[1]
            , (android.widget.Space) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are used only to locate views during mapBindings, so they are cleared once the
        // references are stored.
        this.contentEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.counterText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 1);
        // Field initialisers have already set mDirtyFlags to all ones. This call resets it to just
        // 0x4, so the first executeBindings recomputes both texts and installs the watcher and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set by no setter or observer, so it marks a full pass. It also lies
                // inside the 0x7 mask, so the texts are recomputed as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from any change until executeBindings takes and clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false so the caller
        // learns this layout has no such variable.
        if (14 == variableId) {
            setViewModel((com.prisavia.shimeji.module.complain.ComplainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisavia.shimeji.module.complain.ComplainViewModel ViewModel) {
        // The field is replaced before the flag is set, so the rebind reads the new view model and
        // re-registers slot 0 against its inputText.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Must be the same id that setVariable matches.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed LiveData; any other slot returns false and requests
                // no rebind.
                return onTextDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTextDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TextData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks inputText dirty; returning true makes the base class schedule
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // update therefore sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel
        com.prisavia.shimeji.module.complain.ComplainViewModel currentViewModel = this.viewModel;
        // localize variables for thread safety
        // (viewModel.inputText.getValue() != null ? viewModel.inputText.getValue().length() : 0) + "/200"
        java.lang.String viewModelInputTextLength200 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.inputText != null
        boolean viewModelInputTextJavaLangObjectNull = false;
        // viewModel.inputText.getValue()
        java.lang.String viewModelInputTextGetValue = null;
        // viewModel.inputText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;

        // 0x7 covers all three flags, so a changed inputText, a new view model or a full pass each
        // recompute both texts.
        if ((dirtyFlags & 0x7L) != 0) {



                // viewModel != null
                viewModelJavaLangObjectNull = (currentViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelInputText = currentViewModel.getInputText();

                    viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                    if (viewModelInputTextJavaLangObjectNull) {




                        viewModelInputTextGetValue = viewModelInputText.getValue();
                    }
                }


                // Runs even when viewModelInputText is null, which stops observing the LiveData of
                // a replaced view model.
                updateLiveDataRegistration(0, viewModelInputText);


                // read (viewModel.inputText.getValue() != null ? viewModel.inputText.getValue().length() : 0) + "/200"
                viewModelInputTextLength200 = ((viewModelInputTextGetValue) != (null) ? viewModelInputTextGetValue.length() : 0) + ("/200");
        }
        // With inputText holding "hello", the counter reads "5/200". With a null view model, a
        // null inputText or a null value, contentEditText gets null and the counter reads "0/200".
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEditText, viewModelInputTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, viewModelInputTextLength200);
        }
        // The watcher and the click listener are installed only on a full pass, not on every value
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
            ViewBindingAdapters.setOnClickDebounced(this.mboundView3, mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.prisavia.shimeji.module.complain.ComplainViewModel viewModel = this.viewModel;



        // sourceId is ignored because the only dispatcher uses id 1; with no view model set, the
        // click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submit();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
