package com.prisavia.shimeji.module.pet.widget;

import d2.u84b_2;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which PetInputView requests its own field injection.
 */
@InstallIn(u84b_2.class)
@OriginatingElement(topLevelClass=PetInputView.class)
@GeneratedEntryPoint
public interface PetInputViewInjector {
  void injectMembers(PetInputView petInputView);
}
