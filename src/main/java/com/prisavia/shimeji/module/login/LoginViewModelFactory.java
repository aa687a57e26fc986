/*
 * Builds LoginViewModel instances from an account repository and a task repository, each supplied
 * through its own provider. The factory stores the two providers. Each get() call asks both
 * providers for an instance and passes them to newInstance, which calls the constructor directly.
 * create() is the static way to build the factory itself.
 */
package com.prisavia.shimeji.module.login;

import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.data.repositories.TaskRepository;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  public final Provider<AccountRepository> repositoryProvider;

  public final Provider<TaskRepository> taskRepositoryProvider;

  public LoginViewModelFactory(Provider<AccountRepository> repositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call pulls from both providers in constructor order, so whether repositories are shared
    // between ViewModels depends on the providers' scopes.
    return newInstance(repositoryProvider.get(), taskRepositoryProvider.get());
  }

  public static LoginViewModelFactory create(Provider<AccountRepository> repositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    return new LoginViewModelFactory(repositoryProvider, taskRepositoryProvider);
  }

  public static LoginViewModel newInstance(AccountRepository repository,
      TaskRepository taskRepository) {
    return new LoginViewModel(repository, taskRepository);
  }
}
