/*
 * Base class between BaseActivity and BrowserActivity that performs Hilt injection. The
 * constructor registers a context-available listener, so inject runs inside onCreate before the
 * subclass's own setup. inject obtains the activity component lazily through componentManager and
 * calls BrowserActivityComponent's member injection. getDefaultViewModelProviderFactory swaps in
 * Hilt's factory, so the provider can create @HiltViewModel classes such as BrowserViewModel.
 */
package com.prisavia.shimeji.module.browser;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BrowserActivity<T extends ViewBinding> extends BaseActivity<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Ensures the injection call happens at most once per instance, even if inject is invoked
     * again.
     */
    public boolean injected = false;

    public Hilt_BrowserActivity() {
        super();
        registerContextListener();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the activity once its context becomes available.
    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((BrowserActivityComponent) generatedComponent())
                    .injectBrowserActivity(((BrowserActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets later calls skip the lock once a manager
        // exists, and the second check inside the lock stops two threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
