package com.prisavia.shimeji.module.picker;

import android.content.Context;

import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;
import e3.u84b_2;

import m3.u490_2;

@u585_2("dagger.hilt.android.qualifiers.ApplicationContext")
@u5e0_2
@u84b_2
public final class ImagePickerViewModelFactory implements u68e_2<ImagePickerViewModel> {
  public final u490_2<Context> contextProvider;

  public ImagePickerViewModelFactory(u490_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImagePickerViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static ImagePickerViewModelFactory create(u490_2<Context> contextProvider) {
    return new ImagePickerViewModelFactory(contextProvider);
  }

  /**
   * Skips the provider, so the caller must pass the context directly.
   */
  public static ImagePickerViewModel newInstance(Context context) {
    return new ImagePickerViewModel(context);
  }
}
