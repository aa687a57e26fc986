/*
 * Dagger factory for BrowserViewModel. create returns one shared stateless factory, while get and
 * newInstance build a new view model on every call, because the constructor takes no dependencies.
 */
package com.prisavia.shimeji.module.browser;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

@QualifierMetadata
@ScopeMetadata
@dagger.internal.DaggerGenerated
public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  @Override
  public BrowserViewModel get() {
    return newInstance();
  }

  public static BrowserViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BrowserViewModel newInstance() {
    return new BrowserViewModel();
  }

  /**
   * The holder class delays creating the shared factory until create is first called, and class
   * initialization makes that creation thread-safe.
   */
  public static final class InstanceHolder {
    public static final BrowserViewModel_Factory INSTANCE = new BrowserViewModel_Factory();

    public static BrowserViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
