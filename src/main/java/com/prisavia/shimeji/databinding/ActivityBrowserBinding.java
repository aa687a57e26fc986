/*
 * Base binding for the activity_browser layout. It holds the toolbar, the web view and the
 * bindable BrowserViewModel, and its static factories either bind an existing view or inflate the
 * layout. Every factory ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_browser; the overloads without a component pass DataBindingUtil's default
 * component. The concrete subclass implements setViewModel.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.browser.BrowserViewModel;

public abstract class ActivityBrowserBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    /**
     * Written by the subclass's setViewModel, which also schedules a rebind; assigning it directly
     * does not refresh the views.
     */
    @Bindable
    public BrowserViewModel viewModel;

    /**
     * The int goes straight to ViewDataBinding, and the views are assigned in argument order.
     */
    public ActivityBrowserBinding(Object obj, View view, int i, Toolbar toolbar, WebView webView) {
        super(obj, view, i);
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static ActivityBrowserBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBrowserBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast holds only for a view whose layout is activity_browser.
        return (ActivityBrowserBinding) ViewDataBinding.bind(obj, view, R.layout.activity_browser);
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is the attach-to-parent flag passed through to inflation.
        return inflateWithGroup(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBrowserBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityBrowserBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_browser, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityBrowserBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Null parent and false: the inflated root is left unattached.
        return (ActivityBrowserBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_browser, null, false, obj);
    }

    @Nullable
    public BrowserViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Implementations must store the model and request a rebind so the title and click handling
     * follow it.
     */
    public abstract void setViewModel(@Nullable BrowserViewModel browserViewModel);
}
