/*
 * Shows the hatch result page and, once the step in ChangeFaceViewModel reaches 3, loads a native
 * ad into the page's ad container. initData fetches the view model from the activity-level
 * provider and binds it to the layout, and onViewCreated then starts observing its step.
 * observeViewModel dereferences viewModel, so initData must have assigned it before the view is
 * created.
 */
package com.prisavia.shimeji.module.changeface.result;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.databinding.FragmentChoiceHatchResultBinding;
import com.prisavia.shimeji.module.changeface.ChangeFaceViewModel;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.gyf.immersionbar.ImmersionBar;

import app.hatch.BaseHiltFragment;

/**
 * 孵化结果 Fragment
 * 观察孵化步骤，步骤为 3 时在广告容器中展示广告。
 *
 * @see ChangeFaceViewModel
 */
@AndroidEntryPoint
public class HatchResultFragment extends BaseHiltFragment<FragmentChoiceHatchResultBinding> {

    public ChangeFaceViewModel viewModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        observeViewModel();
    }

    @Override
    public void initData() {
        super.initData();
        // Assigned here and read by observeViewModel and the layout binding; a null here would
        // make the observer setup throw.
        viewModel = getActivityViewModel().get(ChangeFaceViewModel.class);
        binding.setViewModel(viewModel);
    }

    public final void initViews() {
    }

    public final void observeViewModel() {
        // Using the view lifecycle owner ties the observer to the view, and LiveData delivers the
        // latest step as soon as the observer becomes active, so a step already at 3 still shows
        // the ad.
        viewModel.getStep().observe(getViewLifecycleOwner(), this::onHatchStatusChanged);
    }

    /**
     * 孵化状态变化回调
     * <p>
     * 根据步骤执行相应操作
     * 步骤 3 → 展示广告
     */
    private void onHatchStatusChanged(Integer step) {
        // A null step is ignored; every other non-3 value, for example 2, also falls through
        // without doing anything.
        if (step==null) {
            return;
        }
        if (step == 3) {
            showAdvertisement();
        }
    }

    /**
     * 展示广告
     * <p>
     * 将广告加载到当前页面的广告容器中
     */
    public final void showAdvertisement() {
        // The fixed value 112 is passed unchanged, together with the container view taken from the
        // binding.
        PrisaviaAdHelper.showNative2(112,binding.adContainer);
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
        super.configImmersionBar(immersionBar);
        // Applied after the base configuration, so it overrides whatever the base set for the
        // status-bar font.
        immersionBar.statusBarDarkFont(true);
    }

}
