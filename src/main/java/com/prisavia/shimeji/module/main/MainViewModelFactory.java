/*
 * Builds MainViewModel from four repositories, each supplied by its own provider. The factory
 * stores the providers. get() asks each provider for an instance and passes them to newInstance in
 * constructor order, and newInstance simply calls the constructor. Because the constructor starts
 * ad and repository work, every get() call both creates a ViewModel and triggers that work.
 * create() builds the factory from the same four providers.
 */
package com.prisavia.shimeji.module.main;

import com.prisavia.shimeji.data.repositories.AppConfigRepository;
import com.prisavia.shimeji.data.repositories.PetTaskRepository;
import com.prisavia.shimeji.data.repositories.SignRepository;
import com.prisavia.shimeji.data.repositories.TaskRepository;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MainViewModelFactory implements Factory<MainViewModel> {
  public final Provider<PetTaskRepository> petTaskRepositoryProvider;

  public final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public final Provider<SignRepository> signRepositoryProvider;

  public final Provider<TaskRepository> taskRepositoryProvider;

  /**
   * The providers are stored unresolved, so no repository is requested until get() runs.
   */
  public MainViewModelFactory(Provider<PetTaskRepository> petTaskRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<SignRepository> signRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    this.petTaskRepositoryProvider = petTaskRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.signRepositoryProvider = signRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Order must match the constructor: PetTaskRepository, AppConfigRepository, SignRepository,
    // TaskRepository.
    return newInstance(petTaskRepositoryProvider.get(), appConfigRepositoryProvider.get(), signRepositoryProvider.get(), taskRepositoryProvider.get());
  }

  public static MainViewModelFactory create(
      Provider<PetTaskRepository> petTaskRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<SignRepository> signRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    // Static counterpart to the constructor, taking the providers in the same order.
    return new MainViewModelFactory(petTaskRepositoryProvider, appConfigRepositoryProvider, signRepositoryProvider, taskRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four repositories build the ViewModel without going through
   * providers.
   */
  public static MainViewModel newInstance(PetTaskRepository petTaskRepository,
      AppConfigRepository appConfigRepository, SignRepository signRepository,
      TaskRepository taskRepository) {
    return new MainViewModel(petTaskRepository, appConfigRepository, signRepository, taskRepository);
  }
}
