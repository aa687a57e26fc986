package com.prisavia.shimeji.module.shake;

import com.prisavia.shimeji.data.repositories.ItemRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import e3.u5e0_2;
import e3.u84b_2;

import javax.inject.Provider;

/**
 * Dagger factory for ShakeViewModel. Each get() builds a new instance from whatever repository the
 * provider yields.
 */
@QualifierMetadata
@u5e0_2
@u84b_2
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
   * Building the view model starts the item-list request at once, because the constructor calls
   * loadShakeInfo.
   */
  public static ShakeViewModel newInstance(ItemRepository repository) {
    return new ShakeViewModel(repository);
  }
}
