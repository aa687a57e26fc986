/*
 * Declares the activity-scoped entry point, installed in Hilt's ActivityComponent, whose single
 * method injects dependencies into a LoginActivity instance.
 */
package com.prisavia.shimeji.module.login;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = LoginActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LoginActivityComponent {
  void injectLoginActivity(LoginActivity activity);
}
