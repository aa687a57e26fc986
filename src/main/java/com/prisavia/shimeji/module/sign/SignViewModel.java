/*
 * Backs the sign-in screen. It exposes the repository's signed-today flag, day count and record
 * list as LiveData, and signs through a rewarded video ad. showRewardAd logs an event and shows
 * the ad. The listener's onAdError callback passes its string to submitSign, while the bid and
 * loaded callbacks only show a load-failure toast. A successful sign logs another event, shows a
 * toast and asks the task repository to refresh.
 */
package com.prisavia.shimeji.module.sign;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.api.ReceiveRewardResponse;
import app.bean.SignInStatus;
import app.bridge.AdError2;
import app.hub.Analytics;
import app.hub.NetErrorToaster;
import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.repositories.SignRepository;
import com.prisavia.shimeji.data.repositories.TaskRepository;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.prisavia.shimeji.sdk.prisavia.ad.RewardedAdListenerAdapter;
import com.prisavia.shimeji.utils.ToastHelper;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.HttpCallback;

import app.util.ActivityTracker;

@HiltViewModel
public class SignViewModel extends BaseViewModel {

    private final SignRepository signRepository;
    private final TaskRepository taskRepository;

    @Inject
    public SignViewModel(SignRepository signRepository, TaskRepository taskRepository) {
        this.signRepository = signRepository;
        this.taskRepository = taskRepository;
    }

    public LiveData<Boolean> getSigned() {
        return signRepository.getSignedTodayLive();
    }

    public LiveData<Integer> getSignDays() {
        return signRepository.getSignedDays();
    }

    public LiveData<List<SignInStatus>> getSignRecords() {
        return signRepository.getSignList();
    }

    /**
     * The trace id is the string handed over by the ad listener. On failure only the network toast
     * shows, and no task refresh is fired.
     */
    private void submitSign(String traceId) {
        signRepository.fetchSignInfo(traceId)
                .subscribe(new HttpCallback<ReceiveRewardResponse>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NotNull ReceiveRewardResponse s) {
                        Analytics.logEvent("102001");
                        ToastHelper.showRes(R.string.sign_success, ToastHelper.SHORT);
                        taskRepository.fireRefreshEvent();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        NetErrorToaster.showError(e, 0);
                    }
                });
    }

    /**
     * Does nothing when already signed, so neither the analytics event nor the ad is shown; the
     * caller passes in the current signed state.
     */
    public void showRewardAd(boolean isSigned) {
        if (isSigned) {
            return;
        }

        Analytics.logEvent("102000");
        PrisaviaAdHelper.showVideo2(120, new RewardedAdListenerAdapter() {
            @Override
            public void onAdError(@NonNull String s) {
                submitSign(s);
            }

            @Override
            public void onAdBidInfo(AdError2 adInfo) {
                ToastHelper.showRes(R.string.ad_load_fail, ToastHelper.SHORT);
            }

            @Override
            public void onAdLoadedInfo(AdError2 adInfo) {
                ToastHelper.showRes(R.string.ad_load_fail, ToastHelper.SHORT);
            }
        });
    }

    /**
     * Finishes whichever activity the tracker reports on top at call time.
     */
    public void close() {
        ActivityTracker.getTopActivity().finish();
    }

}
