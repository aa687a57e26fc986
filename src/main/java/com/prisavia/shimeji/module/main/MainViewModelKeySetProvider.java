package com.prisavia.shimeji.module.main;

import e3.u12f_2;
import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;
import e3.u84b_2;

@u585_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u5e0_2
@u84b_2
public final class MainViewModelKeySetProvider implements u68e_2<String> {
  public static MainViewModelKeySetProvider getInstance() {
    return MainViewModelKeySetProvider.Holder.getInstance();
  }

  public static String provideKey() {
    return u12f_2.দ(MainViewModelHiltModule.MainViewModelKeyProvider.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  /**
   * Holder idiom: INSTANCE is created lazily on first use of Holder.
   */
  public static final class Holder {
    public static final MainViewModelKeySetProvider INSTANCE = new MainViewModelKeySetProvider();

    public static MainViewModelKeySetProvider getInstance() {
      return Holder.INSTANCE;
    }
  }
}
