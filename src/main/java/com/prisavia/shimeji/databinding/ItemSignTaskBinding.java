/*
 * Abstract binding for the item_sign_task layout. It holds the two bindable inputs, a SignInStatus
 * and a Boolean signed flag, plus two views that have ids but no bound expressions. Subclasses
 * implement the setters. The static inflate and bind methods go through ViewDataBinding and
 * DataBindingUtil, and cast the binding they return to this type.
 */
package com.prisavia.shimeji.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bean.SignInStatus;

public abstract class ItemSignTaskBinding extends ViewDataBinding {

    @Bindable
    public SignInStatus mSignItem;
    @Bindable
    public Boolean mSigned;
    @NonNull
    public final android.widget.LinearLayout llSignCount;
    @NonNull
    public final android.widget.Space spaceContainer;

    public ItemSignTaskBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout llSignCount, android.widget.Space spaceContainer
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass in this
        // package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.llSignCount = llSignCount;
        this.spaceContainer = spaceContainer;
    }

    public abstract void setSignItem(@Nullable SignInStatus signItem);
    @Nullable
    public SignInStatus getSignItem() {
        return mSignItem;
    }

    public abstract void setSigned(@Nullable Boolean signed);
    @Nullable
    public Boolean getSigned() {
        return mSigned;
    }

    @NonNull
    public static ItemSignTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSignTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ((ItemSignTaskBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prisavia.shimeji.R.layout.item_sign_task, root, attachToRoot, component));
    }
    @NonNull
    public static ItemSignTaskBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSignTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ((ItemSignTaskBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prisavia.shimeji.R.layout.item_sign_task, null, false, component));
    }
    /**
     * view must be the root of an inflated item_sign_task layout, because the result is cast to
     * this type.
     */
    public static ItemSignTaskBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSignTaskBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemSignTaskBinding)bind(component, view, com.prisavia.shimeji.R.layout.item_sign_task);
    }
}
