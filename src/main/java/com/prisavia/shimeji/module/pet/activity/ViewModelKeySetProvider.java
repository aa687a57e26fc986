/*
 * Exposes the ViewModel key through a single shared, stateless factory that the dependency graph
 * can reuse.
 */
package com.prisavia.shimeji.module.pet.activity;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@dagger.internal.DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<String> {
  public static ViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public String get() {
    return provideKeySet();
  }

  public static String provideKeySet() {
    // Rejects a null key from the provider method with an exception rather than letting it into
    // the key set.
    return Preconditions.checkNotNullFromProvides(PetConversationViewModelModule.ViewModelKeyProvider.provideViewModelKey());
  }

  /**
   * Holder idiom: INSTANCE is created on first use of create(), thread-safely through class
   * initialization.
   */
  private static final class InstanceHolder {
    static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
