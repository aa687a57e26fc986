package com.prisavia.shimeji.data.repositories;

import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;
import e3.u84b_2;

import m3.u490_2;

import pet.api.PetApi;

/**
 * Provider for PetRepository2, assembled from three providers.
 */
@u585_2
@u84b_2
@u5e0_2("javax.inject.Singleton")
public final class ChatRepositoryFactory2 implements u68e_2<PetRepository2> {
    private final u490_2<PetApi> apiProvider;

    private final u490_2<ChatRepository> cacheProvider;

    private final u490_2<TaskRepository> storageProvider;

    public ChatRepositoryFactory2(u490_2<PetApi> apiProvider,
                                  u490_2<ChatRepository> cacheProvider,
                                  u490_2<TaskRepository> storageProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.storageProvider = storageProvider;
    }

    public static ChatRepositoryFactory2 create(u490_2<PetApi> apiProvider,
                                                u490_2<ChatRepository> cacheProvider,
                                                u490_2<TaskRepository> storageProvider) {
        return new ChatRepositoryFactory2(apiProvider, cacheProvider, storageProvider);
    }

    /**
     * The argument order must match the PetRepository2 constructor: api, then cache, then storage.
     */
    public static PetRepository2 newInstance(PetApi api, ChatRepository cache, TaskRepository storage) {
        return new PetRepository2(api, cache, storage);
    }

    @Override
    public PetRepository2 get() {
        // Each call resolves all three providers and returns a new PetRepository2.
        return newInstance(apiProvider.get(), cacheProvider.get(), storageProvider.get());
    }
}
