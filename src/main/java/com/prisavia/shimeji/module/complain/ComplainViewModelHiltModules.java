package com.prisavia.shimeji.module.complain;

import androidx.lifecycle.ViewModel;

import b2.InstallIn;

import d2.ActivityRetainedComponent;
import d2.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import g3.IntoMap;
import g3.IntoSet;
import g3.StringKey;

import z1.Binds;
import z1.Module;
import z1.Provides;

import p2.OriginatingElement;

@OriginatingElement(
    topLevelClass = ComplainViewModel.class
)
public final class ComplainViewModelHiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ComplainViewModelBindingModule {
    /**
     * This map key must match ComplainViewModelKeyModule.provide() exactly, and both must be
     * ComplainViewModel's fully qualified name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.prisavia.shimeji.module.complain.ComplainViewModel")
    public abstract ViewModel bindViewModel(ComplainViewModel viewModel);
  }

  /**
   * Puts the class name into Hilt's key set, so the view model factory recognizes
   * ComplainViewModel as injectable.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ComplainViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.prisavia.shimeji.module.complain.ComplainViewModel";
    }
  }
}
