/*
 * Dagger factory for UploadExplainViewModel. get takes an AppConfigRepository from the provider
 * and passes it to newInstance, which calls the constructor directly, so every get returns a new
 * view model. create wraps a given provider in a new factory.
 */
package com.prisavia.shimeji.module.upload;

import com.prisavia.shimeji.data.repositories.AppConfigRepository;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@dagger.internal.DaggerGenerated
public final class UploadExplainViewModelFactory implements Factory<UploadExplainViewModel> {
  public final Provider<AppConfigRepository> repositoryProvider;

  public UploadExplainViewModelFactory(Provider<AppConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadExplainViewModel get() {
    // The repository is fetched on every call, so the provider's own scoping decides whether view
    // models share one instance.
    return newInstance(repositoryProvider.get());
  }

  public static UploadExplainViewModelFactory create(
      Provider<AppConfigRepository> repositoryProvider) {
    return new UploadExplainViewModelFactory(repositoryProvider);
  }

  public static UploadExplainViewModel newInstance(AppConfigRepository repository) {
    return new UploadExplainViewModel(repository);
  }
}
