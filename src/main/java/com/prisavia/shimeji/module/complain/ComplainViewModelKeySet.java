/*
 * Supplies ComplainViewModel's key string to the HiltViewModelMap.KeySet set binding. Both get()
 * and provideKeys() defer to ComplainViewModelKeyModule.provide().
 */
package com.prisavia.shimeji.module.complain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ComplainViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return provideKeys();
  }

  public static ComplainViewModelKeySet create() {
    return KeySetHolder.getInstance();
  }

  public static String provideKeys() {
    // Throws if provide() returns null, as Dagger does for any non-nullable @Provides result.
    return Preconditions.checkNotNullFromProvides(ComplainViewModelHiltModules.ComplainViewModelKeyModule.provide());
  }

  /**
   * Holds one shared instance. The factory keeps no state, so create() can return the same object
   * every time.
   */
  public static final class KeySetHolder {
    public static final ComplainViewModelKeySet INSTANCE = new ComplainViewModelKeySet();

    public static ComplainViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
