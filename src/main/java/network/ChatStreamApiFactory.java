package network;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import pet.api.ChatStreamApi;

/**
 * Generated factory for NetworkModule.provideChatStreamApi; the component's singleton provider keeps
 * the first ChatStreamApi it builds.
 */
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class ChatStreamApiFactory {
  public static ChatStreamApi provideChatStreamApi(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideChatStreamApi(gson));
  }
}
