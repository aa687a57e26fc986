/*
 * Makes ComplainViewModel obtainable through Hilt's view-model factory, keyed by its fully
 * qualified class name. The ViewModelComponent module puts the instance into the factory's map.
 * The ActivityRetainedComponent module adds the same name to the key set that marks the class as
 * Hilt-provided.
 */
package com.prisavia.shimeji.module.complain;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ComplainViewModel.class
)
public final class ComplainViewModelHiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ComplainViewModelBindingModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.prisavia.shimeji.module.complain.ComplainViewModel")
    public abstract ViewModel bindViewModel(ComplainViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ComplainViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey above character for character, or the factory cannot pair this
      // key with its binding.
      return "com.prisavia.shimeji.module.complain.ComplainViewModel";
    }
  }
}
