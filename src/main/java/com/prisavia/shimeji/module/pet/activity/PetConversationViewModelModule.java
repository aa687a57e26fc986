/*
 * Registers PetConversationViewModel for lookup by class name. One module adds the name to the set
 * of known ViewModel keys, and the other binds the class into the ViewModel map under that same
 * key. Both strings must stay equal to the class's full name, or lookups fail.
 */
package com.prisavia.shimeji.module.pet.activity;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Provides;
import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PetConversationViewModel.class)
public final class PetConversationViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyProvider {
    @dagger.multibindings.IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.prisavia.shimeji.module.pet.activity.PetConversationViewModel";
    }
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class ViewModelBindingModule {
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.prisavia.shimeji.module.pet.activity.PetConversationViewModel")
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PetConversationViewModel petConversationViewModel);
  }
}
