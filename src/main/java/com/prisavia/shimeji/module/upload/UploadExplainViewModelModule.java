package com.prisavia.shimeji.module.upload;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import z1.u29f_2;
import z1.u68e_2;

@p2.ucbd_2(topLevelClass = UploadExplainViewModel.class)
public final class UploadExplainViewModelModule {

    @u68e_2
    @b2.u84b_2(d2.ueb3_2.class)
    public abstract static class BindsModule {

        @g3.u570_2
        @g3.u68e_2("com.prisavia.shimeji.module.upload.UploadExplainViewModel")
        @z1.ucbd_2
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(UploadExplainViewModel viewModel);
    }

    @u68e_2
    @b2.u84b_2(d2.u197_2.class)
    public static final class KeyModule {

        @g3.u84b_2
        @u29f_2
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            // This must be the ViewModel's fully qualified class name and must match the string on
            // bindViewModel, or the ViewModel cannot be resolved.
            return "com.prisavia.shimeji.module.upload.UploadExplainViewModel";
        }
    }
}
