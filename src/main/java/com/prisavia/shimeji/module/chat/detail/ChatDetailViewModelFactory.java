/*
 * Builds ChatDetailViewModel instances for Dagger. Each get() asks the held provider for a
 * ChatRepository and passes it to newInstance, so every call yields a new view model.
 */
package com.prisavia.shimeji.module.chat.detail;

import com.prisavia.shimeji.data.repositories.ChatRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatDetailViewModelFactory implements Factory<ChatDetailViewModel> {
  /**
   * Queried again on every get(). Whether the same repository comes back depends on the scope of
   * the ChatRepository binding.
   */
  public final Provider<ChatRepository> provider;

  public ChatDetailViewModelFactory(Provider<ChatRepository> provider) {
    this.provider = provider;
  }

  @Override
  public ChatDetailViewModel get() {
    return newInstance(provider.get());
  }

  public static ChatDetailViewModelFactory create(Provider<ChatRepository> provider) {
    return new ChatDetailViewModelFactory(provider);
  }

  public static ChatDetailViewModel newInstance(ChatRepository chatRepository) {
    return new ChatDetailViewModel(chatRepository);
  }
}
