/*
 * Registers ChatDetailViewModel with Hilt's view-model lookup under its fully qualified class
 * name. The ViewModelComponent module binds the instance into the map that Hilt's view-model
 * factory reads. The ActivityRetainedComponent module adds the same name to the key set that marks
 * the class as Hilt-provided.
 */
package com.prisavia.shimeji.module.chat.detail;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChatDetailViewModel.class
)
public final class ChatDetailHiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ChatDetailBindingModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.prisavia.shimeji.module.chat.detail.ChatDetailViewModel")
    public abstract ViewModel bindViewModel(ChatDetailViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ChatDetailKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.prisavia.shimeji.module.chat.detail.ChatDetailViewModel";
    }
  }
}
