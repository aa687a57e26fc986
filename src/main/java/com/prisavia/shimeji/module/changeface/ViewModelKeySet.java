/*
 * Supplies the ChangeFaceViewModel key-set name to Dagger as a Factory<String>. get() and the
 * static getKeyClassName both return the string from
 * ChangeFaceViewModelModule.ChangeFaceViewModelName. One shared instance is kept in the nested
 * holder class.
 */
package com.prisavia.shimeji.module.changeface;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@dagger.internal.DaggerGenerated
public final class ViewModelKeySet implements Factory<String> {
  public static ViewModelKeySet getInstance() {
    return ViewModelKeySetHolder.getInstance();
  }

  @Override
  public String get() {
     return getKeyClassName();
  }

  public static String getKeyClassName() {
    // checkNotNullFromProvides throws if the provider method returns null, so a null name never
    // reaches the key set.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ChangeFaceViewModelModule.ChangeFaceViewModelName.getClassName());
  }

  public static final class ViewModelKeySetHolder {
    public static final ViewModelKeySet INSTANCE = new ViewModelKeySet();

    public static ViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
