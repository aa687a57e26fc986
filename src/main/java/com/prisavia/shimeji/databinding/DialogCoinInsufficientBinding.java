/*
 * Declares the typed handle for the insufficient-coins dialog layout. It exposes the views as
 * final fields and three bindable values: a LiveData coin count and two click listeners. Instances
 * come from the inflate overloads, which inflate R.layout.dialog_coin_insufficient, or from bind
 * on a view already inflated from it, both through ViewDataBinding. The count is held as LiveData
 * so the subclass can observe it and refresh the text whenever its value changes, not only when a
 * new LiveData is set.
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
import androidx.lifecycle.LiveData;

import com.prisavia.shimeji.R;

public abstract class DialogCoinInsufficientBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView coinBackground;

  @NonNull
  public final Space spaceOne;

  @NonNull
  public final Space spaceTwo;

  @NonNull
  public final Space spaceThree;

  @NonNull
  public final Space spaceFour;

  @NonNull
  public final Space spaceFive;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final View container;

  /**
   * Holds the LiveData itself, not its value, so the subclass can register an observer and the
   * shown count follows later emissions of this same object.
   */
  @Bindable
  public LiveData<Integer> coinCount;

  @Bindable
  public View.OnClickListener firstClickListener;

  @Bindable
  public View.OnClickListener secondClickListener;

  /**
   * _localFieldCount is how many observable slots the base class reserves; the subclass passes 1,
   * for coinCount.
   */
  public DialogCoinInsufficientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstText, ImageView coinIcon, ImageView coinBackground,
      Space spaceOne, Space spaceTwo, Space spaceThree, Space spaceFour, Space spaceFive,
      TextView coinText, TextView tipsText, View container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.coinIcon = coinIcon;
    this.coinBackground = coinBackground;
    this.spaceOne = spaceOne;
    this.spaceTwo = spaceTwo;
    this.spaceThree = spaceThree;
    this.spaceFour = spaceFour;
    this.spaceFive = spaceFive;
    this.coinText = coinText;
    this.tipsText = tipsText;
    this.container = container;
  }

  /**
   * The subclass moves its observer to the new LiveData before storing it, so replacing or
   * clearing the LiveData also moves or drops the observation.
   */
  public abstract void setCoinCount(@Nullable LiveData<Integer> coinCount);

  @Nullable
  public LiveData<Integer> getCoinCount() {
    return coinCount;
  }

  public abstract void setFirstClickListener(@Nullable View.OnClickListener firstClickListener);

  @Nullable
  public View.OnClickListener getFirstClickListener() {
    return firstClickListener;
  }

  public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);

  @Nullable
  public View.OnClickListener getSecondClickListener() {
    return secondClickListener;
  }

  /**
   * Same as the two-argument form with the default binding component: no parent, not attached.
   */
  @NonNull
  public static DialogCoinInsufficientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCoinInsufficientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the returned root without a parent or parent-supplied layout
    // params.
    return ViewDataBinding.<DialogCoinInsufficientBinding>inflateInternal(inflater, R.layout.dialog_coin_insufficient, null, false, component);
  }

  /**
   * When root is given it supplies layout params, and attachToRoot decides whether the inflated
   * view is added to it.
   */
  @NonNull
  public static DialogCoinInsufficientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCoinInsufficientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCoinInsufficientBinding>inflateInternal(inflater, R.layout.dialog_coin_insufficient, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that already holds this layout instead of inflating, using the default
   * component.
   */
  public static DialogCoinInsufficientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCoinInsufficientBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCoinInsufficientBinding) ViewDataBinding.bind(component, view, R.layout.dialog_coin_insufficient);
  }
}
