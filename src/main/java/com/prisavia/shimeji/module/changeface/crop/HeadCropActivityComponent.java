package com.prisavia.shimeji.module.changeface.crop;

import b2.u84b_2;

@u84b_2(d2.ucbd_2.class)
@p2.ucbd_2(topLevelClass = HeadCropActivity.class)
@r2.u84b_2
public interface HeadCropActivityComponent  {
  /**
   * Called once per activity instance, from injectIfNeeded.
   */
  void inject(HeadCropActivity activity);
}
