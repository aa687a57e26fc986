package com.prisavia.shimeji.module.chat.detail;

import e3.u12f_2;
import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;
import e3.u84b_2;

@u585_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u5e0_2
@u84b_2
public final class ChatDetailViewModelKeyProvider implements u68e_2<String> {
  /**
   * Holder idiom: INSTANCE is built when the holder class is first loaded, without locking.
   */
  public static final class InstanceHolder {
    public static final ChatDetailViewModelKeyProvider INSTANCE = new ChatDetailViewModelKeyProvider();

    public static ChatDetailViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }

  public static ChatDetailViewModelKeyProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Returns the map key under which the ViewModel is registered.
   */
  public static String provideKey() {
    return u12f_2.দ(ChatDetailHiltModules.ChatDetailKeyModule.getViewModelKey());
  }

  /**
   * Every call returns the same key as provideKey.
   */
  @Override
  public String get() {
    return provideKey();
  }
}
