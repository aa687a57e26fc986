package com.prisavia.shimeji.module.login;

import androidx.lifecycle.ViewModel;

import b2.u84b_2;

import d2.ueb3_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import g3.u570_2;

import z1.u29f_2;
import z1.u68e_2;

@p2.ucbd_2(topLevelClass = LoginViewModel.class)
public final class LoginViewModelHiltModule {
  @u68e_2
  @u84b_2(ueb3_2.class)
  public abstract static class LoginViewModelBindingModule {
    /**
     * This key string and the one in provideKey below must both equal LoginViewModel's fully
     * qualified class name. Moving or renaming the class requires updating both.
     */
    @u570_2
    @g3.u68e_2("com.prisavia.shimeji.module.login.LoginViewModel")
    @z1.ucbd_2
    @HiltViewModelMap
    public abstract ViewModel bindLoginViewModel(LoginViewModel input);
  }

  @u68e_2
  @u84b_2(d2.u197_2.class)
  public static final class LoginViewModelKeyProvider {
    @g3.u84b_2
    @u29f_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.prisavia.shimeji.module.login.LoginViewModel";
    }
  }
}
