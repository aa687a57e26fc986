/*
 * Registers LoginViewModel with Hilt's ViewModel lookup in two places. The binding module puts it
 * into the ViewModel map, keyed by its fully qualified class name. The key provider adds the same
 * name to the key set held in the activity-retained component.
 */
package com.prisavia.shimeji.module.login;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;

import dagger.Provides;
import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = LoginViewModel.class)
public final class LoginViewModelHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class LoginViewModelBindingModule {
    @IntoMap
    @dagger.multibindings.StringKey("com.prisavia.shimeji.module.login.LoginViewModel")
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bindLoginViewModel(LoginViewModel input);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class LoginViewModelKeyProvider {
    @dagger.multibindings.IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.prisavia.shimeji.module.login.LoginViewModel";
    }
  }
}
