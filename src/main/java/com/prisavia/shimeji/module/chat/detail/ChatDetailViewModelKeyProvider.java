/*
 * Dagger factory that supplies the string key for ChatDetailViewModel in Hilt's ViewModel key set.
 * It holds no state, so InstanceHolder keeps one shared instance and create returns it. get
 * delegates to provideKey, which takes the key from ChatDetailHiltModules.ChatDetailKeyModule and
 * throws if that returns null.
 */
package com.prisavia.shimeji.module.chat.detail;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class ChatDetailViewModelKeyProvider implements Factory<String> {
  public static final class InstanceHolder {
    public static final ChatDetailViewModelKeyProvider INSTANCE = new ChatDetailViewModelKeyProvider();

    public static ChatDetailViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }

  public static ChatDetailViewModelKeyProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Returns the map key under which the ViewModel is registered.
   */
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(ChatDetailHiltModules.ChatDetailKeyModule.provide());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
