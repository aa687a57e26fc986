package com.prisavia.shimeji.module.complain;

import d2.ActivityComponent;

import b2.InstallIn;

import p2.OriginatingElement;

import r2.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComplainActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ComplainActivityComponent {
  /**
   * Invoked once per activity instance from Hilt_ComplainActivity.injectOnce.
   */
  void inject(ComplainActivity complainActivity);
}
