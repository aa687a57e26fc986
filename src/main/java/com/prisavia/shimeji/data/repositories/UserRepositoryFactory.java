package com.prisavia.shimeji.data.repositories;

import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;
import e3.u84b_2;

import m3.u490_2;

import pet.api.PetApi;

/**
 * Provider for ItemRepository. Each get() resolves both providers and builds a new instance.
 */
@u585_2
@u84b_2
@u5e0_2("javax.inject.Singleton")
public final class UserRepositoryFactory implements u68e_2<ItemRepository> {
  private final u490_2<PetApi> apiProvider;

  private final u490_2<AccountRepository> fileStoreProvider;

  public UserRepositoryFactory(u490_2<PetApi> apiProvider,
                                  u490_2<AccountRepository> fileStoreProvider) {
    this.apiProvider = apiProvider;
    this.fileStoreProvider = fileStoreProvider;
  }

  public static UserRepositoryFactory create(u490_2<PetApi> apiProvider,
                                                 u490_2<AccountRepository> fileStoreProvider) {
    return new UserRepositoryFactory(apiProvider, fileStoreProvider);
  }

  /**
   * The argument order must match the ItemRepository constructor: api, then fileStore.
   */
  public static ItemRepository newInstance(PetApi api, AccountRepository fileStore) {
    return new ItemRepository(api, fileStore);
  }

  @Override
  public ItemRepository get() {
    return newInstance(apiProvider.get(), fileStoreProvider.get());
  }
}
