/*
 * Declares the views and the view model slot for the activity_image_picker layout, with static
 * factories that inflate or bind that layout and cast the result to this type. The overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated ones,
 * which pass R.layout.activity_image_picker to the library. Subclasses supply the views through
 * the constructor and implement setViewModel.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.picker.ImagePickerViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityImagePickerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView emptyImageView;

    @NonNull
    public final RecyclerView pickerList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Assigned only by the subclass's setViewModel, which also marks the binding dirty;
     * getViewModel returns it as is.
     */
    @Bindable
    public ImagePickerViewModel mViewModel;

    /**
     * Arguments map in order: imageView to emptyImageView, recyclerView to pickerList,
     * smartRefreshLayout to refreshLayout, textView to actionText, and textView2 to subtitleText.
     */
    public ActivityImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RecyclerView recyclerView
        , SmartRefreshLayout smartRefreshLayout
        , Toolbar toolbar
        , TextView textView
        , TextView textView2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImageView = imageView;
        this.pickerList = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.toolbar = toolbar;
        this.actionText = textView;
        this.subtitleText = textView2;
    }

    public abstract void setViewModel(@Nullable ImagePickerViewModel viewModel);

    @Nullable
    public ImagePickerViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave adding the root view to the caller.
        return (ActivityImagePickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_picker, null, false, component);
    }

    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityImagePickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_picker, root, attachToRoot, component);
    }

    public static ActivityImagePickerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from this layout.
        return (ActivityImagePickerBinding)bind(component, view, R.layout.activity_image_picker);
    }
}
