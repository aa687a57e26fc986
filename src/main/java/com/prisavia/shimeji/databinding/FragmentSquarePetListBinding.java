/*
 * Holds typed references for the square pet list layout: a RecyclerView, a MaterialHeader and the
 * SmartRefreshLayout, assigned once by a concrete subclass through the constructor. There is no
 * bindable variable, so the binding carries views only. The static inflate and bind overloads all
 * resolve to fragment_square_pet_list through ViewDataBinding. The short forms use
 * DataBindingUtil's default component.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.shimeji.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSquarePetListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView petList;
    @NonNull
    public final MaterialHeader smartRefreshHeader;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * The subclass passes views it has already located. _localFieldCount goes to the base class,
     * and the pet-list implementation passes 0 because it observes nothing.
     */
    public FragmentSquarePetListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView petList, MaterialHeader smartRefreshHeader,
        SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.petList = petList;
        this.smartRefreshHeader = smartRefreshHeader;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FragmentSquarePetListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSquarePetListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Even when attachToRoot is false, root supplies the layout params for the inflated top
        // view.
        return ViewDataBinding.<FragmentSquarePetListBinding>inflateInternal(inflater, R.layout.fragment_square_pet_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSquarePetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSquarePetListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and no attach, so the returned root has no parent and no layout params taken
        // from one.
        return ViewDataBinding.<FragmentSquarePetListBinding>inflateInternal(inflater, R.layout.fragment_square_pet_list, null, false, component);
    }

    public static FragmentSquarePetListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSquarePetListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_square_pet_list tree for the cast to
        // hold.
        return (FragmentSquarePetListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_square_pet_list);
    }
}
