/*
 * Dagger factory that builds ChatRepository from four providers. get pulls one value from each
 * provider and passes them in order to newInstance, which calls the constructor; the factory keeps
 * no instance, so the Singleton scope recorded in ScopeMetadata is applied by the component that
 * uses it, and each direct get call builds a new repository.
 */
package com.prisavia.shimeji.data.repositories;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pet.api.ChatStreamApi;
import pet.api.PetApi;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class TaskServiceFactory implements Factory<ChatRepository> {
  public final Provider<PetApi> apiProvider;

  public final Provider<ChatStreamApi> dbProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<TaskRepository> repositoryProvider;

  public TaskServiceFactory(Provider<PetApi> apiProvider, Provider<ChatStreamApi> dbProvider,
      Provider<Gson> gsonProvider, Provider<TaskRepository> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatRepository get() {
    return newInstance(apiProvider.get(), dbProvider.get(), gsonProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is pulled from them until get is called.
   */
  public static TaskServiceFactory create(Provider<PetApi> apiProvider,
      Provider<ChatStreamApi> dbProvider, Provider<Gson> gsonProvider,
      Provider<TaskRepository> repositoryProvider) {
    return new TaskServiceFactory(apiProvider, dbProvider, gsonProvider, repositoryProvider);
  }

  public static ChatRepository newInstance(PetApi api, ChatStreamApi db, Gson gson,
      TaskRepository repository) {
    return new ChatRepository(api, db, gson, repository);
  }
}
