package com.prisavia.shimeji.module.main;

import androidx.lifecycle.ViewModel;

import d2.ueb3_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import z1.u29f_2;
import z1.u68e_2;

@p2.ucbd_2(topLevelClass = MainViewModel.class)
public final class MainViewModelHiltModule {
  @u68e_2
  @b2.u84b_2(ueb3_2.class)
  public abstract static class MainViewModelBindingModule {
    /**
     * This key and the one in provideKey below must both equal MainViewModel's fully qualified
     * class name. Moving the class needs both updated.
     */
    @g3.u570_2
    @g3.u68e_2("com.prisavia.shimeji.module.main.MainViewModel")
    @z1.ucbd_2
    @HiltViewModelMap
    public abstract ViewModel bindMainViewModel(MainViewModel input);
  }

  @u68e_2
  @b2.u84b_2(d2.u197_2.class)
  public static final class MainViewModelKeyProvider {
    @g3.u84b_2
    @u29f_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.prisavia.shimeji.module.main.MainViewModel";
    }
  }
}
