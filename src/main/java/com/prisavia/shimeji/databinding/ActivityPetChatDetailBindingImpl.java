/*
 * Binds the chat detail screen. It maps the inflated views, observes four LiveData values from
 * ChatDetailViewModel and pushes them into the views, and routes three clicks and chat input edits
 * back into the view model. Changes are recorded as bits in mDirtyFlags under a lock. A rebind
 * then runs executeBindings, which snapshots and clears the bits and refreshes only the views
 * whose masks match. The LiveData slot indices 0 to 3 used in executeBindings are the same
 * localFieldId values that onFieldChange receives, so each change sets exactly one bit.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.chat.detail.ChatDetailViewModel;

import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

public class ActivityPetChatDetailBindingImpl extends ActivityPetChatDetailBinding implements ClickDispatcher.PositionClickListener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These views carry an id but no binding expression; mapBindings places them in slots 7 to 12
    // of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chat_toolbar, 7);
    sViewsWithIds.put(R.id.chat_history_divider, 8);
    sViewsWithIds.put(R.id.chat_content_container, 9);
    sViewsWithIds.put(R.id.smart_refresh_layout, 10);
    sViewsWithIds.put(R.id.srl_load_more, 11);
    sViewsWithIds.put(R.id.chat_content_list, 12);
  }
  // views
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout loadMoreLayout;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final ImageView backImage;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  /**
   * Inverse side of the two-way text binding: copies chatInput's current text into the view
   * model's inputText, and does nothing when the view model or that LiveData is null.
   */
  public InverseBindingListener mTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes the edited text back into viewModel.inputText
      String callbackArg_0 = TextViewBindingAdapter.getTextString(chatInput);
      // viewModel
      ChatDetailViewModel viewModel = ActivityPetChatDetailBindingImpl.this.viewModel;
      // viewModel.inputText != null
      boolean viewModelInputTextJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.inputText
      MutableLiveData<String> viewModelInputText = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelInputText = viewModel.getInputText();

        viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
        if (viewModelInputTextJavaLangObjectNull) {

          viewModelInputText.setValue(((String) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag bits: 0x1 suggestion, 0x2 input text, 0x4 subtitle, 0x8 loading, 0x10 viewModel, 0x20 all
  public long mDirtyFlags = -1L;

  /**
   * mapBindings fills a 13-slot array, so indices 0 to 12 are valid in the other constructor.
   */
  public ActivityPetChatDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ActivityPetChatDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of LiveData slots this binding registers. Slot 9 becomes rootLayout and slot
    // 6 becomes inputDivider.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.prisavia.shimeji.widget.IgnoreNoEnterActionEditText) bindings[5]
        , (android.view.View) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
        , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[11]
        , (android.view.View) bindings[6]
        );
    // The tags were used by mapBindings to locate the bound views, so they are cleared once the
    // references are stored; setRootTag then links the root view to this binding.
    this.chatInput.setTag(null);
    this.headerLayout = (android.widget.LinearLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    this.loadMoreLayout = (android.widget.LinearLayout) bindings[2];
    this.loadMoreLayout.setTag(null);
    this.nameText = (android.widget.TextView) bindings[3];
    this.nameText.setTag(null);
    this.backImage = (android.widget.ImageView) bindings[4];
    this.backImage.setTag(null);
    this.inputDivider.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickDispatcher(this, 2);
    mCallback3 = new ClickDispatcher(this, 3);
    mCallback1 = new ClickDispatcher(this, 1);
    // Sets the full-refresh bit, so the first executeBindings also attaches the text watcher and
    // click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs because 0x20 on its own selects every block in executeBindings;
      // each mask there includes it.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the view model bit when no LiveData has changed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 7 is accepted, the same id setViewModel announces through
    // notifyPropertyChanged. Any other id returns false, telling the caller that this layout has
    // no such variable.
    if (7 == variableId) {
      setViewModel((com.prisavia.shimeji.module.chat.detail.ChatDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.prisavia.shimeji.module.chat.detail.ChatDetailViewModel ViewModel) {
    // The field is written before the bit is set, so a rebind that sees 0x10 reads the new view
    // model. Bit 0x10 reruns all four LiveData reads and re-registers their observers, but not the
    // listener setup guarded by 0x20 alone.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the suggestion LiveData,
    // 1 inputText, 2 the LiveData from getPetName, and 3 the one from getSuggestionsVisible.
    // Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNameText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 counts. Setting bit 0x1 and returning true makes ViewDataBinding schedule a
   * rebind that refreshes nameText.
   */
  public final boolean onChangeViewModelNameText(androidx.lifecycle.LiveData<java.lang.String> ViewModelNameText, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
  /**
   * Bit 0x2 makes executeBindings re-read inputText and rewrite chatInput.
   */
  public final boolean onChangeViewModelInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputText, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }
  /**
   * Bit 0x4 refreshes titleText from the LiveData returned by getPetName.
   */
  public final boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }
  /**
   * Bit 0x8 refreshes the visibility of loadMoreLayout.
   */
  public final boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing under the lock means a change that arrives during binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSuggestionLiveDataJavaStr = null;
    java.lang.String viewModelInputTextJavaStr = null;
    java.lang.String viewModelSubtitleJavaStr = null;
    boolean viewModelNotLoading = false;
    com.prisavia.shimeji.module.chat.detail.ChatDetailViewModel viewModel = this.viewModel;

    // Each mask pairs one LiveData bit with 0x10 and 0x20. For example, a suggestion change alone
    // gives dirtyFlags 0x1: 0x1 & 0x31 is nonzero while the other three masks give zero, so only
    // nameText is updated.
    if ((dirtyFlags & 0x3fL) != 0) {

        if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.suggestionLiveData
                LiveData<java.lang.String> viewModelSuggestionLiveData = null;
                if (viewModel != null) {
                    viewModelSuggestionLiveData = viewModel.getSuggestionLiveData();
                }
                // Called even when the LiveData is null, so an observer left in slot 0 from a
                // previous view model is dropped.
                updateLiveDataRegistration(0, viewModelSuggestionLiveData);
                if (viewModelSuggestionLiveData != null) {
                    viewModelSuggestionLiveDataJavaStr = viewModelSuggestionLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.inputText
                MutableLiveData<java.lang.String> viewModelInputText = null;
                if (viewModel != null) {
                    viewModelInputText = viewModel.getInputText();
                }
                updateLiveDataRegistration(1, viewModelInputText);
                if (viewModelInputText != null) {
                    viewModelInputTextJavaStr = viewModelInputText.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.subtitle
                LiveData<java.lang.String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getPetName();
                }
                updateLiveDataRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleJavaStr = viewModelSubtitle.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.loading
                LiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getSuggestionsVisible();
                }
                updateLiveDataRegistration(3, viewModelLoading);
                // safeUnbox turns a null Boolean into false, so a missing LiveData or value makes
                // this true, and true is what setGone receives.
                viewModelNotLoading = !ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatInput, viewModelInputTextJavaStr);
    }
    // Only a full refresh attaches the watcher and the listeners, since these listener objects
    // never change after construction.
    if ((dirtyFlags & 0x20L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.chatInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mTextAttrChanged);
        ViewBindingAdapters.setOnClickDebounced(this.nameText, mCallback1);
        ViewBindingAdapters.setOnClickDebounced(this.backImage, mCallback2);
        ViewBindingAdapters.setOnClickDebounced(this.inputDivider, mCallback3);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleJavaStr);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        ViewBindingAdapters.setGone(this.loadMoreLayout, viewModelNotLoading);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelSuggestionLiveDataJavaStr);
    }
  }

  /**
   * sourceId identifies the clicked view. 3 is inputDivider, which sends the current input text; 2
   * is backImage, which picks a random suggestion; 1 is nameText, which sends the shown
   * suggestion.
   */
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    ChatDetailViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;


    // The view model is read again at click time, so a click after setViewModel(null) does
    // nothing.
    switch(sourceId) {
      case 3: {
        // viewModel
        viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          MutableLiveData<String> viewModelInputText = viewModel.getInputText();
          // The current value is passed as is, even if null; only a null LiveData skips the send.
          if (viewModelInputText != null) {
            // read viewModel.sendInputMessage(viewModel.inputText.getValue())
            viewModel.sendInputMessage(viewModelInputText.getValue());
          }
        }
        break;
      }
      case 2: {
        // viewModel
        viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // read viewModel.pickRandomSuggestion()
          viewModel.pickRandomSuggestion();
        }
        break;
      }
      case 1: {
        // viewModel
        viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          LiveData<String> viewModelSuggestionLiveData = viewModel.getSuggestionLiveData();
          if (viewModelSuggestionLiveData != null) {
            // read viewModel.sendSuggestion(viewModel.suggestionLiveData.getValue())
            viewModel.sendSuggestion(viewModelSuggestionLiveData.getValue());
          }
        }
        break;
      }
    }
  }
}
