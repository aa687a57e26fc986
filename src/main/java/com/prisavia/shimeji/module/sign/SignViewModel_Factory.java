/*
 * Dagger factory that builds a fresh SignViewModel on each get call, taking one SignRepository and
 * one TaskRepository from their providers at that moment.
 */
package com.prisavia.shimeji.module.sign;

import com.prisavia.shimeji.data.repositories.SignRepository;
import com.prisavia.shimeji.data.repositories.TaskRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SignViewModel_Factory implements Factory<SignViewModel> {
  /**
   * The sign repository provider is stored under a generic name; it feeds the constructor's first
   * argument.
   */
  private final Provider<SignRepository> repositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  public SignViewModel_Factory(Provider<SignRepository> repositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public SignViewModel get() {
    // Argument order must match the constructor: sign repository first, task repository second.
    return newInstance(repositoryProvider.get(), taskRepositoryProvider.get());
  }

  public static SignViewModel_Factory create(Provider<SignRepository> repositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    return new SignViewModel_Factory(repositoryProvider, taskRepositoryProvider);
  }

  public static SignViewModel newInstance(SignRepository signRepository,
      TaskRepository taskRepository) {
    // Skips the providers for callers that already hold both repositories; the constructor only
    // stores them and sends no request.
    return new SignViewModel(signRepository, taskRepository);
  }
}
