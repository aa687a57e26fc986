/*
 * Starts the home screen's background work when created. It requests one interstitial ad and, once
 * that ad closes or fails to load or show, requests a second one with no callback. The constructor
 * then asks the sign, task and pet-task repositories to fetch sign data, auto-receive tasks and
 * load pet details.
 */
package com.prisavia.shimeji.module.main;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.shimeji.data.repositories.AppConfigRepository;
import com.prisavia.shimeji.data.repositories.PetTaskRepository;
import com.prisavia.shimeji.data.repositories.SignRepository;
import com.prisavia.shimeji.data.repositories.TaskRepository;
import com.prisavia.shimeji.sdk.prisavia.ad.AdCallbackAdapter;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;

import app.bridge.AdError2;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class MainViewModel extends BaseViewModel {
    @javax.inject.Inject
    public MainViewModel(PetTaskRepository petTaskRepository,
                         AppConfigRepository appConfigRepository,
                         SignRepository signRepository,
                         TaskRepository taskRepository) {
        // The ad request comes first, and the repository calls follow at once without waiting for
        // the ad callback.
        loadAd();
        signRepository.fetchSign(true);
        taskRepository.autoReceiveTask();
        petTaskRepository.loadPetDetail();
    }

    public final void loadAd() {
        PrisaviaAdHelper.showInterstitial2(102, new AdCallbackAdapter() {

            @Override
            public void onInterstitialClose() {
                onAdClosed(MainViewModel.this);
            }

            @Override
            public void onLoadFailed(AdError2 error) {
                onAdClosed(MainViewModel.this);
            }

            @Override
            public void onInterstitialShowFail(AdError2 error2) {
                onAdClosed(MainViewModel.this);
            }
        });
    }

    /**
     * Each of the three callbacks leads here, so the second interstitial is requested once for
     * each outcome reported for the first.
     */
    public static void onAdClosed(MainViewModel viewModel) {
        viewModel.showAd();
    }

    public final void showAd() {
        // With a null callback nothing reacts to this second ad closing or failing, so the chain
        // stops here.
        PrisaviaAdHelper.showInterstitial2(103, null);
    }
}
