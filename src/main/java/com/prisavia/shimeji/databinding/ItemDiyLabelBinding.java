/*
 * Declares the binding for R.layout.item_diy_label: one labelText view and three bindable values,
 * a Boolean checked state, a click listener and a label string. The setters are abstract, and the
 * getters return the fields as stored. All factories pass the layout id to ViewDataBinding, either
 * inflating the layout or binding an existing view.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

public abstract class ItemDiyLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  /**
   * A boxed Boolean, so besides true and false it can be null.
   */
  @Bindable
  public Boolean mChecked;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public String mLabel;

  /**
   * labelText is the only view exposed to callers.
   */
  public ItemDiyLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static ItemDiyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_diy_label, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemDiyLabelBinding>inflateInternal(inflater, R.layout.item_diy_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent view.
    return ViewDataBinding.<ItemDiyLabelBinding>inflateInternal(inflater, R.layout.item_diy_label, null, false, component);
  }

  public static ItemDiyLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiyLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from item_diy_label.
    return (ItemDiyLabelBinding) ViewDataBinding.bind(component, view, R.layout.item_diy_label);
  }
}
