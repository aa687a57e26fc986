/*
 * Gives typed access to the views of the fragment_chat layout and holds one ChatViewModel
 * variable. Callers get an instance from the inflate overloads, which create the layout, or from
 * the bind overloads, which wrap an existing view; the overloads without a component pass
 * DataBindingUtil's default one. setViewModel is left to a subclass, and getViewModel reads back
 * the stored field.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.chat.ChatViewModel;
import com.prisavia.shimeji.widget.MewCoinView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentChatBinding extends ViewDataBinding {

  /**
   * Read by the subclass's binding pass and click handler; set it through setViewModel so the
   * change is flagged and a rebind is requested.
   */
  @Bindable
  public ChatViewModel mViewModel;

  /**
   * Despite its name, the implementation fills this from the head_layout slot, not from the
   * layout's root view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView ivNoPet;

  @NonNull
  public final MewCoinView mewCoinView;

  @NonNull
  public final RecyclerView ryPetList;

  @NonNull
  public final MaterialHeader smartRefreshHeader;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView tvNoPetTip1;

  @NonNull
  public final TextView tvNoPetTip2;

  /**
   * Views arrive already cast by the subclass in this parameter order; the constructor only stores
   * them in the final fields.
   */
  public FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, ImageView ivNoPet, MewCoinView mewCoinView,
      RecyclerView ryPetList, MaterialHeader smartRefreshHeader,
      SmartRefreshLayout smartRefreshLayout, Space space1, Space space2, TextView tvNoPetTip1,
      TextView tvNoPetTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.ivNoPet = ivNoPet;
    this.mewCoinView = mewCoinView;
    this.ryPetList = ryPetList;
    this.smartRefreshHeader = smartRefreshHeader;
    this.smartRefreshLayout = smartRefreshLayout;
    this.space1 = space1;
    this.space2 = space2;
    this.tvNoPetTip1 = tvNoPetTip1;
    this.tvNoPetTip2 = tvNoPetTip2;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root comes back detached, and its layout params are not
    // resolved against any container.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view by the fragment_chat layout id and casts the result.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }

  /**
   * The implementation stores the model, sets dirty bit 0x2 and requests a rebind, so the list
   * container's visibility is recomputed.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }
}
