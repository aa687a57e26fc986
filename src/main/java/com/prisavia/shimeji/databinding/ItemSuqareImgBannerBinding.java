/*
 * Declares the binding for a banner item layout with one ImageView and one bindable JumpTarget
 * item, whose setter the subclass implements to load the item's url into the image. Both inflate
 * overloads end in inflateInternal with the item_suqare_img_banner layout; the three-argument one
 * supplies the default binding component.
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

import app.bean.JumpTarget;

/**
 * Binding for the item_suqare_img_banner layout (the name keeps the layout's spelling). The
 * image shows the url of item.
 */
public abstract class ItemSuqareImgBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSquareBanner;

  /**
   * Holds the last value passed to setItem; writing it directly marks nothing dirty, so the image
   * would not be reloaded.
   */
  @Bindable
  public JumpTarget mItem;

  public ItemSuqareImgBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSquareBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSquareBanner = ivSquareBanner;
  }

  public abstract void setItem(@Nullable JumpTarget item);

  @NonNull
  public static ItemSuqareImgBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuqareImgBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root at once; with false, root only
    // supplies its layout params and the caller adds the view.
    return ViewDataBinding.<ItemSuqareImgBannerBinding>inflateInternal(inflater, R.layout.item_suqare_img_banner, root, attachToRoot, component);
  }
}
