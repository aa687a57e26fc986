/*
 * Abstract binding for the activity_shake layout that holds final references to its inputs, list,
 * toolbar, spacers, labels and overlay views plus a bindable ShakeViewModel. A concrete subclass
 * receives the views from its bindings array through the constructor and implements setViewModel.
 * The static inflate and bind methods resolve R.layout.activity_shake through ViewDataBinding and,
 * when no component is given, DataBindingUtil's default component.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.shake.ShakeViewModel;
import com.prisavia.shimeji.widget.IgnoreNoEnterActionEditText;
import com.prisavia.shimeji.widget.UnlockTextView;

public abstract class ActivityShakeBinding extends ViewDataBinding {

    @NonNull
    public final IgnoreNoEnterActionEditText inputContent;
    @NonNull
    public final IgnoreNoEnterActionEditText inputName;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDraw;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final Space spaceLeft;
    @NonNull
    public final Space spaceMiddle;
    @NonNull
    public final Space spaceRight;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDrewTitle;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvLabelCoin;
    @NonNull
    public final UnlockTextView tvSubmit;
    @NonNull
    public final TextView tvNotePaperDesc;
    @NonNull
    public final TextView tvNotePaperTitle;
    @NonNull
    public final View viewBackground;
    @NonNull
    public final View viewBottomShadow;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewOverlay;
    @Bindable
    public ShakeViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and every view argument is stored
     * unchanged in the matching final field.
     */
    public ActivityShakeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IgnoreNoEnterActionEditText inputContent, IgnoreNoEnterActionEditText inputName
        , FrameLayout adContainer, ImageView ivBack, ImageView ivDraw, RecyclerView recyclerView
        , Toolbar toolbar, Space spaceBottom, Space spaceLeft, Space spaceMiddle, Space spaceRight, Space spaceTop
        , TextView tvCount, TextView tvDrewTitle, TextView tvHint, TextView tvLabelCoin
        , UnlockTextView tvSubmit, TextView tvNotePaperDesc, TextView tvNotePaperTitle
        , View viewBackground, View viewBottomShadow, View viewDivider, View viewOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputContent = inputContent;
        this.inputName = inputName;
        this.adContainer = adContainer;
        this.ivBack = ivBack;
        this.ivDraw = ivDraw;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.spaceBottom = spaceBottom;
        this.spaceLeft = spaceLeft;
        this.spaceMiddle = spaceMiddle;
        this.spaceRight = spaceRight;
        this.spaceTop = spaceTop;
        this.tvCount = tvCount;
        this.tvDrewTitle = tvDrewTitle;
        this.tvHint = tvHint;
        this.tvLabelCoin = tvLabelCoin;
        this.tvSubmit = tvSubmit;
        this.tvNotePaperDesc = tvNotePaperDesc;
        this.tvNotePaperTitle = tvNotePaperTitle;
        this.viewBackground = viewBackground;
        this.viewBottomShadow = viewBottomShadow;
        this.viewDivider = viewDivider;
        this.viewOverlay = viewOverlay;
    }

    /**
     * Implemented by the concrete binding, which is expected to store the model in mViewModel and
     * schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ShakeViewModel viewModel);

    @Nullable
    public ShakeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates without a parent and with the default component by delegating to the component
     * overload below.
     */
    @NonNull
    public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass attachToRoot true to add the inflated layout to root at once; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding typed to the caller, so no cast is needed here,
        // unlike bind.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_shake, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the root overload with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_shake, null, false, component);
    }

    /**
     * Binds an already inflated activity_shake view using the default component.
     */
    public static ActivityShakeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShakeBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the cast relies on the view having been
        // inflated from activity_shake.
        return (ActivityShakeBinding) ViewDataBinding.bind(component, view, R.layout.activity_shake);
    }
}
