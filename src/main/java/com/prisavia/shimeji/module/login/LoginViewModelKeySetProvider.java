package com.prisavia.shimeji.module.login;

import e3.u12f_2;
import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;
import e3.u84b_2;

@u585_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u5e0_2
@u84b_2
public final class LoginViewModelKeySetProvider implements u68e_2<String> {
  public static LoginViewModelKeySetProvider getInstance() {
    return LoginViewModelKeySetProvider.Holder.getInstance();
  }

  public static String provideKey() {
    return u12f_2.দ(LoginViewModelHiltModule.LoginViewModelKeyProvider.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  /**
   * Holder idiom: INSTANCE is built the first time Holder is used, not when the outer class loads.
   */
  public static final class Holder {
    public static final LoginViewModelKeySetProvider INSTANCE = new LoginViewModelKeySetProvider();

    public static LoginViewModelKeySetProvider getInstance() {
      return Holder.INSTANCE;
    }
  }
}
