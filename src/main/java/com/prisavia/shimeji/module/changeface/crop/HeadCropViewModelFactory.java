/*
 * Dagger factory that builds a new HeadCropViewModel on every get(), while the factory itself is
 * one shared instance.
 */
package com.prisavia.shimeji.module.changeface.crop;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class HeadCropViewModelFactory implements dagger.internal.Factory<HeadCropViewModel> {
  public static HeadCropViewModelFactory create() {
    return FactoryHolder.getInstance();
  }

  public static HeadCropViewModel provideViewModel( ) {
    return new HeadCropViewModel();
  }

  @Override
  public HeadCropViewModel get() {
    return provideViewModel();
  }

  /**
   * Holder class: INSTANCE is created when the holder is first loaded, which happens through
   * create().
   */
  public static final class FactoryHolder {
    public static final HeadCropViewModelFactory INSTANCE = new HeadCropViewModelFactory();

    public static HeadCropViewModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
