/*
 * Supplies PetTaskRepository objects for the dependency graph by combining a PetApi provider, a
 * ChatRepository provider and a TaskRepository provider. create and the constructor only store the
 * three providers. Nothing is resolved until get runs, which pulls one value from each provider
 * and passes them by position to newInstance.
 */
package com.prisavia.shimeji.data.repositories;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import pet.api.PetApi;

/**
 * Provider for PetTaskRepository, assembled from three providers.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class ChatRepositoryFactory2 implements Factory<PetTaskRepository> {
    private final Provider<PetApi> apiProvider;

    /**
     * Yields the ChatRepository that newInstance passes as the second constructor argument.
     */
    private final Provider<ChatRepository> cacheProvider;

    /**
     * Yields the TaskRepository passed as the third constructor argument.
     */
    private final Provider<TaskRepository> storageProvider;

    public ChatRepositoryFactory2(Provider<PetApi> apiProvider,
                                  Provider<ChatRepository> cacheProvider,
                                  Provider<TaskRepository> storageProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.storageProvider = storageProvider;
    }

    public static ChatRepositoryFactory2 create(Provider<PetApi> apiProvider,
                                                Provider<ChatRepository> cacheProvider,
                                                Provider<TaskRepository> storageProvider) {
        // A static entry point equivalent to the public constructor; it resolves none of the
        // providers.
        return new ChatRepositoryFactory2(apiProvider, cacheProvider, storageProvider);
    }

    /**
     * The argument order must match the PetTaskRepository constructor: api, then cache, then storage.
     */
    public static PetTaskRepository newInstance(PetApi api, ChatRepository cache, TaskRepository storage) {
        return new PetTaskRepository(api, cache, storage);
    }

    @Override
    public PetTaskRepository get() {
        // Each call resolves all three providers and returns a new PetTaskRepository.
        return newInstance(apiProvider.get(), cacheProvider.get(), storageProvider.get());
    }
}
