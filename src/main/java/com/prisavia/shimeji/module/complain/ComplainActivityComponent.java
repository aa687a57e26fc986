/*
 * Entry point through which Hilt's activity component fills ComplainActivity's injected members.
 * Hilt_ComplainActivity casts its component to this type and calls inject once.
 */
package com.prisavia.shimeji.module.complain;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComplainActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ComplainActivityComponent {
  void inject(ComplainActivity complainActivity);
}
