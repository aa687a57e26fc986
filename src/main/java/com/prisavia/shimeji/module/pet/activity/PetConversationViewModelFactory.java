/*
 * Builds PetConversationViewModel instances for the dependency graph, taking a ChatRepository from
 * the provider on each get().
 */
package com.prisavia.shimeji.module.pet.activity;

import com.prisavia.shimeji.data.repositories.ChatRepository;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

@QualifierMetadata
@ScopeMetadata
@dagger.internal.DaggerGenerated
public final class PetConversationViewModelFactory implements Factory<PetConversationViewModel> {
  private final javax.inject.Provider<ChatRepository> provider;

  public PetConversationViewModelFactory(javax.inject.Provider<ChatRepository> provider) {
    this.provider = provider;
  }

  @Override
  public PetConversationViewModel get() {
    // Each call constructs a new ViewModel; keeping one across configuration changes is the
    // ViewModel store's job.
    return newInstance(provider.get());
  }

  public static PetConversationViewModelFactory create(javax.inject.Provider<ChatRepository> provider) {
    return new PetConversationViewModelFactory(provider);
  }

  /**
   * Constructs directly from an already resolved repository, without the provider.
   */
  public static PetConversationViewModel newInstance(ChatRepository repository) {
    return new PetConversationViewModel(repository);
  }
}
