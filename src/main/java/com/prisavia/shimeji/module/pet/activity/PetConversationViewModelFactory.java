package com.prisavia.shimeji.module.pet.activity;

import com.prisavia.shimeji.data.repositories.ChatRepository;

import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;

@u585_2
@u5e0_2
@e3.u84b_2
public final class PetConversationViewModelFactory implements u68e_2<PetConversationViewModel> {
  private final m3.u490_2<ChatRepository> provider;

  public PetConversationViewModelFactory(m3.u490_2<ChatRepository> provider) {
    this.provider = provider;
  }

  /**
   * Each call builds a new view model with a freshly provided repository.
   */
  @Override
  public PetConversationViewModel get() {
    return newInstance(provider.get());
  }

  public static PetConversationViewModelFactory create(m3.u490_2<ChatRepository> provider) {
    return new PetConversationViewModelFactory(provider);
  }

  /**
   * Same construction as get(), for callers that already hold a repository.
   */
  public static PetConversationViewModel newInstance(ChatRepository repository) {
    return new PetConversationViewModel(repository);
  }
}
