/*
 * Declares the abstract binding for the item_task_condition layout. It holds eleven named views,
 * three bindable variables, and static factories that either inflate the layout or bind a view
 * that already exists. The setters are abstract, so ItemTaskConditionBindingImpl supplies them,
 * along with the code that copies a TaskItem and two click listeners into the views. Callers get
 * an instance through inflate or bind, then set the condition and the listeners; each getter
 * returns the last value stored.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

import app.bean.TaskItem;

public abstract class ItemTaskConditionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTaskBtn;

  @NonNull
  public final ImageView ivTaskStatus;

  @NonNull
  public final ImageView ivTaskImage;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTaskCondition;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgressMax;

  @NonNull
  public final View viewTaskBg;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Assigning this field directly skips the dirty bit that setSecondaryClickListener raises, so
   * the views do not see the new listener until its bit or a full invalidate triggers a rebind.
   */
  @Bindable
  public View.OnClickListener mSecondaryClickListener;

  /**
   * Task whose style, name, coin, icon URL, progress and maximum feed the row's texts, image,
   * progress bar and visibilities; it may be null, and the Impl then treats every number as 0.
   */
  @Bindable
  public TaskItem mCondition;

  /**
   * Listener the Impl attaches to tvConfirm, while the secondary listener goes to tvCancel.
   */
  @Bindable
  public View.OnClickListener mActionClickListener;

  /**
   * Receives views the subclass constructor has already found; _localFieldCount is the number of
   * observable fields the binding watches, and the Impl passes 0.
   */
  public ItemTaskConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTaskBtn, ImageView ivTaskStatus, ImageView ivTaskImage, LinearLayout llProgress,
      LinearLayout llTaskCondition, ProgressBar progressBar, TextView tvProgressMax, View viewTaskBg,
      TextView tvTaskDesc, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTaskBtn = flTaskBtn;
    this.ivTaskStatus = ivTaskStatus;
    this.ivTaskImage = ivTaskImage;
    this.llProgress = llProgress;
    this.llTaskCondition = llTaskCondition;
    this.progressBar = progressBar;
    this.tvProgressMax = tvProgressMax;
    this.viewTaskBg = viewTaskBg;
    this.tvTaskDesc = tvTaskDesc;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);

  @Nullable
  public View.OnClickListener getSecondaryClickListener() {
    return mSecondaryClickListener;
  }

  public abstract void setCondition(@Nullable TaskItem condition);

  @Nullable
  public TaskItem getCondition() {
    return mCondition;
  }

  public abstract void setActionClickListener(@Nullable View.OnClickListener actionClickListener);

  @Nullable
  public View.OnClickListener getActionClickListener() {
    return mActionClickListener;
  }

  @NonNull
  public static ItemTaskConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent() and then
    // share the deprecated path that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_task_condition and returns the binding created for it; with
    // attachToRoot true the row is added to root, as LayoutInflater.inflate does.
    return ViewDataBinding.<ItemTaskConditionBinding>inflateInternal(inflater, R.layout.item_task_condition, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTaskConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ItemTaskConditionBinding>inflateInternal(inflater, R.layout.item_task_condition, null, false, component);
  }

  public static ItemTaskConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from item_task_condition; the cast
    // depends on that layout being behind the view.
    return (ItemTaskConditionBinding)bind(component, view, R.layout.item_task_condition);
  }
}
