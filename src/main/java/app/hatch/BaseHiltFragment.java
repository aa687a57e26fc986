/*
 * Gives a BaseFragment subclass the Hilt plumbing that generated code would otherwise supply. It
 * wraps the fragment's context in a Hilt context, builds a FragmentComponentManager lazily, and
 * injects members on attach. onAttach runs initContext and then injectIfNeeded, which asks
 * generatedComponent() and, through it, componentManager() for the component. getContext and
 * onGetLayoutInflater both hand out the Hilt wrapper, so views and lookups see the fragment
 * component. Only HatchResultFragment has members injected.
 */
package app.hatch;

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
import com.prisavia.shimeji.module.changeface.result.HatchResultFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * 用于代理Hilt的注入，使一些特殊的Fragment也能够使用Hilt的注入
 */
public abstract class BaseHiltFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * Built once by initContext from the host context. Nothing here clears it, so it survives
     * detach.
     */
    public ContextWrapper baseContext;

    /**
     * Copied from Hilt's context-fix flag. When it is true, getContext keeps returning baseContext
     * after the host context is gone.
     */
    public boolean hasHiltContext;

    /**
     * Volatile so that the double-checked lock in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads can run for a single attach. This flag makes injection happen at
     * most once per instance.
     */
    public boolean injected = false;

    /**
     * Returns null only when the host context is null and the fix flag is false. After a detach
     * with the flag true, the earlier wrapper is returned.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt ViewModels are built through the fragment
        // component. Other ViewModels fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Calls super first so that super.getContext() is set before initContext builds the
        // wrapper from it.
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when baseContext is null, or on a re-attach to the same
        // activity. A different activity throws IllegalStateException, because the wrapper is
        // bound to the first one.
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that inflated views can resolve Hilt bindings from this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Reached from injectIfNeeded during onAttach. The first call creates the component
        // through the lazily built manager.
        return componentManager().generatedComponent();
    }

    public void injectIfNeeded() {
        // The flag is set before injecting, so a re-entrant call or a failed injection does not
        // run the body again.
        if (!injected) {
            injected = true;
            // The other fragments on this base have no members to inject.
            if (this instanceof HatchResultFragment) {
                ((HatchResultInjector) generatedComponent()).inject((HatchResultFragment) UnsafeCasts.unsafeCast(this));
            }
        }
    }

    /**
     * Returns the component manager for this.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The outer null check avoids taking the lock on every call. The inner check stops two
        // threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to return a different component
     * manager.
     */
    public FragmentComponentManager createComponentManager() {
        // Called at most once per instance, through componentManager(). A subclass can override it
        // to supply another manager.
        return new FragmentComponentManager(this);
    }

    public final void initContext() {
        // Only the first call builds the wrapper. Later calls keep it even if super.getContext()
        // changes.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the flag from the host context. That flag decides whether getContext returns
            // the wrapper once the host context becomes null.
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
