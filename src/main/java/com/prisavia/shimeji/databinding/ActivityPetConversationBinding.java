/*
 * Holds typed references to six views of the activity_pet_conversation layout plus a bindable
 * PetConversationViewModel, and offers static factories that inflate or bind that layout. The
 * overloads without a component use DataBindingUtil's default one. Every path ends in
 * ViewDataBinding with the same layout id. Applying the view model to the views is left to a
 * subclass through setViewModel.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.pet.activity.PetConversationViewModel;

/**
 * The view fields are final and fixed at construction, while viewModel changes only through the
 * abstract setter.
 */
public abstract class ActivityPetConversationBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NestedScrollView scrollView;

  // variables
  @Bindable
  public PetConversationViewModel viewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The view arguments are stored in the order
   * given, so they must be passed in declaration order.
   */
  public ActivityPetConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage,
      FrameLayout messageContainer,
      TextView emptyText,
      EditText messageInput,
      ImageView backButton,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.messageContainer = messageContainer;
    this.emptyText = emptyText;
    this.messageInput = messageInput;
    this.backButton = backButton;
    this.scrollView = scrollView;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the returned root view has no
   * parent.
   */
  @NonNull
  public static ActivityPetConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPetConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPetConversationBinding>inflateInternal(inflater, R.layout.activity_pet_conversation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPetConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view's layout params are not resolved against any container.
    return ViewDataBinding.<ActivityPetConversationBinding>inflateInternal(inflater, R.layout.activity_pet_conversation, null, false, component);
  }

  @NonNull
  public static ActivityPetConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_pet_conversation, since the binding is looked up by that
   * layout id.
   */
  public static ActivityPetConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetConversationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPetConversationBinding)bind(component, view, R.layout.activity_pet_conversation);
  }

  /**
   * Abstract so that a subclass can record the change and schedule a rebind, not just store the
   * field.
   */
  public abstract void setViewModel(@Nullable PetConversationViewModel viewModel);

  /**
   * Null until setViewModel stores a value.
   */
  @Nullable
  public PetConversationViewModel getViewModel() {
    return viewModel;
  }
}
