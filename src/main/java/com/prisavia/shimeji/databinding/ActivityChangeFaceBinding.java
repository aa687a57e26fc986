/*
 * Gives typed access to the change-face layout. The concrete subclass supplies the views through
 * the constructor and implements setViewModel. The static bind and inflate methods find or create
 * R.layout.activity_change_face and cast the result. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated variants, which call
 * ViewDataBinding.bind or inflateInternal.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.changeface.ChangeFaceViewModel;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for R.layout.activity_change_face. It holds the divider, step flexbox, spaces, seek bar,
 * face pager and toolbar, plus the bindable ChangeFaceViewModel.
 */
public abstract class ActivityChangeFaceBinding extends ViewDataBinding {

    @NonNull
    public final View overlayView;
    @NonNull
    public final FlexboxLayout faceTagsLayout;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final Space spaceMiddle;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ViewPager2 facePager;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Set through setViewModel in the subclass; assigning this field directly skips the rebind
     * that the setter is expected to request.
     */
    @Bindable
    public ChangeFaceViewModel viewModel;

    /**
     * The int is passed straight to ViewDataBinding and the views are assigned in argument order.
     * Reordering parameters of the same type, such as the two Space views, would still compile
     * but swap the fields.
     */
    public ActivityChangeFaceBinding(Object obj, View view, int i, View view2, FlexboxLayout flexboxLayout, Space space, Space space2, SeekBar seekBar, ViewPager2 viewPager2, Toolbar toolbar) {
        super(obj, view, i);
        this.overlayView = view2;
        this.faceTagsLayout = flexboxLayout;
        this.spaceTop = space;
        this.spaceMiddle = space2;
        this.seekBar = seekBar;
        this.facePager = viewPager2;
        this.toolbar = toolbar;
    }

    public static ActivityChangeFaceBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeFaceBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // Casting fails unless the view tree was inflated from activity_change_face.
        return (ActivityChangeFaceBinding) ViewDataBinding.bind(obj, view, R.layout.activity_change_face);
    }

    @NonNull
    public static ActivityChangeFaceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeFaceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the new root is attached to viewGroup.
        return inflateWithGroup(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangeFaceBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // viewGroup supplies layout parameters even when z is false.
        return (ActivityChangeFaceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_change_face, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityChangeFaceBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityChangeFaceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_change_face, null, false, obj);
    }

    @Nullable
    public ChangeFaceViewModel getViewModel() {
        // Null until a view model has been set.
        return this.viewModel;
    }

    /**
     * Implementations store the model and schedule a rebind so bound values follow the new model.
     */
    public abstract void setViewModel(@Nullable ChangeFaceViewModel changeFaceViewModel);
}
