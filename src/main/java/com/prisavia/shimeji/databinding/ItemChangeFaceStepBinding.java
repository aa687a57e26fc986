/*
 * Declares what the change-face step item layout can be bound to: one icon view plus four
 * variables (two icons, a label and a checked flag) that the concrete subclass turns into view
 * updates. Callers get an instance through inflate or bind, push data through the abstract
 * setters, and read it back through the getters, which only return the fields. The fields are
 * public, but writing them directly skips the dirty bit and rebind request that the subclass's
 * setters raise, so changes should go through the setters.
 */
package com.prisavia.shimeji.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

public abstract class ItemChangeFaceStepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  /**
   * Shown when mChecked is false or null; both icons are kept and the choice between them is made
   * at bind time.
   */
  @Bindable
  public Drawable mUnselectedIcon;

  @Bindable
  public Drawable mSelectedIcon;

  @Bindable
  public String mLabel;

  /**
   * Boxed so it can be null, and a null value is treated as unchecked when the view is bound.
   */
  @Bindable
  public Boolean mChecked;

  public ItemChangeFaceStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setSelectedIcon(@Nullable Drawable selectedIcon);

  public abstract void setLabel(@Nullable String label);

  public abstract void setUnselectedIcon(@Nullable Drawable unselectedIcon);

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Drawable getUnselectedIcon() {
    return mUnselectedIcon;
  }

  @Nullable
  public Drawable getSelectedIcon() {
    return mSelectedIcon;
  }

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static ItemChangeFaceStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; every overload inflates the same
    // item_change_face_step resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChangeFaceStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChangeFaceStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChangeFaceStepBinding>inflateInternal(inflater, R.layout.item_change_face_step, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChangeFaceStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChangeFaceStepBinding>inflateInternal(inflater, R.layout.item_change_face_step, null, false, component);
  }

  public static ItemChangeFaceStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChangeFaceStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChangeFaceStepBinding)ViewDataBinding.bind(component, view, R.layout.item_change_face_step);
  }
}
