/*
 * Declares the typed handle for the square header card layout: one ImageView field plus three
 * bindable values, a title and two drawables. The setters for those values are left abstract for
 * LayoutSquareHeaderCardBindingImpl to apply to views. The static inflate and bind overloads only
 * pick the layout and a binding component. The shorter ones pass DataBindingUtil's default
 * component to the deprecated ones, which call into ViewDataBinding to build the binding.
 */
package com.prisavia.shimeji.databinding;

import android.graphics.drawable.Drawable;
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

public abstract class LayoutSquareHeaderCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImage;

  /**
   * Holds the last value passed to setTitle; getTitle reads it back without touching the views, as
   * do the two drawable getters.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public Drawable mBackgroundDrawable;

  @Bindable
  public Drawable mImageDrawable;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the Impl passes 0
   * because none of its values are watched.
   */
  public LayoutSquareHeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setBackgroundDrawable(@Nullable Drawable backgroundDrawable);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public Drawable getBackgroundDrawable() {
    return mBackgroundDrawable;
  }

  public abstract void setImageDrawable(@Nullable Drawable imageDrawable);

  @Nullable
  public Drawable getImageDrawable() {
    return mImageDrawable;
  }

  @NonNull
  public static LayoutSquareHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSquareHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on unchanged together with the card layout id.
    return ViewDataBinding.<LayoutSquareHeaderCardBinding>inflateInternal(inflater, R.layout.layout_square_header_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSquareHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSquareHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the card is inflated detached, and the caller must add it to a
    // parent.
    return ViewDataBinding.<LayoutSquareHeaderCardBinding>inflateInternal(inflater, R.layout.layout_square_header_card, null, false, component);
  }

  public static LayoutSquareHeaderCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSquareHeaderCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding matched to the card layout for this view, cast to this type.
    return (LayoutSquareHeaderCardBinding)bind(component, view, R.layout.layout_square_header_card);
  }
}
