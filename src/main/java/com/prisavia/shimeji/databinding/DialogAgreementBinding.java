/*
 * Declares typed handles for the agreement dialog's views and two bindable click listeners, one
 * for agree and one for disagree. It also provides static factories that inflate or bind
 * R.layout.dialog_agreement through the data-binding runtime. The default-component overloads
 * forward to the deprecated ones that take an explicit component. The setters for both listeners
 * are abstract; a concrete subclass stores the listeners in the fields below and attaches them to
 * its views.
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

public abstract class DialogAgreementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPrivacyBtn;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final View vBg;

  /**
   * Null until setAgreeClickListener stores one; getAgreeClickListener returns whatever is stored.
   */
  @Bindable
  public View.OnClickListener mAgreeClickListener;

  /**
   * Held separately from the agree listener, so each can be replaced without touching the other.
   */
  @Bindable
  public View.OnClickListener mDisagreeClickListener;

  /**
   * Receives views already looked up; _localFieldCount goes straight to the base class.
   */
  public DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutPrivacyBtn, Space space1, Space space2, Space space3,
      TextView tvPrivacyContent, TextView tvPrivacyTitle, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPrivacyBtn = layoutPrivacyBtn;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.vBg = vBg;
  }

  public abstract void setAgreeClickListener(@Nullable View.OnClickListener agreeClickListener);

  @Nullable
  public View.OnClickListener getAgreeClickListener() {
    return mAgreeClickListener;
  }

  public abstract void setDisagreeClickListener(@Nullable View.OnClickListener disagreeClickListener);

  @Nullable
  public View.OnClickListener getDisagreeClickListener() {
    return mDisagreeClickListener;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and receives the views only when attachToRoot is true.
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, null, false, component);
  }

  public static DialogAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of a dialog_agreement layout for the cast to succeed.
    return (DialogAgreementBinding)bind(component, view, R.layout.dialog_agreement);
  }
}
