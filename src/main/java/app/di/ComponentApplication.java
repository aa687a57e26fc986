/*
 * Base Application that holds the app-wide Dagger component and injects the application's own
 * fields at startup. onCreate fetches the component through componentManager, which builds it from
 * the supplier with an application context module wrapping this instance, then injects before
 * Application's own onCreate runs.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.prisavia.shimeji.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class ComponentApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set up when the object is constructed; the manager calls the supplier once, on the first
   * request, and returns that same component afterwards.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
              new ComponentSupplier() {
                @Override
                public Object get() {
                  return DaggerAppComponent.builder()
                          .applicationContextModule(new ApplicationContextModule(ComponentApplication.this))
                          .build();
                }
              });

  @Override
  @CallSuper
  public void onCreate() {
    ((AppInjector) generatedComponent()).injectApp((App) UnsafeCasts.unsafeCast(this));
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }
}
