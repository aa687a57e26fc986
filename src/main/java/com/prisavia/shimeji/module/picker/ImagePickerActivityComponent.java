/*
 * Declares the Hilt entry point for the activity component through which `ImagePickerActivity`
 * receives its members via `inject`.
 */
package com.prisavia.shimeji.module.picker;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ImagePickerActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ImagePickerActivityComponent {

    void inject(ImagePickerActivity activity);

}
