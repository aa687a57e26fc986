/*
 * Gives typed access to the views of the dialog_user_deprecate layout and holds two click-listener
 * variables, one for the positive button and one for the negative. The inflate overloads create
 * that layout, and the bind overloads wrap a view that is already inflated; the shorter overloads
 * pass DataBindingUtil's default component. The abstract setters are implemented by the subclass
 * in this package, which stores the listener and schedules a rebind. The getters read the fields
 * back, so they return null until a setter runs.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

public abstract class DialogUserDeprecateBinding extends ViewDataBinding {

  /**
   * Backs getNegativeClickListener; assign it through setNegativeClickListener, because writing
   * the field directly marks nothing dirty and the button keeps its old click handler.
   */
  @Bindable
  public View.OnClickListener mNegativeClickListener;

  @Bindable
  public View.OnClickListener mPositiveClickListener;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * _localFieldCount tells the base class how many observable fields will be tracked; the views
   * arrive already located and cast, and are only stored here.
   */
  public DialogUserDeprecateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBtn, Space space1, Space space2, Space space3, TextView tvContent,
      TextView tvTitle, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBtn = layoutBtn;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @NonNull
  public static DialogUserDeprecateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserDeprecateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<DialogUserDeprecateBinding>inflateInternal(inflater, R.layout.dialog_user_deprecate, null, false, component);
  }

  @NonNull
  public static DialogUserDeprecateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserDeprecateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserDeprecateBinding>inflateInternal(inflater, R.layout.dialog_user_deprecate, root, attachToRoot, component);
  }

  public static DialogUserDeprecateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserDeprecateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view by this layout id and casts the result to this type.
    return (DialogUserDeprecateBinding)bind(component, view, R.layout.dialog_user_deprecate);
  }

  /**
   * The subclass stores the value, including null, sets the positive bit in its dirty flags and
   * requests a rebind.
   */
  public abstract void setPositiveClickListener(@Nullable View.OnClickListener positiveClickListener);

  @Nullable
  public View.OnClickListener getPositiveClickListener() {
    return mPositiveClickListener;
  }

  public abstract void setNegativeClickListener(@Nullable View.OnClickListener negativeClickListener);

  @Nullable
  public View.OnClickListener getNegativeClickListener() {
    return mNegativeClickListener;
  }
}
