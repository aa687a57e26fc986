package com.prisavia.shimeji.module.picker;

import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;
import e3.u84b_2;

@u585_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u5e0_2
@u84b_2
public final class ImagePickerViewModelKeySetFactory implements u68e_2<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ImagePickerViewModelKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // The key set holds exactly the one key from provideKey, so it always matches the key of the
    // view-model binding.
    return e3.u12f_2.দ(ImagePickerBindingModule.ImagePickerViewModelKeyModule.provideKey());
  }

  /**
   * Holder idiom: the shared stateless instance is created on first use, through class
   * initialisation.
   */
  public static final class InstanceHolder {
    public static final ImagePickerViewModelKeySetFactory INSTANCE = new ImagePickerViewModelKeySetFactory();

    public static ImagePickerViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
