/*
 * Renders a pet chat row that shows either a stored message or a reply still streaming in.
 * setChatItem and setProgressingChatItem register the items as observed fields, and their property
 * changes and changes to the stream-text LiveData arrive through onFieldChange, each mapped to one
 * bit of mDirtyFlags. executeBindings takes those bits, records in higher bits which way the
 * progressing-item tests went, and touches only views whose masks meet the result. While a
 * progressing item exists the message shows streamed text, and the loading animation stays until
 * that text is non-empty.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.bean.ChatItem;
import com.prisavia.shimeji.data.bean.ProgressingChatItem;

import app.binding.BindingAdapters;

import app.binding2.ImageBindingAdapters;
import app.binding2.ViewBindingAdapters;

public class ItemChatPetDetailPetContentBindingImpl extends ItemChatPetDetailPetContentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The container has no binding expression, so it is found by id and stored at index 6 of the
    // seven-slot bindings array.
    sViewsWithIds.put(R.id.chat_pet_content_container, 6);
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final LottieAnimationView loadingAnimationView;
  @NonNull
  public final ImageView streamingIndicatorView;

  /**
   * Bits: 0x1 stream text, 0x2 progressing item, 0x4 chat item, 0x8 click listener, 0x10
   * progressing-item field 62, 0x20 chat-item field 15, 0x40 chat-item field 61, 0x80 full
   * refresh.
   */
  public long mDirtyFlags = -1L;

  public ItemChatPetDetailPetContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ItemChatPetDetailPetContentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Three observed local fields: slot 0 the stream LiveData, slot 1 the progressing item, slot 2
    // the chat item.
    super(bindingComponent, root, 3
        , (TextView) bindings[5]
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[6]
        , (TextView) bindings[3]
        );
    this.nameView.setTag(null);
    this.imageView.setTag(null);
    this.messageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingAnimationView = (LottieAnimationView) bindings[2];
    this.loadingAnimationView.setTag(null);
    this.streamingIndicatorView = (ImageView) bindings[4];
    this.streamingIndicatorView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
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
    if (55 == variableId) {
      setProgressingChatItem((ProgressingChatItem) variable);
    }
    else if (8 == variableId) {
      setChatItem((ChatItem) variable);
    }
    else if (48 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProgressingChatItem(@Nullable ProgressingChatItem ProgressingChatItem) {
    // Moves the property listener off any previous item onto the new one, so an old item no longer
    // triggers rebinds.
    updateRegistration(1, ProgressingChatItem);
    this.mProgressingChatItem = ProgressingChatItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    // Not observed; only the 0x88 click block reacts to it.
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void setChatItem(@Nullable ChatItem ChatItem) {
    updateRegistration(2, ChatItem);
    this.mChatItem = ChatItem;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLiveDataChanged((LiveData) object, fieldId);
      case 1 :
        return onProgressingChatItemChanged((ProgressingChatItem) object, fieldId);
      case 2 :
        return onChatItemChanged((ChatItem) object, fieldId);
    }
    return false;
  }
  /**
   * Field 0 stands for the LiveData value itself; any change marks the stream text dirty so the
   * message and loading views refresh.
   */
  public final boolean onLiveDataChanged(LiveData<String> LiveData, int fieldId) {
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
  public final boolean onProgressingChatItemChanged(ProgressingChatItem ProgressingChatItem, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      // A change to this field reaches only the streaming indicator, since only its masks include
      // 0x10.
      case 62: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChatItemChanged(ChatItem ChatItem, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
      // Field 15 re-renders the message text (mask 0xa7) and field 61 the name visibility (mask
      // 0xc4).
      case 15: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case 61: {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
      // Taken and cleared together under the lock; bits set by setters during this pass wait for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProgressingChatItem progressingChatItem = mProgressingChatItem;
    ChatItem chatItem = mChatItem;
    View.OnClickListener clickListener = mClickListener;
    boolean hasProgressingItem = false;
    boolean noProgressingItem = false;
    boolean nameGone = false;
    String imageUrl = null;
    String streamText = null;
    boolean streamTextNotEmpty = false;
    String messageText = null;
    boolean indicatorGone = false;
    boolean loadingGone = false;

    // Bits above 0x80 record which branch each condition took
    if ((dirtyFlags & 0xb7L) != 0) {
        if ((dirtyFlags & 0xa7L) != 0) {
            // 0x200 means a progressing item exists and the message comes from the stream; 0x100
            // means none and the message comes from chatItem.getContent().
            hasProgressingItem = progressingChatItem != null;
            if (hasProgressingItem) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x93L) != 0) {
            // 0x800/0x400 choose whether the indicator is forced gone or follows isLoading();
            // 0x2000/0x1000 choose whether the loading animation is forced gone or waits for
            // stream text.
            noProgressingItem = progressingChatItem == null;
            if ((dirtyFlags & 0x92L) != 0) {
                if (noProgressingItem) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (noProgressingItem) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        // A null chat item counts as unselected, so the name is hidden; it shows only when
        // isSelected() returns true.
        nameGone = !(chatItem != null ? chatItem.isSelected() : false);
        if ((dirtyFlags & 0x84L) != 0 && chatItem != null) {
            imageUrl = chatItem.getImageUrl();
        }
    }
    // Stream text is needed only when a progressing item exists, either as the message (0x200) or
    // to decide the loading animation (0x1000).
    if ((dirtyFlags & 0x1200L) != 0) {
        LiveData<String> streamTextData = null;
        if (progressingChatItem != null) {
            streamTextData = progressingChatItem.getStreamText();
        }
        // Re-registers on each such pass so the binding observes whatever LiveData the current
        // progressing item returns; null clears slot 0.
        updateLiveDataRegistration(0, streamTextData);
        if (streamTextData != null) {
            streamText = streamTextData.getValue();
        }
        // For example, stream text "" gives length 0 and false, "Hi" gives 2 and true; a null
        // LiveData or value counts as empty.
        streamTextNotEmpty = (dirtyFlags & 0x1000L) != 0 && (streamText != null ? streamText.length() : 0) > 0;
    }
    if ((dirtyFlags & 0x100L) != 0 && chatItem != null) {
        messageText = chatItem.getContent();
    }
    if ((dirtyFlags & 0x400L) != 0) {
        // With a progressing item present, the indicator is hidden unless isLoading() returns
        // true.
        indicatorGone = !(progressingChatItem != null ? progressingChatItem.isLoading() : false);
    }
    // While a reply is in progress the streamed text replaces the stored content
    if ((dirtyFlags & 0xa7L) != 0) {
        if (hasProgressingItem) {
            messageText = streamText;
        }
    } else {
        messageText = null;
    }
    if ((dirtyFlags & 0x92L) != 0) {
        if (noProgressingItem) {
            indicatorGone = true;
        }
    } else {
        indicatorGone = false;
    }
    if ((dirtyFlags & 0x83L) != 0) {
        // No progressing item hides the animation; otherwise it stays visible until the first
        // streamed characters arrive.
        loadingGone = noProgressingItem ? true : streamTextNotEmpty;
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        ViewBindingAdapters.setGone(this.nameView, nameGone);
    }
    if ((dirtyFlags & 0x88L) != 0) {
        ViewBindingAdapters.setOnClickDebounced(this.imageView, clickListener);
    }
    if ((dirtyFlags & 0x84L) != 0) {
        // A null chat item passes a null url to the loader.
        ImageBindingAdapters.loadRoundedUrl(this.imageView, imageUrl, 100);
    }
    if ((dirtyFlags & 0xa7L) != 0) {
        // Rendered as markdown; with a progressing item but no streamed text yet, this is null.
        BindingAdapters.bindMarkdown(this.messageView, messageText);
    }
    if ((dirtyFlags & 0x83L) != 0) {
        ViewBindingAdapters.setGone(this.loadingAnimationView, loadingGone);
    }
    if ((dirtyFlags & 0x92L) != 0) {
        ViewBindingAdapters.setGone(this.streamingIndicatorView, indicatorGone);
    }
  }
}
