/*
 * Holds typed references to the views of the activity_pet_chat_detail layout plus a bindable
 * ChatDetailViewModel, and offers static factories that inflate or bind that layout. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the same layout id. The subclass that
 * implements setViewModel is the one that pushes view model values into these views.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.chat.detail.ChatDetailViewModel;
import com.prisavia.shimeji.widget.IgnoreNoEnterActionEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * The view fields are final and set once by the constructor, while viewModel is mutable and
 * reaches the views only through the abstract setter.
 */
public abstract class ActivityPetChatDetailBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView chatContentList;

  /**
   * The subclass keeps the view model's input text in two-way sync with this edit text.
   */
  @NonNull
  public final IgnoreNoEnterActionEditText chatInput;

  @NonNull
  public final View chatHistoryDivider;

  @NonNull
  public final Toolbar chatToolbar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ClassicsFooter loadMoreFooter;

  @NonNull
  public final View inputDivider;

  // variables
  @Bindable
  public ChatDetailViewModel viewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged and sizes its table of observable
   * registrations. The view arguments are stored in the order given, so callers must pass them in
   * declaration order.
   */
  public ActivityPetChatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      RecyclerView chatContentList,
      IgnoreNoEnterActionEditText chatInput,
      View chatHistoryDivider,
      Toolbar chatToolbar,
      SmartRefreshLayout smartRefreshLayout,
      ClassicsFooter loadMoreFooter,
      View inputDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.chatContentList = chatContentList;
    this.chatInput = chatInput;
    this.chatHistoryDivider = chatHistoryDivider;
    this.chatToolbar = chatToolbar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.loadMoreFooter = loadMoreFooter;
    this.inputDivider = inputDivider;
  }

  /**
   * Delegates with the default DataBindingComponent. When attachToRoot is true, the inflated
   * layout is added to root.
   */
  @NonNull
  public static ActivityPetChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPetChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPetChatDetailBinding>inflateInternal(inflater, R.layout.activity_pet_chat_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root view is returned detached and its layout params
   * are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityPetChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPetChatDetailBinding>inflateInternal(inflater, R.layout.activity_pet_chat_detail, null, false, component);
  }

  @NonNull
  public static ActivityPetChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_pet_chat_detail, since the binding is looked up by that
   * layout id.
   */
  public static ActivityPetChatDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetChatDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPetChatDetailBinding)bind(component, view, R.layout.activity_pet_chat_detail);
  }

  /**
   * Abstract so that an implementation can record the change in its dirty state and schedule a
   * rebind as well as store the field.
   */
  public abstract void setViewModel(@Nullable ChatDetailViewModel viewModel);

  /**
   * Returns whatever was last stored, which is null before any setViewModel call.
   */
  @Nullable
  public ChatDetailViewModel getViewModel() {
    return viewModel;
  }
}
