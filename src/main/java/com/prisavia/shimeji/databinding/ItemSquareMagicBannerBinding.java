/*
 * Declares the two typed view references and the item variable of the magic-banner row. It also
 * holds the inflate entry points that build the concrete binding for
 * R.layout.item_square_magic_banner.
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

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.widget.ShakeView;

import app.bean.JumpTarget;

/**
 * Binding for the item_square_magic_banner layout. The holder configures banner itself; item is
 * only held for the holder.
 */
public abstract class ItemSquareMagicBannerBinding extends ViewDataBinding {
  @NonNull
  public final ShakeView banner;

  @NonNull
  public final ImageView ivMagic;

  /**
   * Set through setItem. The implementation in this package only stores it and notifies property
   * id 3, without requesting a rebind.
   */
  @Bindable
  public JumpTarget mItem;

  public ItemSquareMagicBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShakeView banner, ImageView ivMagic) {
    // _localFieldCount is the number of observable slots; the implementation in this package
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivMagic = ivMagic;
  }

  public abstract void setItem(@Nullable JumpTarget item);

  @NonNull
  public static ItemSquareMagicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSquareMagicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class generated for it.
    return ViewDataBinding.<ItemSquareMagicBannerBinding>inflateInternal(inflater, R.layout.item_square_magic_banner, root, attachToRoot, component);
  }
}
