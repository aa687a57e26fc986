/*
 * Registers SuggestionViewModel with Hilt's view-model support in two parts. ViewModelKeyModule
 * adds the class's full name to the key set in the activity-retained component. BindsModule puts
 * the instance into the ViewModel map under that same string in the view-model component.
 */
package com.prisavia.shimeji.module.suggestion;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = SuggestionViewModel.class
)
public final class SuggestionViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the StringKey in BindsModule and SuggestionViewModel's full class name, because
      // Hilt looks up the requested class by name.
      return "com.prisavia.shimeji.module.suggestion.SuggestionViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @IntoMap
    @StringKey("com.prisavia.shimeji.module.suggestion.SuggestionViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindSuggestionViewModel(SuggestionViewModel vm);
  }
}
