/*
 * Abstract data-binding class for the activity_login layout. It holds final references to fifteen
 * views from that layout plus the bindable LoginViewModel, and it leaves setViewModel to a
 * subclass. The static inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.activity_login. The bind overloads go to ViewDataBinding.bind with the same layout id,
 * and each overload supplies DataBindingUtil's default component when none is given.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivLoginHeader;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvLoginAgreeText;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space space5;

  @NonNull
  public final Space spaceCoin;

  @NonNull
  public final View vContainer;

  @NonNull
  public final TextView tvLoginAction;

  @NonNull
  public final TextView tvVerificationCodeDesc;

  @NonNull
  public final TextView tvVerificationCodeTitle;

  /**
   * Current view model, read through getViewModel and replaced only through the subclass's
   * setViewModel. Null is allowed; the subclass then binds null, false or zero-derived values into
   * the views.
   */
  @Bindable
  public LoginViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * The view arguments arrive already cast from the slots found when the layout was mapped.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etVerificationCode, ImageView ivLoginHeader, CheckBox cbAgree,
      TextView tvLoginAgreeText, Space space1, Space space2, Space space3, Space space4,
      Space space5, Space spaceCoin, View vContainer, TextView tvLoginAction,
      TextView tvVerificationCodeDesc, TextView tvVerificationCodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etVerificationCode = etVerificationCode;
    this.ivLoginHeader = ivLoginHeader;
    this.cbAgree = cbAgree;
    this.tvLoginAgreeText = tvLoginAgreeText;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.spaceCoin = spaceCoin;
    this.vContainer = vContainer;
    this.tvLoginAction = tvLoginAction;
    this.tvVerificationCodeDesc = tvVerificationCodeDesc;
    this.tvVerificationCodeTitle = tvVerificationCodeTitle;
  }

  /**
   * The subclass stores the value and marks the binding dirty, so the views refresh on the next
   * rebind pass.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing the default component explicitly to the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login and returns the binding created for it. root only
    // supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent and no attach, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_login layout, because the cast assumes the
    // layout id resolves to this binding type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
