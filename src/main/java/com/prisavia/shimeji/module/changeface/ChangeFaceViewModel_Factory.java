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

  private final Provider<AccountRepository> userRepositoryProvider;

  private final Provider<PetTaskRepository> petRepositoryProvider;

  public ChangeFaceViewModel_Factory(Provider<PetUploadRepository> changeFaceRepositoryProvider,
      Provider<AccountRepository> userRepositoryProvider,
      Provider<PetTaskRepository> petRepositoryProvider) {
    this.changeFaceRepositoryProvider = changeFaceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.petRepositoryProvider = petRepositoryProvider;
  }

  @Override
  public ChangeFaceViewModel get() {
    return newInstance(changeFaceRepositoryProvider.get(), userRepositoryProvider.get(), petRepositoryProvider.get());
  }

  /**
   * Only stores the providers. Nothing is built until get() is called.
   */
  public static ChangeFaceViewModel_Factory create(
      Provider<PetUploadRepository> changeFaceRepositoryProvider,
      Provider<AccountRepository> userRepositoryProvider,
      Provider<PetTaskRepository> petRepositoryProvider) {
    return new ChangeFaceViewModel_Factory(changeFaceRepositoryProvider, userRepositoryProvider, petRepositoryProvider);
  }

  /**
   * The argument order must match the ChangeFaceViewModel constructor: upload repository, account
   * repository, pet repository.
   */
  public static ChangeFaceViewModel newInstance(PetUploadRepository changeFaceRepository,
      AccountRepository userRepository, PetTaskRepository petRepository) {
    return new ChangeFaceViewModel(changeFaceRepository, userRepository, petRepository);
  }
}
