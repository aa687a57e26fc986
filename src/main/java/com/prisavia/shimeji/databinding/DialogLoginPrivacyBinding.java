/*
 * Declares the views and the two bindable listeners of the dialog_login_privacy layout. The
 * constructor stores the seven views it is given in public final fields. The agree and disagree
 * listeners are stored in fields but are set through abstract setters that a subclass implements
 * to schedule the view updates. The static inflate and bind methods create or attach an instance
 * through ViewDataBinding; callers then set both listeners on it.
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

public abstract class DialogLoginPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPrivacyBtn;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceMiddle;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final View vBg;

  /**
   * Writing this field directly schedules no rebind and leaves the click target unchanged; use
   * setAgreeListener.
   */
  @Bindable
  public View.OnClickListener mAgreeListener;

  @Bindable
  public View.OnClickListener mDisagreeListener;

  /**
   * The view arguments are stored as given, so a subclass must pass them in exactly this parameter
   * order.
   */
  public DialogLoginPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutPrivacyBtn, Space spaceTop, Space spaceMiddle, Space spaceBottom,
      TextView tvPrivacyContent, TextView tvPrivacyTitle, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPrivacyBtn = layoutPrivacyBtn;
    this.spaceTop = spaceTop;
    this.spaceMiddle = spaceMiddle;
    this.spaceBottom = spaceBottom;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.vBg = vBg;
  }

  /**
   * The views that receive these listeners, tvAgree and tvDisagree, are held by the implementing
   * subclass, not here.
   */
  public abstract void setAgreeListener(@Nullable View.OnClickListener agreeListener);

  @Nullable
  public View.OnClickListener getAgreeListener() {
    return mAgreeListener;
  }

  public abstract void setDisagreeListener(@Nullable View.OnClickListener disagreeListener);

  @Nullable
  public View.OnClickListener getDisagreeListener() {
    return mDisagreeListener;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the tree is added to root.
   */
  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginPrivacyBinding>inflateInternal(inflater, R.layout.dialog_login_privacy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached.
   */
  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoginPrivacyBinding>inflateInternal(inflater, R.layout.dialog_login_privacy, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view came from dialog_login_privacy.
   */
  public static DialogLoginPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoginPrivacyBinding)bind(component, view, R.layout.dialog_login_privacy);
  }
}
