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
  public final Provider<PetTaskRepository> syncRepositoryProvider;

  public final Provider<AppConfigRepository> userRepositoryProvider;

  public final Provider<SignRepository> preferencesRepositoryProvider;

  public final Provider<TaskRepository> configRepositoryProvider;

  public MainViewModelFactory(Provider<PetTaskRepository> syncRepositoryProvider,
      Provider<AppConfigRepository> userRepositoryProvider,
      Provider<SignRepository> preferencesRepositoryProvider,
      Provider<TaskRepository> configRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Order must match the constructor: PetTaskRepository, AppConfigRepository, SignRepository,
    // TaskRepository. The provider field names do not follow the types, for example
    // syncRepositoryProvider holds PetTaskRepository.
    return newInstance(syncRepositoryProvider.get(), userRepositoryProvider.get(), preferencesRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static MainViewModelFactory create(
      Provider<PetTaskRepository> syncRepositoryProvider,
      Provider<AppConfigRepository> userRepositoryProvider,
      Provider<SignRepository> preferencesRepositoryProvider,
      Provider<TaskRepository> configRepositoryProvider) {
    return new MainViewModelFactory(syncRepositoryProvider, userRepositoryProvider, preferencesRepositoryProvider, configRepositoryProvider);
  }

  public static MainViewModel newInstance(PetTaskRepository syncRepository,
      AppConfigRepository userRepository, SignRepository preferencesRepository,
      TaskRepository configRepository) {
    return new MainViewModel(syncRepository, userRepository, preferencesRepository, configRepository);
  }
}
