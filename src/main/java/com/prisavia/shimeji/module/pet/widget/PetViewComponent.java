/*
 * Hilt entry point in the application-wide singleton component that makes the methods of
 * PetView.ChatRepositoryEntryPoint reachable from it.
 */
package com.prisavia.shimeji.module.pet.widget;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass=PetView.class)
public interface PetViewComponent extends PetView.ChatRepositoryEntryPoint {
}
