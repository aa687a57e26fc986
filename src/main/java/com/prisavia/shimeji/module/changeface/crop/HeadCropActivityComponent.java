/*
 * Hilt entry point in the activity component, through which Hilt_HeadCropActivity injects
 * HeadCropActivity's fields.
 */
package com.prisavia.shimeji.module.changeface.crop;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = HeadCropActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface HeadCropActivityComponent  {
  void inject(HeadCropActivity activity);
}
