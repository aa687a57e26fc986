package network;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pet.api.ChatStreamApi;

/**
 * Generated factory for NetworkModule.provideChatStreamApi. Each get builds a new ChatStreamApi; the
 * component's singleton provider keeps the first.
 */
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class ChatStreamApiFactory implements Factory<ChatStreamApi> {
  private final Provider<Gson> gsonProvider;

  public ChatStreamApiFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChatStreamApi get() {
    return provideChatStreamApi(gsonProvider.get());
  }

  public static ChatStreamApiFactory create(Provider<Gson> gsonProvider) {
    return new ChatStreamApiFactory(gsonProvider);
  }

  public static ChatStreamApi provideChatStreamApi(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideChatStreamApi(gson));
  }
}
