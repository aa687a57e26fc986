/*
 * Declares the typed binding for R.layout.item_choice_body, holding one ImageView plus three
 * bindable values: a LiveData of ThemePackage, a click listener and a ThemePackage. The setters
 * are abstract and left to a concrete subclass, while the getters return the m-prefixed fields
 * directly. The static inflate and bind methods all pass the layout id to ViewDataBinding and
 * return the resulting binding.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisavia.shimeji.R;

import app.bean.ThemePackage;

public abstract class ItemChoiceBodyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Wraps a ThemePackage in LiveData, unlike mChoice, which holds a plain ThemePackage.
   */
  @Bindable
  public LiveData<ThemePackage> mChoiceLiveData;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public ThemePackage mChoice;

  /**
   * imageView is the only view this class exposes.
   */
  public ItemChoiceBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * The getters below read the m-prefixed fields directly, so they reflect only what has been
   * assigned to those fields.
   */
  public abstract void setChoiceLiveData(@Nullable LiveData<ThemePackage> choiceLiveData);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setChoice(@Nullable ThemePackage choice);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public LiveData<ThemePackage> getChoiceLiveData() {
    return mChoiceLiveData;
  }

  @Nullable
  public ThemePackage getChoice() {
    return mChoice;
  }

  @NonNull
  public static ItemChoiceBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoiceBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; either way the binding is
    // returned.
    return ViewDataBinding.<ItemChoiceBodyBinding>inflateInternal(inflater, R.layout.item_choice_body, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoiceBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoiceBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item is inflated detached.
    return ViewDataBinding.<ItemChoiceBodyBinding>inflateInternal(inflater, R.layout.item_choice_body, null, false, component);
  }

  public static ItemChoiceBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoiceBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from item_choice_body.
    return (ItemChoiceBodyBinding) ViewDataBinding.bind(component, view, R.layout.item_choice_body);
  }
}
