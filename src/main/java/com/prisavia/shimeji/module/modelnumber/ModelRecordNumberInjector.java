package com.prisavia.shimeji.module.modelnumber;

import install.InstallIn;

import components.ActivityComponent;

import codegen.OriginatingElement;

import di.EntryPoint;

// Injector for ModelRecordNumberActivity
@EntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ModelRecordNumberActivity.class)
public interface ModelRecordNumberInjector {
    /**
     * Called from Hilt_ModelRecordNumberActivity.inject, which its injected flag limits to once
     * per instance.
     */
    void inject(ModelRecordNumberActivity activity);
}
