package com.prisavia.shimeji.module.changeface.crop;

import e3.u12f_2;
import e3.u585_2;
import e3.u5e0_2;
import e3.u84b_2;

@u585_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u5e0_2
@u84b_2
public final class HeadCropViewModelKeySetProvider implements e3.u68e_2<String> {
  /**
   * Stateless singleton. The key comes from HeadCropViewModelModule.ViewModelKeyModule, so a
   * change there also changes this set.
   */
  public static HeadCropViewModelKeySetProvider create() {
    return KeySetProviderHolder.getInstance();
  }

  public static String provideKeySet() {
    return u12f_2.দ(HeadCropViewModelModule.ViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideKeySet();
  }

  public static final class KeySetProviderHolder {
    public static final HeadCropViewModelKeySetProvider INSTANCE = new HeadCropViewModelKeySetProvider();

    public static HeadCropViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
