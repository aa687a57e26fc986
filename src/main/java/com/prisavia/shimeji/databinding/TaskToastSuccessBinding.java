/*
 * Declares the handle for the task success toast layout, with two TextView fields for title and
 * bonus. It also holds bindable title and bonus values whose abstract setters
 * TaskToastSuccessBindingImpl fills in. The static overloads differ only in whether they take a
 * parent and a binding component. Those without a component pass DataBindingUtil's default, and
 * all of them reach ViewDataBinding with the task_toast_success layout.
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

public abstract class TaskToastSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView bonusView;

  @Bindable
  public String mTitle;

  /**
   * A boxed Integer, so the bonus can be null; the getter returns it as stored.
   */
  @Bindable
  public Integer mBonus;

  /**
   * titleView and bonusView come from the subclass, which takes them from the mapped view array.
   */
  public TaskToastSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView bonusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.bonusView = bonusView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setBonus(@Nullable Integer bonus);

  @Nullable
  public Integer getBonus() {
    return mBonus;
  }

  @NonNull
  public static TaskToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on unchanged together with the toast layout id.
    return ViewDataBinding.<TaskToastSuccessBinding>inflateInternal(inflater, com.prisavia.shimeji.R.layout.task_toast_success, root, attachToRoot, component);
  }

  @NonNull
  public static TaskToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TaskToastSuccessBinding>inflateInternal(inflater, com.prisavia.shimeji.R.layout.task_toast_success, null, false, component);
  }

  public static TaskToastSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskToastSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding matched to the toast layout for view, cast to this type.
    return (TaskToastSuccessBinding)bind(component, view, com.prisavia.shimeji.R.layout.task_toast_success);
  }
}
