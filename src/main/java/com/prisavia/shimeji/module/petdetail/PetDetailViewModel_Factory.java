/*
 * Builds PetDetailViewModel instances. get takes a PetTaskRepository from the provider and
 * constructs through newInstance, so every get call returns a new view model.
 */
package com.prisavia.shimeji.module.petdetail;

import com.prisavia.shimeji.data.repositories.PetTaskRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PetDetailViewModel_Factory implements Factory<PetDetailViewModel> {
  public final Provider<PetTaskRepository> repositoryProvider;

  public PetDetailViewModel_Factory(Provider<PetTaskRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PetDetailViewModel_Factory create(Provider<PetTaskRepository> repositoryProvider) {
    return new PetDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can construct the view model without a
   * provider.
   */
  public static PetDetailViewModel newInstance(PetTaskRepository repository) {
    return new PetDetailViewModel(repository);
  }

  @Override
  public PetDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
