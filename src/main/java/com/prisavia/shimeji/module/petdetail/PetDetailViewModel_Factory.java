package com.prisavia.shimeji.module.petdetail;

import com.prisavia.shimeji.data.repositories.PetRepository2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PetDetailViewModel_Factory implements Factory<PetDetailViewModel> {
  public final Provider<PetRepository2> repositoryProvider;

  public PetDetailViewModel_Factory(Provider<PetRepository2> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PetDetailViewModel_Factory create(Provider<PetRepository2> repositoryProvider) {
    return new PetDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs with an explicit repository instead of going through the provider.
   */
  public static PetDetailViewModel newInstance(PetRepository2 repository) {
    return new PetDetailViewModel(repository);
  }

  @Override
  public PetDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
