package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.prisavia.shimeji.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import generated.Casts;
import generated.ComponentManagerHolder;

import hiltmodules.ApplicationContextModule;

public abstract class ComponentApplication extends Application implements ComponentManagerHolder {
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
    ((AppInjector) getGeneratedComponent()).injectApp((App) Casts.unsafeCast(this));
    super.onCreate();
  }

  @Override
  public final Object getGeneratedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }
}
