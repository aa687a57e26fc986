/*
 * Shows the account screen: it binds MineViewModel to the layout, places a banner ad in the
 * container view, and turns the view model's close event into a confirmation dialog. The event
 * comes from the view model's LiveData and passes through onDeprecateChanged and
 * showDeprecateDialog. When the user confirms, control returns to the view model's
 * deprecateAccount.
 */
package com.prisavia.shimeji.module.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.databinding.FragmentMineBinding;
import com.prisavia.shimeji.dialog.UserDeprecateDialog;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.gyf.immersionbar.ImmersionBar;

import app.hatch.BaseHiltFragment;

@AndroidEntryPoint
public class MineFragment extends BaseHiltFragment<FragmentMineBinding> {

    public MineViewModel viewModel;
    public UserDeprecateDialog deprecateDialog;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // observeEvents dereferences viewModel, so initViewModel must already have run by this
        // point.
        observeEvents();
        initAd();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().get(MineViewModel.class);
        binding.setViewModel(viewModel);
    }

    public final void initAd() {
        PrisaviaAdHelper.showBannerAd(123, binding.containerLayout);
    }

    public final void observeEvents() {
        LiveData<?> closeEvent = viewModel.getCloseEvent();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not add a second one.
        closeEvent.observe(getViewLifecycleOwner(), this::onDeprecateChanged);
    }

    private void onDeprecateChanged(Object o) {
        showDeprecateDialog();
    }

    public final void showDeprecateDialog() {
        // The dialog and its listener are built on the first event only and reused afterwards.
        if (deprecateDialog == null) {
            deprecateDialog = new UserDeprecateDialog(requireActivity());
            deprecateDialog.setListener(this::onDeprecateConfirmed);
        }
        deprecateDialog.show();
    }

    private void onDeprecateConfirmed() {
        viewModel.deprecateAccount();
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
        immersionBar.statusBarDarkFont(true);
    }
}
