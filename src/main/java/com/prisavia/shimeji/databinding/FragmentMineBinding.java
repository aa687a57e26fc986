/*
 * Holds typed references to the views of the fragment_mine layout plus a MineViewModel variable,
 * with static factories to inflate or bind that layout. The view fields are final and set once in
 * the constructor. The model is @Bindable and set through the abstract setViewModel, so the
 * concrete binding decides how a new model leads to a rebind. The factories without a component
 * delegate to the deprecated ones, passing DataBindingUtil's default component.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.mine.MineViewModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Six icon views, declared here in alphabetical order; the constructor takes them first to
   * sixth.
   */
  @NonNull
  public final ImageView ivFifthIcon;

  @NonNull
  public final ImageView ivFirstIcon;

  @NonNull
  public final ImageView ivFourthIcon;

  @NonNull
  public final ImageView ivSecondIcon;

  @NonNull
  public final ImageView ivSixthIcon;

  @NonNull
  public final ImageView ivThirdIcon;

  @NonNull
  public final FlexboxLayout flexLayoutFirst;

  @NonNull
  public final FlexboxLayout flexLayoutSecond;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Seven spacers; as with the icons, the constructor takes them first to seventh rather than in
   * declaration order.
   */
  @NonNull
  public final Space spaceFifth;

  @NonNull
  public final Space spaceFirst;

  @NonNull
  public final Space spaceFourth;

  @NonNull
  public final Space spaceSecond;

  @NonNull
  public final Space spaceSeventh;

  @NonNull
  public final Space spaceSixth;

  @NonNull
  public final Space spaceThird;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  @NonNull
  public final View viewFourth;

  @Bindable
  public MineViewModel mViewModel;

  /**
   * The 27 views arrive in a fixed positional order that differs from the field declaration order,
   * so callers must match that order exactly. _localFieldCount sets how many observable slots the
   * base class tracks.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, ImageView ivFirstIcon, ImageView ivSecondIcon,
      ImageView ivThirdIcon, ImageView ivFourthIcon, ImageView ivFifthIcon, ImageView ivSixthIcon,
      FlexboxLayout flexLayoutFirst, FlexboxLayout flexLayoutSecond, LinearLayout linearLayout,
      Space spaceFirst, Space spaceSecond, Space spaceThird, Space spaceFourth, Space spaceFifth,
      Space spaceSixth, Space spaceSeventh, TextView textFirst, TextView textSecond,
      TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth,
      View viewFirst, View viewSecond, View viewThird, View viewFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.ivFirstIcon = ivFirstIcon;
    this.ivSecondIcon = ivSecondIcon;
    this.ivThirdIcon = ivThirdIcon;
    this.ivFourthIcon = ivFourthIcon;
    this.ivFifthIcon = ivFifthIcon;
    this.ivSixthIcon = ivSixthIcon;
    this.flexLayoutFirst = flexLayoutFirst;
    this.flexLayoutSecond = flexLayoutSecond;
    this.linearLayout = linearLayout;
    this.spaceFifth = spaceFifth;
    this.spaceFirst = spaceFirst;
    this.spaceFourth = spaceFourth;
    this.spaceSecond = spaceSecond;
    this.spaceSeventh = spaceSeventh;
    this.spaceSixth = spaceSixth;
    this.spaceThird = spaceThird;
    this.textFifth = textFifth;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textSixth = textSixth;
    this.textThird = textThird;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters.
    return (FragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return (FragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // This unqualified call resolves to ViewDataBinding's static bind(component, view, layoutId).
    // This class's own bind overloads take different arguments.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }

  @Nullable
  public MineViewModel getViewModel() {
    // Returns the last model stored by setViewModel, or null.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);
}
