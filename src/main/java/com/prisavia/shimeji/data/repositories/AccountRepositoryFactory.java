package com.prisavia.shimeji.data.repositories;

import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;
import e3.u84b_2;

import m3.u490_2;

import pet.api.PetApi;

/**
 * Provider for SignRepository. Each get() resolves the PetApi provider and builds a new
 * SignRepository.
 */
@u585_2
@u84b_2
@u5e0_2("javax.inject.Singleton")
public final class AccountRepositoryFactory implements u68e_2<SignRepository> {
    private final u490_2<PetApi> apiProvider;

    public AccountRepositoryFactory(u490_2<PetApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static AccountRepositoryFactory create(u490_2<PetApi> apiProvider) {
        return new AccountRepositoryFactory(apiProvider);
    }

    public static SignRepository newInstance(PetApi api) {
        return new SignRepository(api);
    }

    @Override
    public SignRepository get() {
        return newInstance(apiProvider.get());
    }
}
