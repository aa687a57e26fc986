/*
 * Supplies the string key under which PetDetailViewModel is registered. get and provideKeySet both
 * return KeyModule.provideViewModelKey, and the check throws if that value is null.
 */
package com.prisavia.shimeji.module.petdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class PetDetailViewModelKeySetProvider implements Factory<String> {

  @Override
  public String get() {
    return provideKeySet();
  }

  public static PetDetailViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(PetDetailViewModel_HiltModules.KeyModule.provideViewModelKey());
  }

  /**
   * The holder class means create always returns the same instance, built on first access.
   */
  public static final class InstanceHolder {
    public static final PetDetailViewModelKeySetProvider INSTANCE = new PetDetailViewModelKeySetProvider();
  }
}
