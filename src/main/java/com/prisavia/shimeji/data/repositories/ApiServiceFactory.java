/*
 * Supplies ChatApiService objects built from a PetApi provider: get pulls the current PetApi from
 * the provider and passes it to newInstance, which can also be called directly when the caller
 * already holds a PetApi.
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
public final class ApiServiceFactory implements Factory<ChatApiService> {
    private final Provider<PetApi> apiProvider;

    public ApiServiceFactory(Provider<PetApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ApiServiceFactory create(Provider<PetApi> apiProvider) {
        return new ApiServiceFactory(apiProvider);
    }

    public static ChatApiService newInstance(PetApi api) {
        return new ChatApiService(api);
    }

    @Override
    public ChatApiService get() {
        // Nothing is cached here, so each call to get builds another service.
        return newInstance(apiProvider.get());
    }
}
