package com.prisavia.shimeji.module.browser;

import androidx.lifecycle.ViewModel;

import d2.ueb3_2;

import z1.u29f_2;
import z1.u68e_2;

@p2.ucbd_2(
    topLevelClass = BrowserViewModel.class
)
public final class BrowserViewModelModule {
  @u68e_2
  @b2.u84b_2(d2.u197_2.class)
  public static final class BrowserViewModelKeyModule {
    @g3.u84b_2
    @u29f_2
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {return "com.prisavia.shimeji.module.browser.BrowserViewModel";}
  }

  @u68e_2
  @b2.u84b_2(ueb3_2.class)
  public abstract static class BindViewModelModule {
    /**
     * Binds BrowserViewModel into the Hilt view model map under the same key string.
     */
    @g3.u570_2
    @g3.u68e_2("com.prisavia.shimeji.module.browser.BrowserViewModel")
    @z1.ucbd_2
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(BrowserViewModel vm);
  }
}
