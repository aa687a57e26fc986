/*
 * Dagger factory that builds a new ShakeViewModel on each get call, pulling an ItemRepository from
 * the stored provider at that moment.
 */
package com.prisavia.shimeji.module.shake;

import com.prisavia.shimeji.data.repositories.ItemRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ShakeViewModel_Factory implements Factory<ShakeViewModel> {
  private final Provider<ItemRepository> repositoryProvider;

  public ShakeViewModel_Factory(Provider<ItemRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShakeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ShakeViewModel_Factory create(Provider<ItemRepository> repositoryProvider) {
    return new ShakeViewModel_Factory(repositoryProvider);
  }

  /**
   * Calls the constructor directly with no providers, so it also starts the item list request and
   * sets up the beans.
   */
  public static ShakeViewModel newInstance(ItemRepository repository) {
    return new ShakeViewModel(repository);
  }
}
