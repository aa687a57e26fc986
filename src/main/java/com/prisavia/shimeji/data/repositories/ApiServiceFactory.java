package com.prisavia.shimeji.data.repositories;

import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;
import e3.u84b_2;

import m3.u490_2;

import pet.api.PetApi;

/**
 * Provider for ChatApiService. Each get() resolves the PetApi provider and builds a new
 * ChatApiService.
 */
@u585_2
@u84b_2
@u5e0_2("javax.inject.Singleton")
public final class ApiServiceFactory implements u68e_2<ChatApiService> {
    private final u490_2<PetApi> apiProvider;

    public ApiServiceFactory(u490_2<PetApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ApiServiceFactory create(u490_2<PetApi> apiProvider) {
        return new ApiServiceFactory(apiProvider);
    }

    public static ChatApiService newInstance(PetApi api) {
        return new ChatApiService(api);
    }

    @Override
    public ChatApiService get() {
        return newInstance(apiProvider.get());
    }
}
