package com.prisavia.shimeji.module.changeface.crop;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = HeadCropViewModel.class)
public final class HeadCropViewModelModule {
  // Binds HeadCropViewModel into the Hilt view model map under its class name.
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class ViewModelBindingModule {
    @IntoMap
    @dagger.multibindings.StringKey("com.prisavia.shimeji.module.changeface.crop.HeadCropViewModel")
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(HeadCropViewModel viewModel);
  }

  // Provides the class name of HeadCropViewModel for the view model key set.
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @dagger.multibindings.IntoSet
    @dagger.Provides
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the string on bindViewModel's key annotation and HeadCropViewModel's fully
      // qualified name; renaming the class or package needs all three updated.
      return "com.prisavia.shimeji.module.changeface.crop.HeadCropViewModel";
    }
  }
}
