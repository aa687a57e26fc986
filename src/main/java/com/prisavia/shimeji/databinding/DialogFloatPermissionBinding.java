/*
 * Declares the views and bindable variables for the dialog_float_permission layout. The
 * constructor receives views that have already been located and keeps each one in a public final
 * field. The settings listener, the cancel listener and the title are stored in fields but are
 * meant to change only through the abstract setters, whose subclass implementation schedules the
 * matching view updates. Callers get an instance from the static inflate or bind methods, which go
 * through ViewDataBinding, and then set the variables on it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

/**
 * The class is abstract so that the rebinding logic for each variable lives in a subclass; the
 * getters here only read back the stored fields.
 */
public abstract class DialogFloatPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFloatPermissionManager;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFloatPermissionManager;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vFloatContainer;

  @NonNull
  public final View vFloatPermissionManager;

  @NonNull
  public final View vLine;

  /**
   * Writing this public field directly marks nothing dirty, so the view keeps its old listener;
   * setSettingsListener both stores the value and schedules a rebind.
   */
  @Bindable
  public View.OnClickListener mSettingsListener;

  @Bindable
  public View.OnClickListener mCancelListener;

  @Bindable
  public String mTitle;

  /**
   * _localFieldCount is the number of observable objects the base class tracks. The view arguments
   * are stored as given, so a subclass must pass them in exactly this parameter order.
   */
  public DialogFloatPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFloatPermissionManager, Space space1, Space space2, Space space3, Space space4,
      TextView tvCancel, TextView tvFloatPermissionManager, TextView tvSettings, TextView tvTitle,
      View vBg, View vFloatContainer, View vFloatPermissionManager, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFloatPermissionManager = ivFloatPermissionManager;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.tvCancel = tvCancel;
    this.tvFloatPermissionManager = tvFloatPermissionManager;
    this.tvSettings = tvSettings;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vFloatContainer = vFloatContainer;
    this.vFloatPermissionManager = vFloatPermissionManager;
    this.vLine = vLine;
  }

  /**
   * The implementation decides which view receives the listener and when it is applied; a null
   * value is accepted.
   */
  public abstract void setSettingsListener(@Nullable View.OnClickListener settingsListener);

  @Nullable
  public View.OnClickListener getSettingsListener() {
    return mSettingsListener;
  }

  public abstract void setCancelListener(@Nullable View.OnClickListener cancelListener);

  @Nullable
  public View.OnClickListener getCancelListener() {
    return mCancelListener;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static DialogFloatPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFloatPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFloatPermissionBinding>inflateInternal(inflater, R.layout.dialog_float_permission, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to anything.
   */
  @NonNull
  public static DialogFloatPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFloatPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFloatPermissionBinding>inflateInternal(inflater, R.layout.dialog_float_permission, null, false, component);
  }

  /**
   * Works on a view tree that already exists; the cast below assumes that view was inflated from
   * dialog_float_permission.
   */
  public static DialogFloatPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFloatPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFloatPermissionBinding)bind(component, view, R.layout.dialog_float_permission);
  }
}
