/*
 * Declares the bindable state for the item_image_picker layout: a click listener, an action
 * listener and an Image, plus the imageView found in that layout. Getters return the stored field
 * directly. Setters are abstract so that a subclass such as ItemImagePickerBindingImpl can mark
 * dirty bits and schedule a rebind. Every static inflate and bind overload resolves against
 * R.layout.item_image_picker, and the shorter overloads fill in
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

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.picker.Image;

public abstract class ItemImagePickerBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public View.OnClickListener mActionListener;

  @Bindable
  public Image mImage;

  @NonNull
  public final ImageView imageView;

  public ItemImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Implementations must store the value in mClickListener, since getClickListener reads that
   * field.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setActionListener(@Nullable View.OnClickListener actionListener);

  @Nullable
  public View.OnClickListener getActionListener() {
    return mActionListener;
  }

  public abstract void setImage(@Nullable Image image);

  @Nullable
  public Image getImage() {
    return mImage;
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parent-taking inflate overloads end here with the same layout id; the three-argument
    // one differs only by supplying the default component.
    return inflateInternal(inflater, R.layout.item_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflateInternal(inflater, R.layout.item_image_picker, null, false, component);
  }

  public static ItemImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImagePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_image_picker.
    return (ItemImagePickerBinding)bind(component, view, R.layout.item_image_picker);
  }
}
