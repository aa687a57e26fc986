package com.prisavia.shimeji.module.shake;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;

import e3.u5e0_2;
import e3.u84b_2;

/**
 * Supplies the ShakeViewModel key to Hilt's view-model key set. It holds no state, so one shared
 * instance serves every create().
 */
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u5e0_2
@u84b_2
public final class ShakeKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static ShakeKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(ShakeViewModelModule.ShakeViewModelKeyModule.provideViewModelKey());
  }

  /**
   * The holder class creates the singleton lazily on the first create(), using thread-safe class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final ShakeKeySetProvider INSTANCE = new ShakeKeySetProvider();
  }
}
