/*
 * Dagger factory that supplies UploadExplainViewModel's entry in the view model key set. get and
 * provideKeySet both return KeyModule.provideKey after a null check. create hands out the one
 * shared instance held in InstanceHolder.
 */
package com.prisavia.shimeji.module.upload;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@dagger.internal.DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(UploadExplainViewModelModule.KeyModule.provideKey());
  }

  /**
   * INSTANCE is built when the holder class is first initialized, so create needs no locking.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    public static ViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
