/*
 * Holds typed references to the upload explanation layout's views and an UploadExplainViewModel
 * slot. It also provides static factories that inflate or bind R.layout.activity_upload_explain
 * through the data-binding runtime. The plain inflate and bind overloads supply DataBindingUtil's
 * default component and forward to the deprecated overloads that take a component explicitly.
 * setViewModel is left to a concrete subclass, which stores the model in mViewModel and updates
 * the views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.upload.UploadExplainViewModel;

public abstract class ActivityUploadExplainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vContainer;

  /**
   * Null until the subclass's setViewModel stores one; getViewModel returns it as is.
   */
  @Bindable
  public UploadExplainViewModel mViewModel;

  /**
   * _localFieldCount is passed through to the base class, which uses it to size its table of
   * observed fields.
   */
  public ActivityUploadExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, Space space1, Space space2, Toolbar toolBar, TextView tvContent,
      TextView tvTitle, View vContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.space1 = space1;
    this.space2 = space2;
    this.toolBar = toolBar;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vContainer = vContainer;
  }

  public abstract void setViewModel(@Nullable UploadExplainViewModel viewModel);

  @Nullable
  public UploadExplainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUploadExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUploadExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are added to root; in both cases the binding for
    // this layout is returned.
    return ViewDataBinding.<ActivityUploadExplainBinding>inflateInternal(inflater, R.layout.activity_upload_explain, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUploadExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadExplainBinding>inflateInternal(inflater, R.layout.activity_upload_explain, null, false, component);
  }

  public static ActivityUploadExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadExplainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_upload_explain layout for the cast to hold.
    return (ActivityUploadExplainBinding)bind(component, view, R.layout.activity_upload_explain);
  }
}
