/*
 * Declares the view references and the view model slot for the activity_head_crop layout, together
 * with static factories that inflate or bind that layout. Each factory without a component
 * argument fills in DataBindingUtil's default component and delegates to the deprecated overload.
 * That overload calls the library with R.layout.activity_head_crop and casts the returned binding
 * to this type. Subclasses receive the views in the constructor and must implement setViewModel.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.changeface.crop.HeadCropViewModel;
import com.prisavia.shimeji.module.changeface.crop.HeadRectView;
import com.yalantis.ucrop.view.GestureCropImageView;

public abstract class ActivityHeadCropBinding extends ViewDataBinding {

    @NonNull
    public final GestureCropImageView cropImageView;

    @NonNull
    public final HeadRectView headRectView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Space spacer;

    /**
     * Returned as is by getViewModel. Only the subclass's setViewModel assigns it, so that the
     * binding can also be marked dirty.
     */
    @Bindable
    public HeadCropViewModel mViewModel;

    /**
     * The space argument is stored as spacer. _localFieldCount is the number of observed LiveData
     * slots the subclass uses.
     */
    public ActivityHeadCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GestureCropImageView cropImageView
        , HeadRectView headRectView
        , ImageView imageView
        , Space space
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImageView = cropImageView;
        this.headRectView = headRectView;
        this.imageView = imageView;
        this.spacer = space;
    }

    public abstract void setViewModel(@Nullable HeadCropViewModel viewModel);

    @Nullable
    public HeadCropViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityHeadCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHeadCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave adding the root view to the caller.
        return (ActivityHeadCropBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_head_crop, null, false, component);
    }

    @NonNull
    public static ActivityHeadCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHeadCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHeadCropBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_head_crop, root, attachToRoot, component);
    }

    public static ActivityHeadCropBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHeadCropBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from this layout instead of inflating a
        // new one.
        return (ActivityHeadCropBinding)bind(component, view, R.layout.activity_head_crop);
    }
}
