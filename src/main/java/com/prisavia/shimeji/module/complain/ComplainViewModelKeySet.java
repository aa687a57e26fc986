package com.prisavia.shimeji.module.complain;

import e3.DaggerGenerated;
import e3.Factory;
import e3.Preconditions;
import e3.QualifierMetadata;
import e3.ScopeMetadata;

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
    // checkNotNullFromProvides throws NullPointerException if provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(ComplainViewModelHiltModules.ComplainViewModelKeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created only when create() first touches this class.
   */
  public static final class KeySetHolder {
    public static final ComplainViewModelKeySet INSTANCE = new ComplainViewModelKeySet();

    public static ComplainViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
