package com.prisavia.shimeji.module.pet.activity;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import z1.u29f_2;
import z1.u68e_2;

@p2.ucbd_2(topLevelClass = PetConversationViewModel.class)
public final class PetConversationViewModelModule {
  @u68e_2
  @b2.u84b_2(d2.u197_2.class)
  public static final class ViewModelKeyProvider {
    @g3.u84b_2
    @u29f_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the class's fully qualified name and the key on bindViewModel, or the view
      // model cannot be found by key.
      return "com.prisavia.shimeji.module.pet.activity.PetConversationViewModel";
    }
  }

  @u68e_2
  @b2.u84b_2(d2.ueb3_2.class)
  public static abstract class ViewModelBindingModule {
    @g3.u570_2
    @g3.u68e_2("com.prisavia.shimeji.module.pet.activity.PetConversationViewModel")
    @z1.ucbd_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PetConversationViewModel petConversationViewModel);
  }
}
