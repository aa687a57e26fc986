/*
 * Gives typed access to the complaint layout: a content edit box, a spacer, the toolbar, two text
 * views and a bindable ComplainViewModel. The bind and inflate factories resolve
 * R.layout.activity_complain through ViewDataBinding and cast the result. The default-component
 * overloads delegate to the deprecated component-taking ones, and the concrete subclass implements
 * setViewModel.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.complain.ComplainViewModel;
import com.prisavia.shimeji.widget.IgnoreNoEnterActionEditText;

public abstract class ActivityComplainBinding extends ViewDataBinding {

    /**
     * A custom EditText type in the app's widget package, so the layout must declare this exact
     * class for the cast in binding to succeed.
     */
    @NonNull
    public final IgnoreNoEnterActionEditText contentEditText;
    @NonNull
    public final Space spacer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView counterText;
    /**
     * Changed through setViewModel, which the subclass implements.
     */
    @Bindable
    public ComplainViewModel viewModel;

    /**
     * The views are assigned in argument order, so swapping the two TextView arguments would still
     * compile but exchange titleText and counterText.
     */
    public ActivityComplainBinding(Object obj, View view, int i, IgnoreNoEnterActionEditText ignoreNoEnterActionEditText, Space space, Toolbar toolbar, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.contentEditText = ignoreNoEnterActionEditText;
        this.spacer = space;
        this.toolbar = toolbar;
        this.titleText = textView;
        this.counterText = textView2;
    }

    public static ActivityComplainBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplainBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast fails unless the view comes from activity_complain.
        return (ActivityComplainBinding) ViewDataBinding.bind(obj, view, R.layout.activity_complain);
    }

    @NonNull
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is passed through as the flag that attaches the new root to viewGroup.
        return inflateWithGroup(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityComplainBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityComplainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_complain, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityComplainBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the returned root is unattached and carries no parent layout
        // parameters.
        return (ActivityComplainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_complain, null, false, obj);
    }

    @Nullable
    public ComplainViewModel getViewModel() {
        // Null until setViewModel is called.
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable ComplainViewModel complainViewModel);
}
