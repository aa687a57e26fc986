package com.prisavia.shimeji.data.repositories;

import hilt.EntryPoint;
import hilt.InstallIn;

import components.SingletonComponent;

import generated.GeneratedEntryPoint;

/**
 * Generated entry point that lets EntryPoints.get resolve PetTaskComponent.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint(topLevelClass = PetTaskRepository.class)
public interface PetTaskComponentEntry extends PetTaskRepository.PetTaskComponent {
}
