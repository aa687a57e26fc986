/*
 * Declares the bindable state for the item_mine_commonly_used layout: a click listener, a text
 * String and an icon Drawable, with no views exposed as fields. Getters return the stored fields
 * directly. Setters are left to a subclass such as ItemMineCommonlyUsedBindingImpl, which marks
 * dirty bits and rebinds. Every static inflate and bind overload targets
 * R.layout.item_mine_commonly_used, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.prisavia.shimeji.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

public abstract class ItemMineCommonlyUsedBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public String mText;

  @Bindable
  public Drawable mIcon;

  /**
   * Takes no view arguments, unlike ItemImagePickerBinding, because this layout's views are kept
   * only as fields of the subclass.
   */
  public ItemMineCommonlyUsedBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implementations must keep the value in mText, which getText returns.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  @NonNull
  public static ItemMineCommonlyUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineCommonlyUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_mine_commonly_used, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineCommonlyUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineCommonlyUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflateInternal(inflater, R.layout.item_mine_commonly_used, null, false, component);
  }

  public static ItemMineCommonlyUsedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineCommonlyUsedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view carries the binding for item_mine_commonly_used.
    return (ItemMineCommonlyUsedBinding)bind(component, view, R.layout.item_mine_commonly_used);
  }
}
