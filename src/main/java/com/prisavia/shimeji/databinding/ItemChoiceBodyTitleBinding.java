/*
 * Declares the binding for R.layout.item_choice_body_title, whose single bindable value is the
 * title string; it exposes no view fields. The inflate and bind factories hand the layout id to
 * ViewDataBinding, which returns the concrete binding that applies setTitle.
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

public abstract class ItemChoiceBodyTitleBinding extends ViewDataBinding {
  @Bindable
  public String mTitle;

  /**
   * Takes no view arguments: the text view is held only by the concrete subclass.
   */
  public ItemChoiceBodyTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null title is accepted; the subclass passes it on to its text view.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemChoiceBodyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoiceBodyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the title layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemChoiceBodyTitleBinding>inflateInternal(inflater, R.layout.item_choice_body_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoiceBodyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoiceBodyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChoiceBodyTitleBinding>inflateInternal(inflater, R.layout.item_choice_body_title, null, false, component);
  }

  public static ItemChoiceBodyTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoiceBodyTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast holds only for views inflated from item_choice_body_title.
    return (ItemChoiceBodyTitleBinding) ViewDataBinding.bind(component, view, R.layout.item_choice_body_title);
  }
}
