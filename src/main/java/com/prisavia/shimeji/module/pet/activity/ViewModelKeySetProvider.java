package com.prisavia.shimeji.module.pet.activity;

import e3.u12f_2;
import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;

@u585_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u5e0_2
@e3.u84b_2
public final class ViewModelKeySetProvider implements u68e_2<String> {
  /**
   * Returns one shared instance, created lazily when InstanceHolder is first used.
   */
  public static ViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public String get() {
    return provideKeySet();
  }

  /**
   * Built from ViewModelKeyProvider's key, so both change together.
   */
  public static String provideKeySet() {
    return u12f_2.দ(PetConversationViewModelModule.ViewModelKeyProvider.provideViewModelKey());
  }

  private static final class InstanceHolder {
    static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
