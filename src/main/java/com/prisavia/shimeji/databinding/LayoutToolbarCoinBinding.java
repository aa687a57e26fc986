/*
 * Declares the handle for the toolbar coin layout, whose only bindable value is a LiveData of the
 * coin count. Its setter is abstract and is carried out by LayoutToolbarCoinBindingImpl, which
 * observes that LiveData. The inflate and bind overloads choose the layout and fall back to
 * DataBindingUtil's default component before reaching ViewDataBinding.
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
import androidx.lifecycle.LiveData;

import com.prisavia.shimeji.R;

public abstract class LayoutToolbarCoinBinding extends ViewDataBinding {
  /**
   * Holds the LiveData itself, not its value; getCoinCount returns that same object, and the count
   * shown is read from it at bind time.
   */
  @Bindable
  public LiveData<Integer> mCoinCount;

  /**
   * The Impl passes 1 here: one slot for watching the coin LiveData.
   */
  public LayoutToolbarCoinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCoinCount(@Nullable LiveData<Integer> coinCount);

  @Nullable
  public LiveData<Integer> getCoinCount() {
    return mCoinCount;
  }

  @NonNull
  public static LayoutToolbarCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarCoinBinding>inflateInternal(inflater, R.layout.layout_toolbar_coin, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the toolbar coin view detached from any parent.
    return ViewDataBinding.<LayoutToolbarCoinBinding>inflateInternal(inflater, R.layout.layout_toolbar_coin, null, false, component);
  }

  public static LayoutToolbarCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the given view; the result is cast to this type.
    return (LayoutToolbarCoinBinding)bind(component, view, R.layout.layout_toolbar_coin);
  }
}
