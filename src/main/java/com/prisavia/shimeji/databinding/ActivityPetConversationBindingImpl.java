/*
 * Binds a pet conversation screen's views to a PetConversationViewModel and routes clicks and
 * typed text back to it. Setters and LiveData callbacks mark what changed as bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes those bits and refreshes only the affected
 * views: replyText drives headerText and bottomBarLayout visibility, inputText goes to
 * messageInput, coverLiveData sets the avatar image, and suggestionText drives emptyText. Clicks
 * reach onItemClick through ClickDispatcher source ids, and edits in messageInput flow back into
 * inputText through editTextInverseListener.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

import app.binding.BindingAdapters;

/**
 * Implementing PositionClickListener lets each ClickDispatcher created in the constructor call
 * back into onItemClick with its own source id.
 */
public class ActivityPetConversationBindingImpl extends ActivityPetConversationBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for includes.
        sIncludes = null;
        // The two ids below are found by view id and placed in binding slots 8 and 9, which the
        // constructor casts to NestedScrollView and FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pet_scroll_view, 8);
        sViewsWithIds.put(R.id.pet_conversation_container, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomBarLayout;
    @NonNull
    public final android.widget.TextView headerText;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    // inverse binding implementations
    public androidx.databinding.InverseBindingListener editTextInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs when messageInput's text changes and copies the text into viewModel.inputText. This
        // is the reverse half of the two-way binding whose forward half is the 0x32 branch of
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputText()
            String viewModelInputTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.prisavia.shimeji.module.pet.activity.PetConversationViewModel viewModel = ActivityPetConversationBindingImpl.this.viewModel;
            // viewModel.getInputText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetInputText = null;
            // If the view model or its inputText LiveData is null, the typed text is dropped and
            // nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGetInputText = viewModel.getInputText();

                viewModelJavaLangObjectNull = (viewModelGetInputText) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Setting the value notifies the observer registered under local field 1, so
                    // onMessageChanged sets bit 0x2 and a rebind pushes the same text back through
                    // TextViewBindingAdapter.setText.
                    viewModelGetInputText.setValue(((java.lang.String) (viewModelInputTextValue)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20
     * before the first bind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Builds a 10-slot view array (indices 0 to 9) from the layout and hands it to the array
     * constructor.
     */
    public ActivityPetConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityPetConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 4 is the count of observable local fields, which are LiveData ids 0 to 3 registered
        // in executeBindings. Slots 3, 9, 2, 6, 7 and 8 become the base class's views.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            );
        // Clears the view tags that mapBindings used to locate bound views, here and for each view
        // below.
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.bottomBarLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.bottomBarLayout.setTag(null);
        this.headerText = (android.widget.TextView) bindings[5];
        this.headerText.setTag(null);
        this.emptyText.setTag(null);
        this.messageInput.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ClickDispatcher(this, 3);
        // clickListener2 carries source id 1 and clickListener3 carries id 2. Together with
        // clickListener1's id 3, these are the case labels onItemClick switches on.
        clickListener2 = new ClickDispatcher(this, 1);
        clickListener3 = new ClickDispatcher(this, 2);
        // Schedules the first full bind, which also attaches the click listeners and the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x20 alone. That bit is included in every branch
                // mask of executeBindings, so all views are refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any change bit, including a viewModel or LiveData bit, has not yet
            // been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is accepted; any other id returns false so the caller knows the
        // variable is not handled here.
        if (52 == variableId) {
            setViewModel((com.prisavia.shimeji.module.pet.activity.PetConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisavia.shimeji.module.pet.activity.PetConversationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes all four LiveData branches re-read the new model. It is not part of
            // the 0x20 listener branch, so listeners are not re-attached.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 52 changed, then requests a rebind.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is replyText, 1 is
        // inputText, 2 is coverLiveData and 3 is suggestionText. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onInputChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onDraftChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSendStateChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks a change of the LiveData's value; only then is bit 0x1 set for replyText,
     * and true returned so a rebind is requested.
     */
    public final boolean onInputChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for inputText value changes.
     */
    public final boolean onMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for coverLiveData value changes.
     */
    public final boolean onDraftChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 for suggestionText value changes, despite the name.
     */
    public final boolean onSendStateChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a change arriving while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavia.shimeji.module.pet.activity.PetConversationViewModel viewModel = this.viewModel;
        java.lang.String viewModelSendStateGetValue = null;
        boolean viewModelSendStateGetValueJavaLangObjectNullNull = false;
        java.lang.String viewModelInputTextValue = null;
        java.lang.String viewModelDraftValue = null;
        java.lang.String viewModelSuggestionTextValue = null;
        boolean viewModelSuggestionTextValueJavaLangObjectNullNull = false;

        // 0x3f covers the six input bits: 0x1 to 0x8 per LiveData, 0x10 for viewModel and 0x20 for
        // a full invalidation. Bits 0x40 to 0x200 are only added locally below.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 combines replyText's own bit with the viewModel and full-invalidation bits. For
            // example, setViewModel alone (0x10) enters this branch and the three branches after
            // it.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelSendState = null;
                if (viewModel != null) {
                    // read viewModel.replyText
                    viewModelSendState = viewModel.getReplyText();
                }
                // Observes the current replyText under slot 0, replacing any earlier registration;
                // a null LiveData leaves slot 0 unobserved.
                updateLiveDataRegistration(0, viewModelSendState);

                if (viewModelSendState != null) {
                    // read viewModel.replyText.getValue()
                    viewModelSendStateGetValue = viewModelSendState.getValue();
                }

                // read viewModel.replyText.getValue() == null
                viewModelSendStateGetValueJavaLangObjectNullNull = viewModelSendStateGetValue == null;
                if ((dirtyFlags & 0x31L) != 0) {
                    // Records whether replyText's value was null (0x200) or non-null (0x100), so
                    // isEmpty is only called on a non-null string.
                    if (viewModelSendStateGetValueJavaLangObjectNullNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0x32 refreshes inputText from viewModel and registers it under slot 1.
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
                if (viewModel != null) {
                    // read viewModel.inputText
                    viewModelInputText = viewModel.getInputText();
                }
                updateLiveDataRegistration(1, viewModelInputText);

                if (viewModelInputText != null) {
                    // read viewModel.inputText.getValue()
                    viewModelInputTextValue = viewModelInputText.getValue();
                }
            }
            // 0x34 refreshes coverLiveData and registers it under slot 2.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelDraft = null;
                if (viewModel != null) {
                    // read viewModel.coverLiveData
                    viewModelDraft = viewModel.getCoverLiveData();
                }
                updateLiveDataRegistration(2, viewModelDraft);

                if (viewModelDraft != null) {
                    // read viewModel.coverLiveData.getValue()
                    viewModelDraftValue = viewModelDraft.getValue();
                }
            }
            // 0x38 refreshes suggestionText and registers it under slot 3, then picks bit 0x80 for
            // a null value or 0x40 for a non-null one.
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelSuggestionText = null;
                if (viewModel != null) {
                    // read viewModel.suggestionText
                    viewModelSuggestionText = viewModel.getSuggestionText();
                }
                updateLiveDataRegistration(3, viewModelSuggestionText);

                if (viewModelSuggestionText != null) {
                    // read viewModel.suggestionText.getValue()
                    viewModelSuggestionTextValue = viewModelSuggestionText.getValue();
                }

                // read viewModel.suggestionText.getValue() == null
                viewModelSuggestionTextValueJavaLangObjectNullNull = viewModelSuggestionTextValue == null;
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelSuggestionTextValueJavaLangObjectNullNull) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // read viewModel.suggestionText.getValue().isEmpty()
        boolean viewModelSuggestionTextValueIsEmpty = (dirtyFlags & 0x40L) != 0 && viewModelSuggestionTextValue != null ? viewModelSuggestionTextValue.isEmpty() : false;
        // read viewModel.replyText.getValue().isEmpty()
        boolean viewModelSendStateGetValueIsEmpty = (dirtyFlags & 0x100L) != 0 && viewModelSendStateGetValue != null ? viewModelSendStateGetValue.isEmpty() : false;
        // hidden when the value is null or empty
        boolean viewModelSuggestionTextGone = false;
        // emptyText is hidden when suggestionText is null or empty. For example, null gives true
        // through the null flag, "" gives true through isEmpty, and "hi" gives false.
        if ((dirtyFlags & 0x38L) != 0) {
            viewModelSuggestionTextGone = viewModelSuggestionTextValueJavaLangObjectNullNull ? true : viewModelSuggestionTextValueIsEmpty;
        }
        boolean viewModelSendStateGone = false;
        // The same rule for replyText decides whether bottomBarLayout is gone.
        if ((dirtyFlags & 0x31L) != 0) {
            viewModelSendStateGone = viewModelSendStateGetValueJavaLangObjectNullNull ? true : viewModelSendStateGetValueIsEmpty;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The coverLiveData value, which may be null, is passed as the avatar image URL.
            BindingAdapters.setImageUrl(this.avatarImage, viewModelDraftValue);
        }
        // Only a full invalidation reaches this branch, so the debounced click listeners and the
        // text watcher are attached once and not again on each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapters.setOnClickListenerDebounced(this.containerLayout, this.clickListener2);
            ViewBindingAdapters.setOnClickListenerDebounced(this.emptyText, this.clickListener3);
            // Only the after-change callback is set, which feeds editTextInverseListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, editTextInverseListener);
            ViewBindingAdapters.setOnClickListenerDebounced(this.backButton, this.clickListener1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // bottomBarLayout's visibility and headerText's text both follow replyText, so an
            // empty reply hides the bar and clears the header.
            ViewBindingAdapters.setGone(this.bottomBarLayout, viewModelSendStateGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelSendStateGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // emptyText both shows the suggestion and is hidden when there is none.
            ViewBindingAdapters.setGone(this.emptyText, viewModelSuggestionTextGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelSuggestionTextValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which keeps the two-way round trip from resetting the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageInput, viewModelInputTextValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // viewModel.requestClose()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.sendSuggestion(viewModel.suggestionText.getValue())
        boolean viewModelJavaLangObjectNull_2 = false;
        // viewModel
        com.prisavia.shimeji.module.pet.activity.PetConversationViewModel viewModel = this.viewModel;
        // viewModel.resendInput()
        boolean viewModelJavaLangObjectNull_1 = false;

        // Source id 2 comes from emptyText, 1 from containerLayout and 3 from backButton. When
        // viewModel is null, each case does nothing.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSuggestionText = viewModel.getSuggestionText();
                    if (viewModelSuggestionText != null) {
                        // Sends the suggestion value current at click time, which may be null.
                        // Nothing is sent if the suggestionText LiveData is null.
                        viewModel.sendSuggestion(viewModelSuggestionText.getValue());
                    }
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // A click on containerLayout asks the model to close.
                    viewModel.requestClose();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {

                    // A click on backButton calls resendInput.
                    viewModel.resendInput();
                }
                break;
            }
        }
    }
}
