/*
 * Registers PetDetailViewModel with Hilt's view model lookup. BindsModule puts the instance into
 * the view model map under its class name in the view model component. KeyModule adds that same
 * name to the key set in the activity-retained component.
 */
package com.prisavia.shimeji.module.petdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass=PetDetailViewModel.class)
public final class PetDetailViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.prisavia.shimeji.module.petdetail.PetDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(PetDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the @StringKey in BindsModule exactly, or the view model will not be found
      // under this key.
      return "com.prisavia.shimeji.module.petdetail.PetDetailViewModel";
    }
  }
}
