/*
 * Declares the typed view holder for the square screen layout. It keeps final references to the
 * app bar, the two included header cards, the coin widget, the spacers, the banner, the tab strip,
 * the toolbar and the pager, plus the bindable view model. A concrete subclass locates the views,
 * passes them through the constructor and implements setViewModel. The static inflate and bind
 * overloads all end in ViewDataBinding's helpers for the fragment_square layout. The short forms
 * supply DataBindingUtil's default component.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.square.SquareViewModel;
import com.prisavia.shimeji.widget.MewCoinView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public abstract class FragmentSquareBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LayoutSquareHeaderCardBinding changeFaceCard;
    @NonNull
    public final LayoutSquareHeaderCardBinding magicExpressionCard;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final MewCoinView mewCoinView;
    @NonNull
    public final Space space;
    @NonNull
    public final Space space1;
    @NonNull
    public final Space space2;
    @NonNull
    public final Space space3;
    @NonNull
    public final Space spaceHeader;
    @NonNull
    public final Space space4;
    @NonNull
    public final Banner banner;
    @NonNull
    public final ImageView squareIcon;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final View headerContainer;
    /**
     * Written by a subclass's setViewModel and read by getViewModel. Assigning the field directly
     * bypasses what that override does, such as FragmentSquareBindingImpl's dirty-flag update and
     * rebind request.
     */
    @Bindable
    public SquareViewModel viewModel;

    /**
     * _localFieldCount goes to the base class untouched as the number of observed fields it
     * tracks. The square implementation passes 2, one for each included card.
     */
    public FragmentSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, LayoutSquareHeaderCardBinding changeFaceCard,
        LayoutSquareHeaderCardBinding magicExpressionCard, CoordinatorLayout coordinatorLayout,
        MewCoinView mewCoinView, Space space, Space space1, Space space2, Space space3,
        Space spaceHeader, Space space4, Banner banner, ImageView squareIcon, TabLayout tabLayout,
        Toolbar toolbar, ViewPager2 viewPager, View headerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.changeFaceCard = changeFaceCard;
        this.magicExpressionCard = magicExpressionCard;
        this.coordinatorLayout = coordinatorLayout;
        this.mewCoinView = mewCoinView;
        this.space = space;
        this.space1 = space1;
        this.space2 = space2;
        this.space3 = space3;
        this.spaceHeader = spaceHeader;
        this.space4 = space4;
        this.banner = banner;
        this.squareIcon = squareIcon;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.headerContainer = headerContainer;
    }

    public abstract void setViewModel(@Nullable SquareViewModel viewModel);

    @Nullable
    public SquareViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so a component set with DataBindingUtil.setDefaultComponent
        // applies here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_square, adds it to root when attachToRoot is true, and
        // builds the matching binding. The type parameter must match that layout.
        return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, null, false, component);
    }

    /**
     * Wraps an already inflated view, which must be the root of a fragment_square tree.
     */
    public static FragmentSquareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSquareBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind returning the binding registered for fragment_square.
        return (FragmentSquareBinding)ViewDataBinding.bind(component, view, R.layout.fragment_square);
    }
}
