/*
 * Registers SignViewModel with Hilt's view model lookup in two halves. A key module in the
 * activity-retained component adds the class name to the key set, and a binding module in the view
 * model component maps that same name to the instance. Both literals must equal the class's full
 * name, or Hilt cannot pair the key with the binding.
 */
package com.prisavia.shimeji.module.sign;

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

@OriginatingElement(topLevelClass = SignViewModel.class)
public final class SignViewModelModule {

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class SignViewModelKeyModule {

        @IntoSet
        @Provides
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Same literal as the StringKey below; moving or renaming the class means changing
            // both.
            return "com.prisavia.shimeji.module.sign.SignViewModel";
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class SignViewModelBindingModule {

        @IntoMap
        @StringKey("com.prisavia.shimeji.module.sign.SignViewModel")
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SignViewModel viewModel);
    }
}
