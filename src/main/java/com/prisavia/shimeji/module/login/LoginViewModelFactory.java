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

  public final Provider<TaskRepository> sessionRepositoryProvider;

  public LoginViewModelFactory(Provider<AccountRepository> repositoryProvider,
      Provider<TaskRepository> sessionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Argument order must match the LoginViewModel constructor: account repository first, task
    // repository second.
    return newInstance(repositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static LoginViewModelFactory create(Provider<AccountRepository> repositoryProvider,
      Provider<TaskRepository> sessionRepositoryProvider) {
    return new LoginViewModelFactory(repositoryProvider, sessionRepositoryProvider);
  }

  public static LoginViewModel newInstance(AccountRepository repository,
      TaskRepository sessionRepository) {
    return new LoginViewModel(repository, sessionRepository);
  }
}
