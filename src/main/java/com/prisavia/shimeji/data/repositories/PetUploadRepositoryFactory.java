/*
 * Provides PetUploadRepository objects from three providers, for PetApi, Gson and ChatRepository.
 * Each provider is resolved only when get is called, and the values go to newInstance in
 * constructor order.
 */
package com.prisavia.shimeji.data.repositories;

import com.google.gson.Gson;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import pet.api.PetApi;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class PetUploadRepositoryFactory implements Factory<PetUploadRepository> {
  private final Provider<PetApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the ChatRepository passed third to the PetUploadRepository constructor.
   */
  private final Provider<ChatRepository> cacheProvider;

  public PetUploadRepositoryFactory(Provider<PetApi> apiProvider,
                                       Provider<Gson> gsonProvider,
                                       Provider<ChatRepository> cacheProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.cacheProvider = cacheProvider;
  }

  public static PetUploadRepositoryFactory create(
      Provider<PetApi> apiProvider,
      Provider<Gson> gsonProvider,
      Provider<ChatRepository> cacheProvider) {
    // A static factory equivalent to the constructor; it only stores the providers.
    return new PetUploadRepositoryFactory(apiProvider, gsonProvider, cacheProvider);
  }

  public static PetUploadRepository newInstance(PetApi api, Gson gson, ChatRepository cache) {
    return new PetUploadRepository(api, gson, cache);
  }

  @Override
  public PetUploadRepository get() {
    // Each call resolves all three providers again and builds a new repository.
    return newInstance(apiProvider.get(), gsonProvider.get(), cacheProvider.get());
  }
}
