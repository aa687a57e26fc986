/*
 * Builds SignRepository objects for the dependency graph from one PetApi provider: create only
 * wraps the provider, and get resolves it on each call and hands the PetApi to newInstance, which
 * calls the SignRepository constructor directly.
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
public final class AccountRepositoryFactory implements Factory<SignRepository> {
    private final Provider<PetApi> apiProvider;

    public AccountRepositoryFactory(Provider<PetApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static AccountRepositoryFactory create(Provider<PetApi> apiProvider) {
        return new AccountRepositoryFactory(apiProvider);
    }

    public static SignRepository newInstance(PetApi api) {
        return new SignRepository(api);
    }

    @Override
    public SignRepository get() {
        // No instance is cached here, so every call to get constructs a fresh SignRepository.
        return newInstance(apiProvider.get());
    }
}
