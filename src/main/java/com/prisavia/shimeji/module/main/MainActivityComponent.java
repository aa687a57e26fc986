package com.prisavia.shimeji.module.main;

import d2.ucbd_2;

@b2.u84b_2(ucbd_2.class)
@p2.ucbd_2(topLevelClass = MainActivity.class)
@r2.u84b_2
public interface MainActivityComponent {
  /**
   * Called once from Hilt_MainActivity.inject() with this activity.
   */
  void injectMainActivity(MainActivity activity);
}
