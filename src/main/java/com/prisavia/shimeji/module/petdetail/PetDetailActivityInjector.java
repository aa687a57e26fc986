/*
 * Entry point in the activity component whose injectMembers fills PetDetailActivity's members.
 * Hilt_PetDetailActivity.inject calls it after casting the component to this type.
 */
package com.prisavia.shimeji.module.petdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass=PetDetailActivity.class)
@GeneratedEntryPoint
public interface PetDetailActivityInjector {
  void injectMembers(PetDetailActivity activity);
}
