package com.prisavia.shimeji.data.repositories;

import pet.api.PetApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Despite its name, this builds the remote-config repository, AppConfigRepository. Every get()
 * creates a new one from the current PetApi, and singleton caching is left to the component.
 */
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class AccountRepositoryFactory2
    implements Factory<AppConfigRepository>
{
  public final Provider<PetApi> provider;

  public AccountRepositoryFactory2(Provider<PetApi> provider) {
    this.provider = provider;
  }

  public static AccountRepositoryFactory2 create(Provider<PetApi> provider) {
    return new AccountRepositoryFactory2(provider);
  }

  public static AppConfigRepository newInstance(PetApi api) {
    return new AppConfigRepository(api);
  }

  @Override
  public AppConfigRepository get() {
    return newInstance(provider.get());
  }
}
