/*
 * Screen with a horizontal list of `ShakeBean` items from `ShakeViewModel`. Tapping an item calls
 * `selectBean`, and an insufficient-coins event opens `CoinInsufficientDialog`. `initData` fetches
 * the view model and binds it to the layout. `onCreate` then sets up the toolbar and list,
 * subscribes to the event and requests two interstitial ads. Pressing back shows the exit ad when
 * it is ready, and closing that ad finishes the activity.
 */
package com.prisavia.shimeji.module.shake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import ad.core.AdLoader;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.data.bean.ShakeBean;
import com.prisavia.shimeji.databinding.ActivityShakeBinding;
import com.prisavia.shimeji.dialog.CoinInsufficientDialog;
import com.prisavia.shimeji.sdk.prisavia.ad.AdCallbackAdapter;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.gyf.immersionbar.ImmersionBar;

@AndroidEntryPoint
public class ShakeActivity extends Hilt_ShakeActivity<ActivityShakeBinding> {

    public ShakeViewModel viewModel;

    public ShakeAdapter adapter;

    public AdLoader exitAd;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShakeActivity.class);
        // Starting an activity from a non-Activity context requires `FLAG_ACTIVITY_NEW_TASK`.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar helper) {
        helper.statusBarDarkFont(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `setupToolbar`, which also builds the list, and `observeViewModel` both dereference
        // `viewModel`. That field is assigned in `initData`, so `initData` must already have run
        // when these steps execute.
        this.setupToolbar();
        this.observeViewModel();
        this.loadAds();
    }

    public final void setupToolbar() {
        this.applyTopMargin(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        this.setupRecyclerView();
    }

    private void onBackClicked(View view) {
        finish();
    }

    public final void observeViewModel() {
        viewModel.getInsufficientCoinsEvent().observe(this, this::onInsufficientCoins);
    }

    private void onInsufficientCoins(Object o) {
        showCoinInsufficientDialog();
    }

    public final void showCoinInsufficientDialog() {
        new CoinInsufficientDialog(this).show();
    }

    public final void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets the view model's list and text LiveData as they are, so the rows show
        // whatever the view model holds.
        adapter = new ShakeAdapter(this, viewModel.getBeans(), viewModel.getTitle(), viewModel.getSubtitle());
        adapter.setItemClickListener(this::onShakeItemClicked);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onShakeItemClicked(ShakeBean shakeBean) {
        viewModel.selectBean(shakeBean);
    }

    public final void loadAds() {
        PrisaviaAdHelper.showInterstitial2(114, null);
        // The loader is kept so `onBackPressed` can check `isReady`. Its close callback finishes
        // the activity, which is the only way back ends once the ad is shown.
        exitAd = PrisaviaAdHelper.showInterstitialAd(116, new AdCallbackAdapter() {
            @Override
            public void onInterstitialClose() {
                ShakeActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = getViewModelProvider().get(ShakeViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onBackPressed() {
        // With no loader or an ad that isn't ready, back falls through to the default behaviour.
        if (exitAd != null && exitAd.isReady()) {
            exitAd.show();
        } else {
            super.onBackPressed();
        }
    }
}
