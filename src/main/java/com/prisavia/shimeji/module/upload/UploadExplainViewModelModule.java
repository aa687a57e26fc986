/*
 * Registers UploadExplainViewModel with Hilt's view model lookup in two parts. BindsModule puts
 * the view model into the view model map in the view model component. KeyModule adds its class
 * name to the key set in the activity-retained component.
 */
package com.prisavia.shimeji.module.upload;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Provides;
import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = UploadExplainViewModel.class)
public final class UploadExplainViewModelModule {

    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class BindsModule {

        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.prisavia.shimeji.module.upload.UploadExplainViewModel")
        @dagger.Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(UploadExplainViewModel viewModel);
    }

    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class KeyModule {

        @dagger.multibindings.IntoSet
        @Provides
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            // Must equal BindsModule's map key exactly, because the key set and the map are
            // matched by this string.
            return "com.prisavia.shimeji.module.upload.UploadExplainViewModel";
        }
    }
}
