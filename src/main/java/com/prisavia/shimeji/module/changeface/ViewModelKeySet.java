package com.prisavia.shimeji.module.changeface;

import e3.u5e0_2;
import e3.u68e_2;

@e3.u585_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u5e0_2
@e3.u84b_2
public final class ViewModelKeySet implements u68e_2<String> {
  /**
   * Returns the one shared instance kept by the holder class below.
   */
  public static ViewModelKeySet getInstance() {
    return ViewModelKeySetHolder.getInstance();
  }

  @Override
  public String get() {
     return getKeyClassName();
  }

  public static String getKeyClassName() {
    // The key is built from the view model name declared in ChangeFaceViewModelModule, so the two
    // must change together.
    return e3.u12f_2.দ(ChangeFaceViewModelModule.ChangeFaceViewModelName.getClassName());
  }

  public static final class ViewModelKeySetHolder {
    public static final ViewModelKeySet INSTANCE = new ViewModelKeySet();

    public static ViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
