/*
 * Gives typed access to the views of the fragment_choice_body layout and holds two view-model
 * variables, a ChoiceBodyViewModel and a ChangeFaceViewModel. The inflate overloads create that
 * layout, with or without a parent, and the bind overloads wrap a view that is already inflated;
 * the shorter overloads supply DataBindingUtil's default component. Each model is set through its
 * own abstract setter, which a subclass implements. The getters return the stored fields and give
 * null until a model is set.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.changeface.ChangeFaceViewModel;
import com.prisavia.shimeji.module.changeface.body.ChoiceBodyViewModel;
import com.prisavia.shimeji.utils.recycleview.WrapRecyclerView;

public abstract class FragmentChoiceBodyBinding extends ViewDataBinding {

  /**
   * The two models are independent: each has its own setter, and setting one leaves the other
   * field as it was.
   */
  @Bindable
  public ChoiceBodyViewModel mChoiceBodyViewModel;

  @Bindable
  public ChangeFaceViewModel mChangeFaceViewModel;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final WrapRecyclerView rvBodyList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Stores views the subclass has already located and cast; no lookup happens here.
   */
  public FragmentChoiceBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, WrapRecyclerView rvBodyList, TextView tvTitle,
      View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rvBodyList = rvBodyList;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @NonNull
  public static FragmentChoiceBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoiceBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentChoiceBodyBinding>inflateInternal(inflater, R.layout.fragment_choice_body, null, false, component);
  }

  @NonNull
  public static FragmentChoiceBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has no effect when root is null; with a non-null root and false, the view gets
    // the parent's layout params but is not added.
    return ViewDataBinding.<FragmentChoiceBodyBinding>inflateInternal(inflater, R.layout.fragment_choice_body, root, attachToRoot, component);
  }

  public static FragmentChoiceBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoiceBodyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChoiceBodyBinding)bind(component, view, R.layout.fragment_choice_body);
  }

  /**
   * Abstract, so the implementing class can record the change and schedule a rebind along with
   * storing the value.
   */
  public abstract void setChoiceBodyViewModel(@Nullable ChoiceBodyViewModel choiceBodyViewModel);

  @Nullable
  public ChoiceBodyViewModel getChoiceBodyViewModel() {
    return mChoiceBodyViewModel;
  }

  /**
   * Setting this does not change mChoiceBodyViewModel; both models must be supplied separately.
   */
  public abstract void setChangeFaceViewModel(@Nullable ChangeFaceViewModel changeFaceViewModel);

  @Nullable
  public ChangeFaceViewModel getChangeFaceViewModel() {
    return mChangeFaceViewModel;
  }
}
