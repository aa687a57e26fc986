/*
 * Builds SuggestionViewModel instances from a provider of AccountRepository. get() asks the
 * provider for a repository on every call and constructs a new view model each time, with no
 * caching. create() wraps a provider in a factory, and newInstance() lets callers pass a
 * repository directly.
 */
package com.prisavia.shimeji.module.suggestion;

import com.prisavia.shimeji.data.repositories.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionViewModel_Factory implements Factory<SuggestionViewModel> {
  public final Provider<AccountRepository> repositoryProvider;

  public SuggestionViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SuggestionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SuggestionViewModel_Factory create(Provider<AccountRepository> repositoryProvider) {
    return new SuggestionViewModel_Factory(repositoryProvider);
  }

  public static SuggestionViewModel newInstance(AccountRepository repository) {
    return new SuggestionViewModel(repository);
  }
}
