/*
 * Dagger factory that supplies the ShakeViewModel key string from the key module. One shared
 * instance serves every caller, and each get call fetches the key again through provideKey.
 */
package com.prisavia.shimeji.module.shake;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class ShakeKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static ShakeKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key fails
    // here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(ShakeViewModelModule.ShakeViewModelKeyModule.provideViewModelKey());
  }

  /**
   * The holder class defers building the single instance until create first touches it, and class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final ShakeKeySetProvider INSTANCE = new ShakeKeySetProvider();
  }
}
