package com.prisavia.shimeji.module.picker;

import androidx.lifecycle.ViewModel;

import b2.u84b_2;

import d2.ueb3_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import g3.u570_2;

import z1.u29f_2;
import z1.u68e_2;

/**
 * Puts ImagePickerViewModel into the Hilt view-model map.
 */
@p2.ucbd_2(topLevelClass = ImagePickerViewModel.class)
public final class ImagePickerBindingModule {

    @u68e_2
    @u84b_2(d2.u197_2.class)
    public static final class ImagePickerViewModelKeyModule {
        @g3.u84b_2
        @u29f_2
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            // Must equal the map key string on bindViewModel below. Both are the class's fully
            // qualified name.
            return "com.prisavia.shimeji.module.picker.ImagePickerViewModel";
        }
    }

    @u68e_2
    @u84b_2(ueb3_2.class)
    public abstract static class ImagePickerViewModelBinding {
        @u570_2
        @g3.u68e_2("com.prisavia.shimeji.module.picker.ImagePickerViewModel")
        @z1.ucbd_2
        @HiltViewModelMap
        abstract public ViewModel bindViewModel(ImagePickerViewModel viewModel);
    }

}
