/*
 * Declares the entry point in Hilt's view component whose injectMembers fills the injected members
 * of a PetInputView.
 */
package com.prisavia.shimeji.module.pet.widget;

import dagger.hilt.android.components.ViewComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass=PetInputView.class)
@GeneratedEntryPoint
public interface PetInputViewInjector {
  void injectMembers(PetInputView petInputView);
}
