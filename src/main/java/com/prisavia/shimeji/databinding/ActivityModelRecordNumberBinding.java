/*
 * Abstract data-binding class for activity_model_record_number that holds seven views: a logo, a
 * container LinearLayout, a Space, a Toolbar, two TextViews and a container View. It declares no
 * bindable variable, so an instance only exposes views. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal with R.layout.activity_model_record_number. The bind overloads
 * delegate to ViewDataBinding.bind with that id, filling in DataBindingUtil's default component
 * where none is passed.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

public abstract class ActivityModelRecordNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Space space1;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vContainer;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the subclass passes 0 because it
   * observes nothing.
   */
  public ActivityModelRecordNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, LinearLayout llContainer, Space space1,
      Toolbar toolBar, TextView tvDesc, TextView tvTitle, View vContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.llContainer = llContainer;
    this.space1 = space1;
    this.toolBar = toolBar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vContainer = vContainer;
  }

  @NonNull
  public static ActivityModelRecordNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing the default component explicitly to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModelRecordNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModelRecordNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the new view
    // is added to it.
    return ViewDataBinding.<ActivityModelRecordNumberBinding>inflateInternal(inflater, R.layout.activity_model_record_number, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityModelRecordNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root itself.
    return ViewDataBinding.<ActivityModelRecordNumberBinding>inflateInternal(inflater, R.layout.activity_model_record_number, null, false, component);
  }

  public static ActivityModelRecordNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelRecordNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of this layout for the cast to hold.
    return (ActivityModelRecordNumberBinding)bind(component, view, R.layout.activity_model_record_number);
  }
}
