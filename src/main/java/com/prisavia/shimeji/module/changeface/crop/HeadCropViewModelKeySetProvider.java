/*
 * Dagger factory that supplies HeadCropViewModel's key string for Hilt's view model key set, taken
 * from HeadCropViewModelModule.ViewModelKeyModule.
 */
package com.prisavia.shimeji.module.changeface.crop;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class HeadCropViewModelKeySetProvider implements dagger.internal.Factory<String> {
  public static HeadCropViewModelKeySetProvider create() {
    return KeySetProviderHolder.getInstance();
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws a NullPointerException if the provider method returns null.
    return Preconditions.checkNotNullFromProvides(HeadCropViewModelModule.ViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideKeySet();
  }

  /**
   * One shared provider instance, created when this holder class is first loaded.
   */
  public static final class KeySetProviderHolder {
    public static final HeadCropViewModelKeySetProvider INSTANCE = new HeadCropViewModelKeySetProvider();

    public static HeadCropViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
