/*
 * Registers ChangeFaceViewModel with Hilt's view-model lookup in two halves.
 * ChangeFaceViewModelName adds the class name to the key set in the activity-retained component.
 * ChangeFaceViewModelBinding puts the view-model into a map under that same string in the
 * view-model component. Both strings carry the identical fully qualified name, which is what pairs
 * the key with the binding.
 */
package com.prisavia.shimeji.module.changeface;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Provides;
import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ChangeFaceViewModel.class)
public final class ChangeFaceViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ChangeFaceViewModelName {
    @dagger.multibindings.IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String getClassName() {
      return "com.prisavia.shimeji.module.changeface.ChangeFaceViewModel";
    }
  }

  @Module
  @dagger.hilt.InstallIn(ViewModelComponent.class)
  public abstract static class ChangeFaceViewModelBinding {
    /**
     * The StringKey must stay equal to the string returned by getClassName above; renaming or
     * moving the class means changing both.
     */
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.prisavia.shimeji.module.changeface.ChangeFaceViewModel")
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ChangeFaceViewModel changeFaceViewModel);
  }
}
