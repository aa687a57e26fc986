/*
 * Declares the contract for the dialog_image_enlarge binding. It holds an Image and a click
 * listener as bindable fields and leaves their setters abstract for a subclass that refreshes the
 * views. The inflate and bind entry points go through ViewDataBinding. No views are exposed here;
 * only the two variables are.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.picker.Image;

public abstract class DialogImageEnlargeBinding extends ViewDataBinding {
  /**
   * Assign this through setImage, which also watches the object for changes; writing the field
   * directly neither watches it nor refreshes the view.
   */
  @Bindable
  public Image mImage;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The subclass passes 1 here, the slot used to watch the image.
   */
  public DialogImageEnlargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(@Nullable Image image);

  @Nullable
  public Image getImage() {
    return mImage;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the tree is added to root.
   */
  @NonNull
  public static DialogImageEnlargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageEnlargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImageEnlargeBinding>inflateInternal(inflater, R.layout.dialog_image_enlarge, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageEnlargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageEnlargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogImageEnlargeBinding>inflateInternal(inflater, R.layout.dialog_image_enlarge, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view came from dialog_image_enlarge.
   */
  public static DialogImageEnlargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageEnlargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogImageEnlargeBinding)bind(component, view, R.layout.dialog_image_enlarge);
  }
}
