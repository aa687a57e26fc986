/*
 * Entry point in the activity component through which Hilt_SplashActivity injects a
 * SplashActivity's fields, after casting the object returned by generatedComponent().
 */
package com.prisavia.shimeji.module.splash;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
public interface SplashActivityInjector {
    void inject(SplashActivity splashActivity);
}
