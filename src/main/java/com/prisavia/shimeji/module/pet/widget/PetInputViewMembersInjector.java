/*
 * Injects a ChatRepository into a PetInputView. create wraps a provider, and each injectMembers
 * call takes one repository from that provider and writes it into the view through
 * injectChatRepository.
 */
package com.prisavia.shimeji.module.pet.widget;

import com.prisavia.shimeji.data.repositories.ChatRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PetInputViewMembersInjector implements MembersInjector<PetInputView> {
  public final Provider<ChatRepository> chatRepositoryProvider;

  public PetInputViewMembersInjector(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static MembersInjector<PetInputView> create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new PetInputViewMembersInjector(chatRepositoryProvider);
  }

  @Override
  public void injectMembers(PetInputView instance) {
    // The provider is queried on every call, so whether two views share one repository depends on
    // how ChatRepository is bound.
    injectChatRepository(instance, chatRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.prisavia.shimeji.module.pet.widget.PetInputView.chatRepository")
  public static void injectChatRepository(PetInputView instance, ChatRepository chatRepository) {
    instance.repository = chatRepository;
  }
}
