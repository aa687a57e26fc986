/*
 * Supplies the MainViewModel key string through one shared, stateless factory instance. The nested
 * Holder creates that instance when it is first initialized. Both get() and the static provideKey
 * return the string from the module's key provider after a non-null check.
 */
package com.prisavia.shimeji.module.main;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class MainViewModelKeySetProvider implements Factory<String> {
  public static MainViewModelKeySetProvider getInstance() {
    return MainViewModelKeySetProvider.Holder.getInstance();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null key.
    return Preconditions.checkNotNullFromProvides(MainViewModelHiltModule.MainViewModelKeyProvider.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static final class Holder {
    public static final MainViewModelKeySetProvider INSTANCE = new MainViewModelKeySetProvider();

    public static MainViewModelKeySetProvider getInstance() {
      return Holder.INSTANCE;
    }
  }
}
