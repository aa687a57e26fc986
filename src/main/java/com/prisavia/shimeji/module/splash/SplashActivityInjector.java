package com.prisavia.shimeji.module.splash;

import codegen.OriginatingElement;

import components.ActivityComponent;

import hilt.GeneratedEntryPoint;

import install.InstallIn;

/**
 * Entry point implemented by the generated activity component. inject fills SplashActivity's
 * injected members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
public interface SplashActivityInjector {
    void inject(SplashActivity splashActivity);
}
