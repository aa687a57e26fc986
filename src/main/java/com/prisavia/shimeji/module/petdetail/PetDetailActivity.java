/*
 * Shows one pet's details and animation, places ads around the screen and reacts to view-model
 * events. start builds the launching intent. During creation the pet id and type are read from
 * that intent and handed to PetDetailViewModel, and its live data is observed: a new detail bean
 * renders the pet, and a coin event opens CoinInsufficientDialog. A back press shows a ready
 * interstitial ad first, and that ad's close callback finishes the activity.
 */
package com.prisavia.shimeji.module.petdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.prisavia.shimeji.databinding.ActivityPetDetailBinding;
import com.prisavia.shimeji.dialog.CoinInsufficientDialog;
import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.sdk.prisavia.ad.AdCallbackAdapter;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.prisavia.shimeji.utils.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;

import ad.core.AdLoader;

import app.pet.resource.PetLoadCallback;
import app.pet.resource.PetResource;

@AndroidEntryPoint
public class PetDetailActivity extends Hilt_PetDetailActivity<ActivityPetDetailBinding> {

    public static final String EXTRA_PET_ID   = "pet_id";
    public static final String EXTRA_PET_TYPE = "pet_type";

    public         PetDetailViewModel viewModel;
    public         AdLoader adController;

    public static void start(Context context, String id, int petType) {
        Intent intent = new Intent(context, PetDetailActivity.class);
        // A context that is not an Activity, such as the application context, cannot start an
        // activity without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_PET_ID, id);
        intent.putExtra(EXTRA_PET_TYPE, petType);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When an interstitial is ready, back does not leave at once; the screen closes later from
        // onInterstitialClose in initAds. If the ad is missing or not ready, normal back handling
        // runs.
        if (adController != null && adController.isReady()) {
            adController.show();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. initViews calls viewModel.initPet and observeViewModel subscribes to
        // viewModel's live data, so viewModel must already have been assigned by initData before
        // either runs.
        initViews();
        observeViewModel();
        initAds();
    }

    public final void initAds() {
        PrisaviaAdHelper.showInterstitial2(106, null);
        PrisaviaAdHelper.showNative2(107, binding.frameContainer);
        // The returned loader is kept so that onBackPressed can check isReady and show it.
        adController = PrisaviaAdHelper.showInterstitialAd(109, new AdCallbackAdapter(){
            @Override
            public void onInterstitialClose() {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = getViewModelProvider().get(PetDetailViewModel.class);
        binding.setViewModel(viewModel);
    }

    public final void observeViewModel() {
        viewModel.getCoinEventLiveData().observe(this, this::onCoinInsufficient);
        viewModel.getPetDetailLiveData().observe(this, this::showPet);
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar bar) {
        bar.statusBarDarkFont(true);
    }

    private void onCoinInsufficient(Object object) {
        showCoinInsufficientDialog();
    }

    public final void showCoinInsufficientDialog() {
        CoinInsufficientDialog dialog = new CoinInsufficientDialog(this);
        dialog.show();
    }

    public final void initViews() {
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        applyTopMargin(binding.toolbar);
        String id = getIntent().getStringExtra(EXTRA_PET_ID);
        // -1 is the fallback when the extra is missing. initPet treats -1 as invalid and shows an
        // error toast instead of loading.
        int    petType = getIntent().getIntExtra(EXTRA_PET_TYPE, -1);
        this.viewModel.initPet(id, petType);
        binding.petContainer.setPetTouchEnable(false);
    }

    public final void showPet(PetDetailBean petDetailBean) {
        // On success, loading is cleared and resources are marked loaded, which usePet requires
        // before it equips the pet. An error only shows a toast: loading stays visible and
        // resourceLoaded stays false.
        binding.petContainer.showPet(PetInfo.fromDetailBean(petDetailBean), new PetLoadCallback() {
            @Override
            public void onSuccess(PetResource resource) {
                getViewModel(PetDetailActivity.this).hideLoading();
                getViewModel(PetDetailActivity.this).setResourceLoaded(true);
            }

            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onError(Exception e) {
                ToastHelper.showRes(R.string.pet_resource_load_error, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Static accessor that the anonymous callback in showPet uses to reach the activity's view
     * model.
     */
    public static PetDetailViewModel getViewModel(PetDetailActivity activity) {
        return activity.viewModel;
    }
}
