/*
 * Registers `ImagePickerViewModel` with Hilt in two parts. The key module adds the view model's
 * class name to a key set in the activity-retained component. The binding module puts the view
 * model into the `ViewModel` map of the view model component under the same string. Both strings
 * must match for the view model to be found.
 */
package com.prisavia.shimeji.module.picker;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;

import dagger.Provides;
import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ImagePickerViewModel.class)
public final class ImagePickerBindingModule {

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ImagePickerViewModelKeyModule {
        @dagger.multibindings.IntoSet
        @Provides
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            // Must equal the `StringKey` on `bindViewModel` character for character. Otherwise the
            // key set and the map no longer pair up.
            return "com.prisavia.shimeji.module.picker.ImagePickerViewModel";
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class ImagePickerViewModelBinding {
        @IntoMap
        @dagger.multibindings.StringKey("com.prisavia.shimeji.module.picker.ImagePickerViewModel")
        @dagger.Binds
        @HiltViewModelMap
        abstract public ViewModel bindViewModel(ImagePickerViewModel viewModel);
    }

}
