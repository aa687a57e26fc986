/*
 * Creates ChangeFaceViewModel instances for Dagger from three providers, one per constructor
 * argument. get pulls a value from each provider in constructor order and passes them to
 * newInstance, which calls the constructor directly, so every get call builds a new view model.
 * create only wraps the providers and does not resolve them.
 */
package com.prisavia.shimeji.module.changeface;

import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.data.repositories.PetTaskRepository;
import com.prisavia.shimeji.data.repositories.PetUploadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeFaceViewModel_Factory implements Factory<ChangeFaceViewModel> {
  private final Provider<PetUploadRepository> changeFaceRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PetTaskRepository> petTaskRepositoryProvider;

  public ChangeFaceViewModel_Factory(Provider<PetUploadRepository> changeFaceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PetTaskRepository> petTaskRepositoryProvider) {
    this.changeFaceRepositoryProvider = changeFaceRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.petTaskRepositoryProvider = petTaskRepositoryProvider;
  }

  @Override
  public ChangeFaceViewModel get() {
    // Provider order must match the constructor's parameters: upload repository, account
    // repository, then task repository.
    return newInstance(changeFaceRepositoryProvider.get(), accountRepositoryProvider.get(), petTaskRepositoryProvider.get());
  }

  public static ChangeFaceViewModel_Factory create(
      Provider<PetUploadRepository> changeFaceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PetTaskRepository> petTaskRepositoryProvider) {
    return new ChangeFaceViewModel_Factory(changeFaceRepositoryProvider, accountRepositoryProvider, petTaskRepositoryProvider);
  }

  public static ChangeFaceViewModel newInstance(PetUploadRepository changeFaceRepository,
      AccountRepository accountRepository, PetTaskRepository petTaskRepository) {
    return new ChangeFaceViewModel(changeFaceRepository, accountRepository, petTaskRepository);
  }
}
