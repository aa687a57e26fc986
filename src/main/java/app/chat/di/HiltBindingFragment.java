/*
 * Base fragment that supplies Hilt wiring for ChatFragment: it wraps the context, creates the
 * fragment component on demand, and injects members once on attach. Both onAttach overloads run
 * ensureContext and then injectIfNeeded, so the wrapper exists before injection needs the
 * component. Layout inflation and the default ViewModel factory are routed through Hilt as well.
 */
package app.chat.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseFragment;
import com.prisavia.shimeji.module.chat.ChatFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltBindingFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Created once from the first attached context and kept afterwards; nothing in this class
     * resets it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from Hilt's FragmentGetContextFix flag; when true, getContext keeps returning the
     * wrapper after detach.
     */
    public boolean hiltContextAvailable;

    /**
     * Volatile so that the double-checked creation in componentManager() publishes the instance
     * correctly.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Prevents a second injection when both onAttach callbacks run.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Once detached, the wrapper is only handed out when the flag allows it
        if (super.getContext() == null && !hiltContextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached to a different activity than the one the stored
        // wrapper came from, because the wrapper and component are tied to the first activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that views inflated by this fragment can reach Hilt
        // components.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void injectIfNeeded() {
        // Members injection runs only once, on the first attach
        if (!injected) {
            // The flag is set before injecting, so a reentrant call cannot inject a second time.
            injected = true;
            ChatFragmentInjector injector;
            injector = (ChatFragmentInjector) generatedComponent();
            // The instance must actually be a ChatFragment; otherwise this cast fails at runtime.
            ChatFragment cf = UnsafeCasts.unsafeCast(this);
            injector.inject(cf);
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
