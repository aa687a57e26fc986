/*
 * Hilt entry point in the singleton component, inheriting provideRepository from
 * PetTaskRepository.PetTaskComponent and tied to that class by OriginatingElement.
 */
package com.prisavia.shimeji.data.repositories;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

import dagger.hilt.components.SingletonComponent;

import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = PetTaskRepository.class)
public interface PetTaskComponentEntry extends PetTaskRepository.PetTaskComponent {
}
