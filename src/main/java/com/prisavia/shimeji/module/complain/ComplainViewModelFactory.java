/*
 * Creates ComplainViewModel instances. get() obtains an AccountRepository from repositoryProvider
 * and hands it to newInstance, which calls the @Inject constructor, so each get() returns a
 * separate view model.
 */
package com.prisavia.shimeji.module.complain;

import com.prisavia.shimeji.data.repositories.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComplainViewModelFactory implements Factory<ComplainViewModel> {
  public final Provider<AccountRepository> repositoryProvider;

  public ComplainViewModelFactory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ComplainViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ComplainViewModelFactory create(
      Provider<AccountRepository> repositoryProvider) {
    return new ComplainViewModelFactory(repositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without a factory
   * instance.
   */
  public static ComplainViewModel newInstance(AccountRepository repository) {
    return new ComplainViewModel(repository);
  }
}
