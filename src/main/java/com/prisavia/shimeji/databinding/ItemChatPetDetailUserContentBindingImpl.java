/*
 * Binds a user chat row by copying the chat item's content into the message view. setChatItem
 * observes the item and marks bit 0x1, a change to the item's field 15 marks 0x2, and
 * invalidateAll sets 0x4; executeBindings handles all three the same way.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavia.shimeji.data.bean.ChatItem;

public class ItemChatPetDetailUserContentBindingImpl extends ItemChatPetDetailUserContentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageView;

  /**
   * The constructor replaces the -1 start value with 0x4 through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ItemChatPetDetailUserContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two bound views: index 0 the root layout, index 1 the message view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ItemChatPetDetailUserContentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observed local field, slot 0, which holds the chat item.
    super(bindingComponent, root, 1);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageView = (TextView) bindings[1];
    this.messageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (8 == variableId) {
      setChatItem((ChatItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChatItem(@Nullable ChatItem ChatItem) {
    // Moves the property listener from any earlier item to this one so onChatItemChanged hears its
    // updates.
    updateRegistration(0, ChatItem);
    this.mChatItem = ChatItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChatItemChanged((ChatItem) object, fieldId);
    }
    return false;
  }
  public final boolean onChatItemChanged(ChatItem ChatItem, int fieldId) {
    switch (fieldId) {
      // Field 0 means the whole item changed; both handled cases lead to re-reading the content.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 15: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
    String chatItemContent = null;
    ChatItem chatItem = mChatItem;

    // 0x7 covers every bit, so any pending change re-reads getContent(); a null chat item leaves
    // the text null.
    if ((dirtyFlags & 0x7L) != 0) {
        if (chatItem != null) {
            chatItemContent = chatItem.getContent();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.messageView, chatItemContent);
    }
  }
}
