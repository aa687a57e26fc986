/*
 * Declares what a user chat message row can be bound to: a single variable, the chat item whose
 * content fills the message view. Instances come from inflate or bind against
 * item_chat_pet_detail_user_content, and the concrete subclass turns setChatItem calls into a
 * rebind of that text. The public mChatItem field should be changed through setChatItem, since a
 * direct write neither observes the item nor schedules a rebind.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.bean.ChatItem;

public abstract class ItemChatPetDetailUserContentBinding extends ViewDataBinding {
  /**
   * May be null, in which case the row shows no text.
   */
  @Bindable
  public ChatItem mChatItem;

  public ItemChatPetDetailUserContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are exposed through this type.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChatItem(@Nullable ChatItem chatItem);

  @Nullable
  public ChatItem getChatItem() {
    return mChatItem;
  }

  @NonNull
  public static ItemChatPetDetailUserContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload for callers that supply a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatPetDetailUserContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatPetDetailUserContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatPetDetailUserContentBinding>inflateInternal(inflater, R.layout.item_chat_pet_detail_user_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChatPetDetailUserContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatPetDetailUserContentBinding>inflateInternal(inflater, R.layout.item_chat_pet_detail_user_content, null, false, component);
  }

  public static ItemChatPetDetailUserContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatPetDetailUserContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemChatPetDetailUserContentBinding)ViewDataBinding.bind(component, view, R.layout.item_chat_pet_detail_user_content);
  }
}
