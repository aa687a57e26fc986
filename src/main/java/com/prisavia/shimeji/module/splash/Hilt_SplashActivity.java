/*
 * Supplies dependency injection for SplashActivity. A listener registered in the constructor calls
 * inject() once the activity's context is available. inject() gets the activity component through
 * a lazily built ActivityComponentManager and passes the activity to SplashActivityInjector. The
 * injected flag limits injection to one run per instance, and the manager is built at most once
 * under a lock.
 */
package com.prisavia.shimeji.module.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SplashActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager() sees an instance fully
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_SplashActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;

        // Registering in the constructor guarantees the listener is in place before the
        // context-available event that triggers injection.
        this.registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that ViewModels requested through this activity can
        // receive injected constructor arguments.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SplashActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // Setting the flag before calling the injector means a second context-available event does
        // nothing.
        if (!this.injected) {
            this.injected = true;
            SplashActivityInjector injector = (SplashActivityInjector)this.generatedComponent();
            SplashActivity splashActivity = UnsafeCasts.unsafeCast(this);
            injector.inject(splashActivity);
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the common path skips the lock, and the second check stops two
        // racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }
}
