/*
 * Hosts a step-by-step flow in a ViewPager2 whose pages change only from code. setupViews builds
 * the adapter with viewModel.getMaxTags() as the page count. observeViewModel moves the pager
 * whenever the view model's step changes and shows a coin-shortage dialog on its event. An
 * interstitial ad is requested on creation. viewModel is assigned in initData, so initData has to
 * run before setupViews and observeViewModel dereference it.
 */
package com.prisavia.shimeji.module.changeface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.databinding.ActivityChangeFaceBinding;
import com.prisavia.shimeji.dialog.CoinInsufficientDialog;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.gyf.immersionbar.ImmersionBar;

@AndroidEntryPoint
public class ChangeFaceActivity extends Hilt_ChangeFaceActivity<ActivityChangeFaceBinding> {

    public ChangeFaceViewModel viewModel;
    public ChangeFaceFragmentAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setupViews();
        // The adapter has to exist before the step observer starts moving the pager.
        observeViewModel();
        // This runs on every onCreate, so a recreated activity, for example after rotation,
        // requests the ad again.
        showRewardAd();
    }


    public final void showCoinInsufficientDialog() {
        CoinInsufficientDialog dialog = new CoinInsufficientDialog(this);
        dialog.show();
    }

    public final void observeViewModel() {
        viewModel.getInsufficientCoinsEvent().observe(this, this::onInsufficientCoins);
        viewModel.getStep().observe(this, this::onPageSelected);
    }

    /**
     * Steps are 1-based: step 1 shows page 0 (body choice), and step 3 shows page 2 (hatch
     * result). A null step is ignored.
     */
    private void onPageSelected(Integer integer) {
        if (integer == null) {
            return;
        }

        binding.facePager.setCurrentItem(integer - 1);

    }

    private void onInsufficientCoins(Object unused) {
        showCoinInsufficientDialog();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeFaceActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
        super.configImmersionBar(immersionBar);
        immersionBar.statusBarDarkFont(true);
    }

    public final void setupViews() {
        applyTopMargin(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        pagerAdapter = new ChangeFaceFragmentAdapter(viewModel.getMaxTags(), this);
        binding.facePager.setAdapter(pagerAdapter);
        // Swiping is disabled, so changes to the step LiveData are the only way the page moves.
        binding.facePager.setUserInputEnabled(false);

        // The seek bar is disabled so users cannot drag it, and its listener callbacks do nothing.
        binding.seekBar.setEnabled(false);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

    }


    private void onBackClicked(View view) {
        finish();
    }

    public final void showRewardAd() {
        PrisaviaAdHelper.showInterstitial2(110, null);
    }


    @Override
    public void initData() {
        // Runs the base setup first, then fetches the view model from the activity's provider and
        // hands it to the layout binding.
        super.initData();
        viewModel = getViewModelProvider().get(ChangeFaceViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }
}
