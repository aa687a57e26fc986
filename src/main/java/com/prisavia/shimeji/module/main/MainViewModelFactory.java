package com.prisavia.shimeji.module.main;

import com.prisavia.shimeji.data.repositories.AppConfigRepository;
import com.prisavia.shimeji.data.repositories.PetTaskRepository;
import com.prisavia.shimeji.data.repositories.SignRepository;
import com.prisavia.shimeji.data.repositories.TaskRepository;

import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;
import e3.u84b_2;

import m3.u490_2;

@u585_2
@u5e0_2
@u84b_2
public final class MainViewModelFactory implements u68e_2<MainViewModel> {
  public final u490_2<PetTaskRepository> syncRepositoryProvider;

  public final u490_2<AppConfigRepository> userRepositoryProvider;

  public final u490_2<SignRepository> preferencesRepositoryProvider;

  public final u490_2<TaskRepository> configRepositoryProvider;

  public MainViewModelFactory(u490_2<PetTaskRepository> syncRepositoryProvider,
      u490_2<AppConfigRepository> userRepositoryProvider,
      u490_2<SignRepository> preferencesRepositoryProvider,
      u490_2<TaskRepository> configRepositoryProvider) {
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
      u490_2<PetTaskRepository> syncRepositoryProvider,
      u490_2<AppConfigRepository> userRepositoryProvider,
      u490_2<SignRepository> preferencesRepositoryProvider,
      u490_2<TaskRepository> configRepositoryProvider) {
    return new MainViewModelFactory(syncRepositoryProvider, userRepositoryProvider, preferencesRepositoryProvider, configRepositoryProvider);
  }

  public static MainViewModel newInstance(PetTaskRepository syncRepository,
      AppConfigRepository userRepository, SignRepository preferencesRepository,
      TaskRepository configRepository) {
    return new MainViewModel(syncRepository, userRepository, preferencesRepository, configRepository);
  }
}
