/*
 * Registers BrowserViewModel with Hilt's view model lookup in two halves. The key module adds the
 * class name to the key set in the activity-retained component. The bind module maps the same
 * string to the instance in the view model component. Both strings must equal the fully qualified
 * class name, or Hilt's factory cannot create the view model.
 */
package com.prisavia.shimeji.module.browser;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.Provides;
import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BrowserViewModel.class
)
public final class BrowserViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class BrowserViewModelKeyModule {
    @dagger.multibindings.IntoSet
    @Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {return "com.prisavia.shimeji.module.browser.BrowserViewModel";}
  }

  @Module
  @dagger.hilt.InstallIn(ViewModelComponent.class)
  public abstract static class BindViewModelModule {
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.prisavia.shimeji.module.browser.BrowserViewModel")
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(BrowserViewModel vm);
  }
}
