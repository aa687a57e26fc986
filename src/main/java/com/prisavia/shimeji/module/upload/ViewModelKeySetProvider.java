package com.prisavia.shimeji.module.upload;

import e3.u12f_2;
import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;

@u585_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u5e0_2
@e3.u84b_2
public final class ViewModelKeySetProvider implements u68e_2<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ViewModelKeySetProvider create() {
    // All callers share one stateless instance, which the holder class creates on first use.
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // Reads the key from KeyModule so the key string is defined in one place only.
    return u12f_2.দ(UploadExplainViewModelModule.KeyModule.provideKey());
  }

  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    public static ViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
