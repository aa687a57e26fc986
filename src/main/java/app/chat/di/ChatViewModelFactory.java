/*
 * Dagger factory that builds a ChatViewModel from a ChatRepository and a PetTaskRepository.
 */
package app.chat.di;

import com.prisavia.shimeji.data.repositories.ChatRepository;
import com.prisavia.shimeji.data.repositories.PetTaskRepository;
import com.prisavia.shimeji.module.chat.ChatViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ChatViewModelFactory implements Factory<ChatViewModel> {
    public final Provider<ChatRepository> repositoryProvider;

    public final Provider<PetTaskRepository> secondaryRepositoryProvider;

    public ChatViewModelFactory(Provider<ChatRepository> repositoryProvider,
                                Provider<PetTaskRepository> secondaryRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.secondaryRepositoryProvider = secondaryRepositoryProvider;
    }

    @Override
    public ChatViewModel get() {
        // Calls both providers on every get and builds a new ChatViewModel each time. Whether the
        // repositories are shared depends on how they are bound, not on this class.
        return newInstance(repositoryProvider.get(), secondaryRepositoryProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static ChatViewModelFactory create(Provider<ChatRepository> repositoryProvider,
                                              Provider<PetTaskRepository> secondaryRepositoryProvider) {
        return new ChatViewModelFactory(repositoryProvider, secondaryRepositoryProvider);
    }

    /**
     * Calls the constructor directly without using the providers, for callers that already hold
     * both repositories.
     */
    public static ChatViewModel newInstance(ChatRepository repository,
                                            PetTaskRepository secondaryRepository) {
        return new ChatViewModel(repository, secondaryRepository);
    }
}
