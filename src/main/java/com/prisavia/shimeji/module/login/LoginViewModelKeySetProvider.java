/*
 * Supplies the LoginViewModel key string through one shared, stateless factory. getInstance
 * returns the single instance held in the nested Holder class, which is created when Holder is
 * first initialized. Both get() and provideKey return the string from the module's key provider
 * after a non-null check.
 */
package com.prisavia.shimeji.module.login;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class LoginViewModelKeySetProvider implements Factory<String> {
  public static LoginViewModelKeySetProvider getInstance() {
    return LoginViewModelKeySetProvider.Holder.getInstance();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null key.
    return Preconditions.checkNotNullFromProvides(LoginViewModelHiltModule.LoginViewModelKeyProvider.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static final class Holder {
    public static final LoginViewModelKeySetProvider INSTANCE = new LoginViewModelKeySetProvider();

    public static LoginViewModelKeySetProvider getInstance() {
      return Holder.INSTANCE;
    }
  }
}
