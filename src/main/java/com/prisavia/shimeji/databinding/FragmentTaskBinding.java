/*
 * Holds typed references for the task screen layout: the header ConstraintLayout, the coin widget,
 * the refresh header and layout, and the task RecyclerView, plus a bindable TaskViewModel. A
 * concrete subclass locates the views, hands them to the constructor and implements setViewModel,
 * while getViewModel just reads the field. The static inflate and bind overloads create or attach
 * a binding for fragment_task through ViewDataBinding. The short forms use DataBindingUtil's
 * default component.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.task.TaskViewModel;
import com.prisavia.shimeji.widget.MewCoinView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTaskBinding extends ViewDataBinding {
    /**
     * Despite the name, the implementation fills this from the view mapped to R.id.head_layout.
     * The layout's top view is the implementation's mainLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MewCoinView mewCoinView;
    @NonNull
    public final MaterialHeader smartRefreshHeader;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final RecyclerView taskRecyclerView;
    /**
     * Stored by the subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    public TaskViewModel viewModel;

    public FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, MewCoinView mewCoinView, MaterialHeader smartRefreshHeader,
        SmartRefreshLayout smartRefreshLayout, RecyclerView taskRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.mewCoinView = mewCoinView;
        this.smartRefreshHeader = smartRefreshHeader;
        this.smartRefreshLayout = smartRefreshLayout;
        this.taskRecyclerView = taskRecyclerView;
    }

    /**
     * Each implementation decides whether setting the model marks anything dirty or schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable TaskViewModel viewModel);

    @Nullable
    public TaskViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a component set as the default applies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated with no parent, so the root gets no layout params from a container.
        return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
    }

    public static FragmentTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an existing fragment_task root. The cast depends on that layout
        // id matching.
        return (FragmentTaskBinding)ViewDataBinding.bind(component, view, R.layout.fragment_task);
    }
}
