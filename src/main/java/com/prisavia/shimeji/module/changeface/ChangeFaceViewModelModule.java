package com.prisavia.shimeji.module.changeface;

import androidx.lifecycle.ViewModel;

import d2.ueb3_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import z1.u29f_2;
import z1.u68e_2;

@p2.ucbd_2(topLevelClass = ChangeFaceViewModel.class)
public final class ChangeFaceViewModelModule {
  @u68e_2
  @b2.u84b_2(d2.u197_2.class)
  public static final class ChangeFaceViewModelName {
    @g3.u84b_2
    @u29f_2
    @HiltViewModelMap.KeySet
    public static String getClassName() {
      // Must equal the fully qualified name of ChangeFaceViewModel and the key string on
      // bindViewModel below.
      return "com.prisavia.shimeji.module.changeface.ChangeFaceViewModel";
    }
  }

  @u68e_2
  @b2.u84b_2(ueb3_2.class)
  public abstract static class ChangeFaceViewModelBinding {
    @g3.u570_2
    @g3.u68e_2("com.prisavia.shimeji.module.changeface.ChangeFaceViewModel")
    @z1.ucbd_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ChangeFaceViewModel changeFaceViewModel);
  }
}
