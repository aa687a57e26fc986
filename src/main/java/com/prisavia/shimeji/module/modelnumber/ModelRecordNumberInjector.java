/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * Hilt_ModelRecordNumberActivity injects ModelRecordNumberActivity's members.
 */
package com.prisavia.shimeji.module.modelnumber;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.EntryPoint;

// Injector for ModelRecordNumberActivity
@EntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ModelRecordNumberActivity.class)
public interface ModelRecordNumberInjector {
    void inject(ModelRecordNumberActivity activity);
}
