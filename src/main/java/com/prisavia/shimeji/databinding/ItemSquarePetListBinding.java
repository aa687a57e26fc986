/*
 * Declares the six typed view references of one pet row and the bean variable, with inflate entry
 * points for R.layout.item_square_pet_list. The views arrive in the constructor already found.
 * setBean is left to the generated subclass, while getBean reads mBean directly.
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
import com.prisavia.shimeji.data.bean.PetDetailBean;

/**
 * Binding for the item_square_pet_list layout: one pet of a group with its thumbnail, name,
 * price and lock layer.
 */
public abstract class ItemSquarePetListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPetThumb;

  @NonNull
  public final View vPetThumbLock;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCoin;

  @Bindable
  public PetDetailBean mBean;

  /**
   * Only stores the views it is given; the view lookup and the count of observable slots come from
   * the subclass constructor.
   */
  public ItemSquarePetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPetThumb, View vPetThumbLock, ImageView ivLock, TextView tvPetName, ImageView ivCoin, TextView tvCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPetThumb = ivPetThumb;
    this.vPetThumbLock = vPetThumbLock;
    this.ivLock = ivLock;
    this.tvPetName = tvPetName;
    this.ivCoin = ivCoin;
    this.tvCoin = tvCoin;
  }

  public abstract void setBean(@Nullable PetDetailBean bean);

  /**
   * Returns mBean as it stands, which is null until it is assigned.
   */
  @Nullable
  public PetDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSquarePetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so inflation uses whatever component the
    // app registered globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSquarePetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties this binding type to R.layout.item_square_pet_list; with attachToRoot true the inflated
    // view is added to root.
    return ViewDataBinding.<ItemSquarePetListBinding>inflateInternal(inflater, R.layout.item_square_pet_list, root, attachToRoot, component);
  }
}
