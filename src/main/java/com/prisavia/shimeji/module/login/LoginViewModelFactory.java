package com.prisavia.shimeji.module.login;

import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.data.repositories.TaskRepository;

import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;
import e3.u84b_2;

import m3.u490_2;

@u585_2
@u5e0_2
@u84b_2
public final class LoginViewModelFactory implements u68e_2<LoginViewModel> {
  public final u490_2<AccountRepository> repositoryProvider;

  public final u490_2<TaskRepository> sessionRepositoryProvider;

  public LoginViewModelFactory(u490_2<AccountRepository> repositoryProvider,
      u490_2<TaskRepository> sessionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Argument order must match the LoginViewModel constructor: account repository first, task
    // repository second.
    return newInstance(repositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static LoginViewModelFactory create(u490_2<AccountRepository> repositoryProvider,
      u490_2<TaskRepository> sessionRepositoryProvider) {
    return new LoginViewModelFactory(repositoryProvider, sessionRepositoryProvider);
  }

  public static LoginViewModel newInstance(AccountRepository repository,
      TaskRepository sessionRepository) {
    return new LoginViewModel(repository, sessionRepository);
  }
}
