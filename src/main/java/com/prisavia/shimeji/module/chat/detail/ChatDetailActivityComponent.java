package com.prisavia.shimeji.module.chat.detail;

import b2.u84b_2;

import d2.ucbd_2;

@u84b_2(ucbd_2.class)
@p2.ucbd_2(
    topLevelClass = ChatDetailActivity.class
)
@r2.u84b_2
public interface ChatDetailActivityComponent {
  /**
   * Called once per activity instance from injectActivity.
   */
  void inject(ChatDetailActivity activity);
}
