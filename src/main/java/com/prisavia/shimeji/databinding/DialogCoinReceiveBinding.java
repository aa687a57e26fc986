/*
 * Declares the typed handle for the coin-receive dialog layout. It exposes the views as final
 * fields and four bindable values: the coin amount, a message string, and close and confirm click
 * listeners. Instances are built from R.layout.dialog_coin_receive through the inflate overloads,
 * or attached to an existing view through bind. In both cases ViewDataBinding picks the concrete
 * subclass. Each value has a plain getter over its field and an abstract setter, so whether a new
 * value reaches the views depends on the subclass's setter.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

public abstract class DialogCoinReceiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView coinBackground;

  @NonNull
  public final LinearLayout container;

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
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View dividerView;

  /**
   * Boxed, so the amount can be null. Like every bindable field here, it stays null until a setter
   * stores a value.
   */
  @Bindable
  public Integer coinAmount;

  /**
   * A plain String rather than LiveData, so a change reaches the binding only through setMessage,
   * never by observation.
   */
  @Bindable
  public String message;

  @Bindable
  public View.OnClickListener closeClickListener;

  @Bindable
  public View.OnClickListener confirmClickListener;

  /**
   * Only stores the views it is given. _localFieldCount is how many observable slots the base
   * class reserves for this binding.
   */
  public DialogCoinReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, ImageView coinIcon, ImageView coinBackground, LinearLayout container,
      Space spaceOne, Space spaceTwo, Space spaceThree, Space spaceFour, Space spaceFive,
      TextView confirmText, TextView cancelText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.coinIcon = coinIcon;
    this.coinBackground = coinBackground;
    this.container = container;
    this.spaceOne = spaceOne;
    this.spaceTwo = spaceTwo;
    this.spaceThree = spaceThree;
    this.spaceFour = spaceFour;
    this.spaceFive = spaceFive;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.dividerView = dividerView;
  }

  /**
   * Storing the value and scheduling the view update are left to the subclass, and assigning the
   * public field directly bypasses both.
   */
  public abstract void setCoinAmount(@Nullable Integer coinAmount);

  @Nullable
  public Integer getCoinAmount() {
    return coinAmount;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return message;
  }

  public abstract void setCloseClickListener(@Nullable View.OnClickListener closeClickListener);

  @Nullable
  public View.OnClickListener getCloseClickListener() {
    return closeClickListener;
  }

  public abstract void setConfirmClickListener(@Nullable View.OnClickListener confirmClickListener);

  @Nullable
  public View.OnClickListener getConfirmClickListener() {
    return confirmClickListener;
  }

  /**
   * Uses the default binding component and no parent, so the root is not attached anywhere.
   */
  @NonNull
  public static DialogCoinReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCoinReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component argument is passed unchanged to inflateInternal, along with a null root and no
    // attaching.
    return ViewDataBinding.<DialogCoinReceiveBinding>inflateInternal(inflater, R.layout.dialog_coin_receive, null, false, component);
  }

  /**
   * root, when non-null, provides layout params, and the view is added to it only if attachToRoot
   * is true.
   */
  @NonNull
  public static DialogCoinReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCoinReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCoinReceiveBinding>inflateInternal(inflater, R.layout.dialog_coin_receive, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that already holds this layout instead of inflating a new one.
   */
  public static DialogCoinReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCoinReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for dialog_coin_receive, and the result is cast to
    // this type.
    return (DialogCoinReceiveBinding) ViewDataBinding.bind(component, view, R.layout.dialog_coin_receive);
  }
}
