package com.prisavia.shimeji.module.changeface.crop;

import androidx.lifecycle.ViewModel;

import b2.u84b_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import g3.u570_2;

@p2.ucbd_2(topLevelClass = HeadCropViewModel.class)
public final class HeadCropViewModelModule {
  // Binds HeadCropViewModel into the Hilt view model map under its class name.
  @z1.u68e_2
  @u84b_2(d2.ueb3_2.class)
  public static abstract class ViewModelBindingModule {
    @u570_2
    @g3.u68e_2("com.prisavia.shimeji.module.changeface.crop.HeadCropViewModel")
    @z1.ucbd_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(HeadCropViewModel viewModel);
  }

  // Provides the class name of HeadCropViewModel for the view model key set.
  @z1.u68e_2
  @u84b_2(d2.u197_2.class)
  public static final class ViewModelKeyModule {
    @g3.u84b_2
    @z1.u29f_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the string on bindViewModel's key annotation and HeadCropViewModel's fully
      // qualified name; renaming the class or package needs all three updated.
      return "com.prisavia.shimeji.module.changeface.crop.HeadCropViewModel";
    }
  }
}
