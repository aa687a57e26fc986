/*
 * Declares what a pet chat message row can be bound to: name, image, container and message views
 * plus three variables, a stored chat item, an in-progress reply and an image click listener. The
 * concrete subclass reads these to choose between stored and streamed text and to show or hide its
 * loading and streaming views. Instances come from inflate or bind, always for
 * item_chat_pet_detail_pet_content. The public fields should be changed only through the abstract
 * setters, which mark dirty bits and request a rebind.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.bean.ChatItem;
import com.prisavia.shimeji.data.bean.ProgressingChatItem;

public abstract class ItemChatPetDetailPetContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView imageView;

  /**
   * Captured by id only; no binding expression drives this view.
   */
  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final TextView messageView;

  /**
   * While non-null, the message view shows its streamed text in place of the chat item's stored
   * content.
   */
  @Bindable
  public ProgressingChatItem mProgressingChatItem;

  @Bindable
  public ChatItem mChatItem;

  /**
   * Attached to imageView only, through a debounced click adapter in the subclass.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public ItemChatPetDetailPetContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameView, ImageView imageView, FrameLayout containerView,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.imageView = imageView;
    this.containerView = containerView;
    this.messageView = messageView;
  }

  public abstract void setProgressingChatItem(@Nullable ProgressingChatItem progressingChatItem);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public ProgressingChatItem getProgressingChatItem() {
    return mProgressingChatItem;
  }

  public abstract void setChatItem(@Nullable ChatItem chatItem);

  @Nullable
  public ChatItem getChatItem() {
    return mChatItem;
  }

  @NonNull
  public static ItemChatPetDetailPetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and the fixed layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatPetDetailPetContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatPetDetailPetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatPetDetailPetContentBinding>inflateInternal(inflater, R.layout.item_chat_pet_detail_pet_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChatPetDetailPetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatPetDetailPetContentBinding>inflateInternal(inflater, R.layout.item_chat_pet_detail_pet_content, null, false, component);
  }

  public static ItemChatPetDetailPetContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatPetDetailPetContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemChatPetDetailPetContentBinding)ViewDataBinding.bind(component, view, R.layout.item_chat_pet_detail_pet_content);
  }
}
