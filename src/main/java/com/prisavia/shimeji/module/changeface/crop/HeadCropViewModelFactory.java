package com.prisavia.shimeji.module.changeface.crop;

import e3.u585_2;
import e3.u5e0_2;
import e3.u84b_2;

@u585_2
@u5e0_2
@u84b_2
public final class HeadCropViewModelFactory implements e3.u68e_2<HeadCropViewModel> {
  /**
   * Stateless singleton. Each get() builds a new HeadCropViewModel, which has no dependencies.
   */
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

  public static final class FactoryHolder {
    public static final HeadCropViewModelFactory INSTANCE = new HeadCropViewModelFactory();

    public static HeadCropViewModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
