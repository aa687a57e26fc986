package com.prisavia.shimeji.module.login;

import b2.u84b_2;

import d2.ucbd_2;

@u84b_2(ucbd_2.class)
@p2.ucbd_2(topLevelClass = LoginActivity.class)
@r2.u84b_2
public interface LoginActivityComponent {
  /**
   * Field-injection entry point for LoginActivity. The parameter type must stay LoginActivity.
   */
  void injectLoginActivity(LoginActivity activity);
}
