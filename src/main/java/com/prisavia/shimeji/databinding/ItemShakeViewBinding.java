/*
 * Declares the bindable state for the item_shake_view layout: a ShakeBean and two LiveData<String>
 * texts, plus the imageView, shakeView and separatorView found in that layout. Getters return the
 * stored fields directly, while the setters are abstract and left to a subclass. Every static
 * inflate and bind overload targets R.layout.item_shake_view, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.bean.ShakeBean;
import com.prisavia.shimeji.widget.ShakeView;

public abstract class ItemShakeViewBinding extends ViewDataBinding {
  @Bindable
  public ShakeBean mShakeBean;

  @Bindable
  public LiveData<String> mPrimaryText;

  @Bindable
  public LiveData<String> mSecondaryText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShakeView shakeView;

  @NonNull
  public final View separatorView;

  /**
   * The three views come from the subclass once the layout is mapped; _localFieldCount is the
   * number of observable values it can register.
   */
  public ItemShakeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ShakeView shakeView, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.shakeView = shakeView;
    this.separatorView = separatorView;
  }

  /**
   * Implementations must keep the value in mShakeBean, which getShakeBean returns.
   */
  public abstract void setShakeBean(@Nullable ShakeBean shakeBean);

  @Nullable
  public ShakeBean getShakeBean() {
    return mShakeBean;
  }

  /**
   * Implementations must keep the value in mPrimaryText, which getPrimaryText returns.
   */
  public abstract void setPrimaryText(@Nullable LiveData<String> primaryText);

  @Nullable
  public LiveData<String> getPrimaryText() {
    return mPrimaryText;
  }

  public abstract void setSecondaryText(@Nullable LiveData<String> secondaryText);

  @Nullable
  public LiveData<String> getSecondaryText() {
    return mSecondaryText;
  }

  @NonNull
  public static ItemShakeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShakeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_shake_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShakeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShakeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return inflateInternal(inflater, R.layout.item_shake_view, null, false, component);
  }

  public static ItemShakeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShakeViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to item_shake_view.
    return (ItemShakeViewBinding)bind(component, view, R.layout.item_shake_view);
  }
}
