/*
 * Builds SquareViewModel instances from two providers: get fetches a ChatApiService and an
 * AccountRepository and passes them to newInstance, which calls the constructor, while create is a
 * static shorthand for the constructor.
 */
package square.di;

import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.data.repositories.ChatApiService;
import com.prisavia.shimeji.module.square.SquareViewModel;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SquareViewModel_Factory implements Factory<SquareViewModel> {
  /**
   * Supplies the ChatApiService that is passed as the first SquareViewModel constructor argument.
   */
  public final Provider<ChatApiService> repositoryProvider;

  /**
   * Supplies the AccountRepository that is passed second.
   */
  public final Provider<AccountRepository> secondRepositoryProvider;

  public SquareViewModel_Factory(Provider<ChatApiService> repositoryProvider,
      Provider<AccountRepository> secondRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
  }

  public static SquareViewModel_Factory create(Provider<ChatApiService> repositoryProvider,
      Provider<AccountRepository> secondRepositoryProvider) {
    return new SquareViewModel_Factory(repositoryProvider, secondRepositoryProvider);
  }

  public static SquareViewModel newInstance(ChatApiService repository,
      AccountRepository secondRepository) {
    return new SquareViewModel(repository, secondRepository);
  }

  @Override
  public SquareViewModel get() {
    // Each call asks both providers again and builds a new view model; the providers' scopes
    // decide whether the dependencies are shared.
    SquareViewModel instance = newInstance(repositoryProvider.get(), secondRepositoryProvider.get());
    return instance;
  }
}
