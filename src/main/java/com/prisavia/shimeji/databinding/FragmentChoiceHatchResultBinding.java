/*
 * Declares the typed view fields and the ChangeFaceViewModel variable for the
 * fragment_choice_hatch_result layout, with static factories that inflate or bind that layout. The
 * overloads without a component delegate to the deprecated ones, passing DataBindingUtil's default
 * component. Every inflate path ends in ViewDataBinding.inflateInternal with the layout id.
 * setViewModel is left to FragmentChoiceHatchResultBindingImpl, which stores the model and
 * schedules a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.changeface.ChangeFaceViewModel;

public abstract class FragmentChoiceHatchResultBinding extends ViewDataBinding {

    /**
     * Read by the subclass in executeBindings and onItemClick. It stays null until setViewModel is
     * called.
     */
    @Bindable
    public ChangeFaceViewModel mViewModel;

    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final ImageView ivChoiceHatchResult;
    @NonNull
    public final ImageView ivChoiceHatchResultTitle;
    @NonNull
    public final Space space1;
    @NonNull
    public final Space space2;

    /**
     * The argument order differs from the field order: confirmButton comes last, so a subclass
     * must pass views in exactly this sequence. _localFieldCount sizes the base class's LiveData
     * registration slots.
     */
    public FragmentChoiceHatchResultBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, FrameLayout adContainer, ImageView ivChoiceHatchResult,
                                               ImageView ivChoiceHatchResultTitle, Space space1, Space space2, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivChoiceHatchResult = ivChoiceHatchResult;
        this.ivChoiceHatchResultTitle = ivChoiceHatchResultTitle;
        this.space1 = space1;
        this.space2 = space2;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static FragmentChoiceHatchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChoiceHatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChoiceHatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view.
        return (FragmentChoiceHatchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choice_hatch_result, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentChoiceHatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout parameters from one.
        return (FragmentChoiceHatchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choice_hatch_result, null, false, component);
    }

    public static FragmentChoiceHatchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChoiceHatchResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast relies on that view being the root of
        // fragment_choice_hatch_result.
        return (FragmentChoiceHatchResultBinding) ViewDataBinding.bind(component, view, R.layout.fragment_choice_hatch_result);
    }

    @Nullable
    public ChangeFaceViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ChangeFaceViewModel viewModel);
}
