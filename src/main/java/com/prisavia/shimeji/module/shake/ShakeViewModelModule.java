/*
 * Registers ShakeViewModel with Hilt's view model lookup in two halves. A key module in the
 * activity-retained component adds the class name to the key set, and a binding module in the view
 * model component maps that same name to the instance. Both string literals must equal the class's
 * full name, or Hilt cannot pair the key with the binding.
 */
package com.prisavia.shimeji.module.shake;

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

@OriginatingElement(topLevelClass = ShakeViewModel.class)
public final class ShakeViewModelModule {

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ShakeViewModelKeyModule {

        @IntoSet
        @Provides
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Same literal as the StringKey below; moving or renaming the class means changing
            // both.
            return "com.prisavia.shimeji.module.shake.ShakeViewModel";
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class ShakeViewModelBindingModule {

        @IntoMap
        @StringKey("com.prisavia.shimeji.module.shake.ShakeViewModel")
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(ShakeViewModel viewModel);
    }
}
