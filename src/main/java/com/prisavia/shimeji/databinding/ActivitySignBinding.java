/*
 * Abstract binding base for the activity_sign layout: it holds references to its views and to a
 * SignViewModel. The static inflate and bind factories hand the layout id to ViewDataBinding,
 * which creates the concrete subclass. That subclass fills these fields through the constructor
 * and implements setViewModel.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.sign.SignViewModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ActivitySignBinding extends ViewDataBinding {

    @NonNull
    public final FlexboxLayout flexContainer;
    @NonNull
    public final ImageView ivPrimary;
    @NonNull
    public final ImageView ivSecondary;
    @NonNull
    public final ImageView ivTertiary;
    @NonNull
    public final Space space1;
    @NonNull
    public final Space space2;
    @NonNull
    public final Space space3;
    @NonNull
    public final Space space4;
    @NonNull
    public final Space space5;
    @NonNull
    public final Space space6;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;

    /**
     * Written by the subclass's setViewModel and read back through getViewModel. It stays null
     * until a view model is set.
     */
    @Bindable
    public SignViewModel mViewModel;

    /**
     * Views arrive already cast by the subclass. This class only stores them.
     */
    public ActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlexboxLayout flexContainer
        , ImageView ivPrimary
        , ImageView ivSecondary
        , ImageView ivTertiary
        , Space space1
        , Space space2
        , Space space3
        , Space space4
        , Space space5
        , Space space6
        , TextView textView1
        , TextView textView2
        , TextView textView3
        , TextView textView4
        , View view1
        , View view2
    ) {
        // _localFieldCount is the number of observable slots the subclass tracks, passed on
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.flexContainer = flexContainer;
        this.ivPrimary = ivPrimary;
        this.ivSecondary = ivSecondary;
        this.ivTertiary = ivTertiary;
        this.space1 = space1;
        this.space2 = space2;
        this.space3 = space3;
        this.space4 = space4;
        this.space5 = space5;
        this.space6 = space6;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Implementations are expected to store the model in mViewModel and mark the bindings dirty.
     */
    public abstract void setViewModel(@Nullable SignViewModel viewModel);

    @Nullable
    public SignViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the root view
        // itself.
        return (ActivitySignBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySignBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySignBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view tree, checking it against R.layout.activity_sign, instead
        // of inflating a new one.
        return (ActivitySignBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_sign);
    }
}
