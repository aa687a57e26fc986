/*
 * Supplies the String key that BrowserViewModelKeyModule contributes to Hilt's view model key set.
 * create returns a single shared factory. Each get calls provideViewModelKey and passes the result
 * through checkNotNullFromProvides, which throws if the @Provides method returns null. The key
 * must equal the StringKey used in BindViewModelModule.
 */
package com.prisavia.shimeji.module.browser;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@dagger.internal.DaggerGenerated
public final class ViewModelKeySet_Factory implements Factory<String>  {
  @Override
  public String get() {
    return newInstance();
  }

  public static ViewModelKeySet_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static String newInstance() {
    return Preconditions.checkNotNullFromProvides(BrowserViewModelModule.BrowserViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final ViewModelKeySet_Factory INSTANCE = new ViewModelKeySet_Factory();

    public static ViewModelKeySet_Factory getInstance() {
      return INSTANCE;
    }
  }
}
