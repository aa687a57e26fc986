/*
 * Dagger factory that yields the view model's key string for the `HiltViewModelMap` key set. It
 * returns the value of `provideKey`, checked to be non-null. It needs no dependencies, so one
 * shared instance is held in a nested holder class.
 */
package com.prisavia.shimeji.module.picker;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class ImagePickerViewModelKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ImagePickerViewModelKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // `checkNotNullFromProvides` fails if `provideKey` ever returns null, instead of passing null
    // into the key set.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ImagePickerBindingModule.ImagePickerViewModelKeyModule.provideKey());
  }

  /**
   * The JVM initialises the holder class on first use, so `INSTANCE` is created lazily and exactly
   * once.
   */
  public static final class InstanceHolder {
    public static final ImagePickerViewModelKeySetFactory INSTANCE = new ImagePickerViewModelKeySetFactory();

    public static ImagePickerViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
