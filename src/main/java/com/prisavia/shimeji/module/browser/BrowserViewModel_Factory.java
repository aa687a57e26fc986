package com.prisavia.shimeji.module.browser;

import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;

@u585_2
@u5e0_2
@e3.u84b_2
public final class BrowserViewModel_Factory implements u68e_2<BrowserViewModel> {
  @Override
  public BrowserViewModel get() {
    return newInstance();
  }

  /**
   * All callers share one stateless factory, and each get() still builds a new BrowserViewModel.
   */
  public static BrowserViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BrowserViewModel newInstance() {
    return new BrowserViewModel();
  }

  /**
   * The holder class defers creating the instance until create() is first called.
   */
  public static final class InstanceHolder {
    public static final BrowserViewModel_Factory INSTANCE = new BrowserViewModel_Factory();

    public static BrowserViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
