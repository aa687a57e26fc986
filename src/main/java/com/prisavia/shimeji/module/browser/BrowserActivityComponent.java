package com.prisavia.shimeji.module.browser;

import d2.ucbd_2;

@b2.u84b_2(ucbd_2.class)
@p2.ucbd_2(
    topLevelClass = BrowserActivity.class
)
@r2.u84b_2
public interface BrowserActivityComponent {
  /**
   * Hilt_BrowserActivity.inject calls this once per activity instance.
   */
  void injectBrowserActivity(BrowserActivity browserActivity);
}
