/*
 * Declares the abstract binding for the item_task_title layout, holding its one named TextView and
 * a bindable TaskDetail. ItemTaskTitleBindingImpl implements setTitle and writes the detail's
 * fields into the views. The static inflate and bind methods create a binding or attach one to an
 * existing view, and getTitle returns the last value stored.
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

import app.bean.TaskDetail;

public abstract class ItemTaskTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Holds the value given to setTitle; writing the field directly skips the dirty bit, so the
   * views keep their old text.
   */
  @Bindable
  public TaskDetail mTitle;

  public ItemTaskTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTaskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTaskTitle = tvTaskTitle;
  }

  public abstract void setTitle(@Nullable TaskDetail title);

  @Nullable
  public TaskDetail getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent() and end in
    // inflateInternal with the item_task_title layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskTitleBinding>inflateInternal(inflater, R.layout.item_task_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskTitleBinding>inflateInternal(inflater, R.layout.item_task_title, null, false, component);
  }

  public static ItemTaskTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_task_title.
    return (ItemTaskTitleBinding)bind(component, view, R.layout.item_task_title);
  }
}
