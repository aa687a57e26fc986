package com.prisavia.shimeji.module.browser;

import e3.u12f_2;
import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;

@u585_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u5e0_2
@e3.u84b_2
public final class ViewModelKeySet_Factory implements u68e_2<String>  {
  @Override
  public String get() {
    return newInstance();
  }

  public static ViewModelKeySet_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The value comes from BrowserViewModelKeyModule, so it stays equal to the map key used for
   * BrowserViewModel.
   */
  public static String newInstance() {
    return u12f_2.দ(BrowserViewModelModule.BrowserViewModelKeyModule.provideViewModelKey());
  }

  /**
   * One shared instance, created when create() is first called.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySet_Factory INSTANCE = new ViewModelKeySet_Factory();

    public static ViewModelKeySet_Factory getInstance() {
      return INSTANCE;
    }
  }
}
