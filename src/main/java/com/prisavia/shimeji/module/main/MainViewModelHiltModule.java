/*
 * Registers MainViewModel for Hilt's ViewModel lookup. The binding module binds it into the
 * ViewModel map under its fully qualified class name. The key provider adds that same name to the
 * key set held in the activity-retained component.
 */
package com.prisavia.shimeji.module.main;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Provides;
import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainViewModel.class)
public final class MainViewModelHiltModule {
  @Module
  @dagger.hilt.InstallIn(ViewModelComponent.class)
  public abstract static class MainViewModelBindingModule {
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.prisavia.shimeji.module.main.MainViewModel")
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bindMainViewModel(MainViewModel input);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class MainViewModelKeyProvider {
    @dagger.multibindings.IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.prisavia.shimeji.module.main.MainViewModel";
    }
  }
}
