package com.prisavia.shimeji.data.repositories;

import com.google.gson.Gson;

import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;
import e3.u84b_2;

import m3.u490_2;

import pet.api.PetApi;

/**
 * Provider for PetUploadRepository, built from the api, Gson and ChatRepository providers.
 */
@u585_2
@u84b_2
@u5e0_2("javax.inject.Singleton")
public final class PetUploadRepositoryFactory implements u68e_2<PetUploadRepository> {
  private final u490_2<PetApi> apiProvider;

  private final u490_2<Gson> gsonProvider;

  private final u490_2<ChatRepository> cacheProvider;

  public PetUploadRepositoryFactory(u490_2<PetApi> apiProvider,
                                       u490_2<Gson> gsonProvider,
                                       u490_2<ChatRepository> cacheProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.cacheProvider = cacheProvider;
  }

  public static PetUploadRepositoryFactory create(
      u490_2<PetApi> apiProvider,
      u490_2<Gson> gsonProvider,
      u490_2<ChatRepository> cacheProvider) {
    return new PetUploadRepositoryFactory(apiProvider, gsonProvider, cacheProvider);
  }

  /**
   * The argument order must match the PetUploadRepository constructor: api, gson, cache.
   */
  public static PetUploadRepository newInstance(PetApi api, Gson gson, ChatRepository cache) {
    return new PetUploadRepository(api, gson, cache);
  }

  @Override
  public PetUploadRepository get() {
    return newInstance(apiProvider.get(), gsonProvider.get(), cacheProvider.get());
  }
}
