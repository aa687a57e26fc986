/*
 * Provides ItemRepository objects from a PetApi provider and an AccountRepository provider. get
 * resolves both when called and passes them to newInstance, which calls the constructor with the
 * api first.
 */
package com.prisavia.shimeji.data.repositories;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import pet.api.PetApi;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class UserRepositoryFactory implements Factory<ItemRepository> {
  private final Provider<PetApi> apiProvider;

  /**
   * Yields the AccountRepository passed second to the ItemRepository constructor.
   */
  private final Provider<AccountRepository> fileStoreProvider;

  public UserRepositoryFactory(Provider<PetApi> apiProvider,
                                  Provider<AccountRepository> fileStoreProvider) {
    this.apiProvider = apiProvider;
    this.fileStoreProvider = fileStoreProvider;
  }

  public static UserRepositoryFactory create(Provider<PetApi> apiProvider,
                                                 Provider<AccountRepository> fileStoreProvider) {
    return new UserRepositoryFactory(apiProvider, fileStoreProvider);
  }

  public static ItemRepository newInstance(PetApi api, AccountRepository fileStore) {
    return new ItemRepository(api, fileStore);
  }

  @Override
  public ItemRepository get() {
    // Nothing is cached here, so each call returns a new ItemRepository.
    return newInstance(apiProvider.get(), fileStoreProvider.get());
  }
}
