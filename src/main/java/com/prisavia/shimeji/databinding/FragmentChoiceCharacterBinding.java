/*
 * Gives typed access to the views of the fragment_choice_character layout and holds one
 * ChangeFaceViewModel variable. The inflate overloads create the layout, optionally under a
 * parent, and the bind overloads wrap a view that already exists; the overloads without a
 * component use DataBindingUtil's default. A subclass implements setChangeFaceViewModel, and
 * getChangeFaceViewModel returns whatever was stored last, or null before the first set.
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
import com.prisavia.shimeji.module.changeface.ChangeFaceViewModel;
import com.prisavia.shimeji.widget.IgnoreNoEnterActionEditText;
import com.prisavia.shimeji.widget.UnlockTextView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class FragmentChoiceCharacterBinding extends ViewDataBinding {

  /**
   * Read back by getChangeFaceViewModel; write it through the setter so the implementing class can
   * flag the change for rebinding.
   */
  @Bindable
  public ChangeFaceViewModel mChangeFaceViewModel;

  @NonNull
  public final IgnoreNoEnterActionEditText etInput;

  @NonNull
  public final FlexboxLayout flexTagsA;

  @NonNull
  public final FlexboxLayout flexTagsB;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final UnlockTextView tvUnlock;

  /**
   * The five options are separate fields rather than a list, so code that walks them has to name
   * each one.
   */
  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption4;

  @NonNull
  public final TextView tvOption5;

  /**
   * Fields are filled in parameter order; several parameters share the TextView type, so a
   * subclass that passes them in the wrong order still compiles but binds the wrong views.
   */
  public FragmentChoiceCharacterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IgnoreNoEnterActionEditText etInput, FlexboxLayout flexTagsA,
      FlexboxLayout flexTagsB, ImageView ivFirst, ImageView ivSecond, Space space, TextView tvHint,
      TextView tvTip, UnlockTextView tvUnlock, TextView tvOption1, TextView tvOption2,
      TextView tvOption3, TextView tvOption4, TextView tvOption5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.flexTagsA = flexTagsA;
    this.flexTagsB = flexTagsB;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.space = space;
    this.tvHint = tvHint;
    this.tvTip = tvTip;
    this.tvUnlock = tvUnlock;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvOption5 = tvOption5;
  }

  @NonNull
  public static FragmentChoiceCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoiceCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent yet, so the caller must place it in a view hierarchy.
    return ViewDataBinding.<FragmentChoiceCharacterBinding>inflateInternal(inflater, R.layout.fragment_choice_character, null, false, component);
  }

  @NonNull
  public static FragmentChoiceCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the inflated view takes layout params from root
    // but is not added to it.
    return ViewDataBinding.<FragmentChoiceCharacterBinding>inflateInternal(inflater, R.layout.fragment_choice_character, root, attachToRoot, component);
  }

  public static FragmentChoiceCharacterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoiceCharacterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_choice_character.
    return (FragmentChoiceCharacterBinding)bind(component, view, R.layout.fragment_choice_character);
  }

  /**
   * Abstract here; storing the model and requesting a rebind are left to the implementing class.
   */
  public abstract void setChangeFaceViewModel(@Nullable ChangeFaceViewModel changeFaceViewModel);

  @Nullable
  public ChangeFaceViewModel getChangeFaceViewModel() {
    return mChangeFaceViewModel;
  }
}
