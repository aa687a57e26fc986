/*
 * Declares the activity-scoped entry point that injects dependencies into MainActivity;
 * Hilt_MainActivity calls its single method during inject().
 */
package com.prisavia.shimeji.module.main;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MainActivityComponent {
  void injectMainActivity(MainActivity activity);
}
