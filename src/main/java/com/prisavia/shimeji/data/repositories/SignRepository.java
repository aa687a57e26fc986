/*
 * Loads the daily sign-in list and signs in, publishing whether today is signed, how many leading
 * days are signed and the full list through three LiveData fields. Both the fetch and the sign-in
 * reply go through applySignState, which can open the sign screen only when called from
 * fetchSign(true). A sign-in also merges the returned item counts into AccountRepository.
 */
package com.prisavia.shimeji.data.repositories;

import static com.prisavia.shimeji.utils.ResponseUtil.responseTransformer;
import static app.util.ActivityTracker.getCurrentActivity;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.shimeji.module.sign.SignActivity;
import com.prisavia.shimeji.utils.BannerAd;
import com.prisavia.shimeji.utils.ResponseUtil.ApiException;

import org.jetbrains.annotations.NotNull;
import app.bean.SignInStatus;
import common.EmptyRequest;
import io.reactivex.rxjava3.disposables.Disposable;
import javax.inject.Inject;
import javax.inject.Singleton;
import app.api.ReceiveListResponse;
import app.api.ReceiveRewardResponse;
import pet.api.PetApi;
import reactive.RxUtils;
import reactive.RxUtils.SchedulerUtils;
import net.rentarex.SignRequest;
import io.reactivex.rxjava3.core.Single;
import rx.HttpCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Singleton
public class SignRepository {

    public final int initialPage = 1;
    /**
     * Counter key given to BannerAd.tryAcquire with 1 before the sign screen is opened
     * automatically.
     */
    public final String showDailySignKey = "key_is_show_every_day_sign";

    public final MutableLiveData<Boolean> signedTodayLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> signedDaysLive = new MutableLiveData<>();
    public final MutableLiveData<List<SignInStatus>> signListLive = new MutableLiveData<>();

    public final PetApi api;

    @Inject
    public SignRepository(PetApi api) {
        this.api = api;
    }

    /**
     * Resubscribes through RxUtils.retryWithTimeout with 6 seconds while shouldRetrySign allows; a
     * final error is ignored and all LiveData keep their values.
     */
    public void fetchSign(boolean autoOpen) {
        requestSignInfo()
                .retryWhen(RxUtils.retryWithTimeout(SignRepository::shouldRetrySign, 6, TimeUnit.SECONDS))
                .subscribe(new HttpCallback<ReceiveListResponse>() {
                    @Override
                    public void onSuccess(@NotNull ReceiveListResponse response) {
                        applySignState(autoOpen, response.getReceive(), response.getList());
                    }
                    @Override public void onSubscribe(@NotNull Disposable d) { }
                    @Override public void onError(@NotNull Throwable e) { }
                });
    }

    /**
     * Any error that is not an ApiException is retried; an ApiException is retried unless its code
     * is 1006.
     */
    public static boolean shouldRetrySign(Throwable e) throws Throwable {
        if (e instanceof ApiException) {
            return ((ApiException) e).getCode() != 1006;
        }
        return true;
    }

    public final Single<ReceiveListResponse> requestSignInfo() {
        return api.getDailySignInInfo(new EmptyRequest())
                .compose(responseTransformer(false))
                .compose(SchedulerUtils.mainThread());
    }

    /**
     * canSignToday is the server's receive flag: today's reward can still be had. list must be
     * non-null because the for-each reads it directly.
     */
    public final void applySignState(boolean autoOpen, boolean canSignToday, List<SignInStatus> list) {
        // Inverted on purpose: canSignToday true means today is still open, so signedTodayLive
        // gets false.
        signedTodayLive.setValue(!canSignToday);
        // Counts only the unbroken run of signed days from the start: for signed, signed,
        // unsigned, signed the loop breaks at the third entry and the count is 2.
        int signedCount = 0;
        for (SignInStatus day : list) {
            if (day.isSignIn()) {
                signedCount++;
            } else {
                break;
            }
        }
        signListLive.setValue(list);
        signedDaysLive.setValue(signedCount);
        // Opens only when autoOpen is set, today is not signed yet and the counter grants a slot.
        if (autoOpen && canSignToday && BannerAd.tryAcquire(showDailySignKey, 1)) {
            // Handler() binds to the calling thread's looper, so this needs a looper thread;
            // posting opens the activity after the current message, once all LiveData are set.
            new Handler().post(SignRepository::openSignActivity);
        }
    }

    public void loadSignList() {
        fetchSign(false);
    }

    public Single<ReceiveRewardResponse> fetchSignInfo(String day) {
        return api.signInDaily(new SignRequest(day))
                .compose(responseTransformer(false))
                .compose(SchedulerUtils.mainThread())
                .doOnSuccess(this::onSignInfo);
    }

    /**
     * autoOpen is false so a finished sign-in never reopens the sign screen; the state is applied
     * before the account merge, and a throw from either turns into an error for the subscriber.
     */
    private void onSignInfo(ReceiveRewardResponse response) throws Throwable {
        applySignState(false, response.getReceive(), response.getList());
        AccountRepository.getInstance().mergeItemCounts(response.getProps(), response.getChanges());
    }

    /**
     * Starts from the activity tracked as current rather than from a passed-in context.
     */
    public static void openSignActivity() {
        SignActivity.start(getCurrentActivity());
    }

    public LiveData<Boolean> getSignedTodayLive() {
        return signedTodayLive;
    }

    public LiveData<Integer> getSignedDays() {
        return signedDaysLive;
    }

    public LiveData<List<SignInStatus>> getSignList() {
        return signListLive;
    }

}
