package com.prisavia.shimeji.module.login;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.data.repositories.TaskRepository;
import com.prisavia.shimeji.utils.NullSafeUnbox;
import com.prisavia.shimeji.utils.ResponseUtil;
import com.prisavia.shimeji.utils.ToastHelper;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import app.hub.Analytics;

import rx.HttpCallback;

import u631.CountdownHelper;

import io.reactivex.rxjava3.disposables.Disposable;

@HiltViewModel
public class LoginViewModel extends BaseViewModel {
    public final MutableLiveData<String> phone = new MutableLiveData<>();
    public final MutableLiveData<String> code = new MutableLiveData<>();
    public final AccountRepository repository;
    public final TaskRepository taskRepository;
    public final SingleLiveEvent<?> loginEvent;
    /**
     * login() reads false here as "agreement not yet accepted". Only loginAfterAgreement sets it
     * to true, and nothing here resets it.
     */
    public final MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>(false);
    /**
     * Holds the remaining seconds as text. For example, passedTime 15 gives "45".
     */
    public final MutableLiveData<String> countdown = new MutableLiveData<>();
    public final MutableLiveData<Boolean> countingDown = new MutableLiveData<>(false);
    public final SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> agreementRequired = new SingleLiveEvent<>();
    /**
     * Only one countdown is tracked. Starting a new one disposes the previous timer.
     */
    public Disposable timerDisposable;

    @Inject
    public LoginViewModel(AccountRepository repository, TaskRepository taskRepository) {
        loginEvent = new SingleLiveEvent<>();
        this.repository = repository;
        this.taskRepository = taskRepository;

        // 发送埋点
        Analytics.logEvent("100030");
    }

    public LiveData<String> getCountdown() {
        return countdown;
    }

    public MutableLiveData<String> getPhone() {
        return phone;
    }

    public MutableLiveData<String> getCode() {
        return code;
    }

    public MutableLiveData<Boolean> getAgreementChecked() {
        return agreementChecked;
    }

    public LiveData<Integer> getNewUserReward() {
        return taskRepository.getNewUserReward();
    }

    public LiveData<Boolean> getCountingDown() {
        return countingDown;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveData<?> getLoginEvent() {
        return loginEvent;
    }

    public LiveData<Boolean> getAgreementRequired() {
        return agreementRequired;
    }

    /**
     * Login with the given phone number and verification code
     */
    public void login() {
        String phone = this.phone.getValue();
        // Validation order: phone number first, then code, then the agreement. Each failure shows
        // its own toast and stops.
        if (!isValidPhone(phone)) {
            ToastHelper.showRes(R.string.login_phone_num_error, ToastHelper.SHORT);
            return;
        }
        String code = this.code.getValue();
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showRes(R.string.login_code_hint, ToastHelper.SHORT);
            return;
        }

        // This check comes after validation, so the agreement dialog appears only when both fields
        // are valid.
        if (!NullSafeUnbox.toBooleanOrFalse(agreementChecked.getValue())) {
            agreementRequired.call();
            return;
        }

        repository.loginWithPhone(phone, code).subscribe(new HttpCallback<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
                // loadingState is set to true on subscribe and set back to false on both success
                // and error.
                loadingState.setValue(true);
            }

            @Override
            public void onSuccess(@NonNull Object value) {
                loadingState.setValue(false);
                ToastHelper.showRes(R.string.login_success, ToastHelper.SHORT);
                Analytics.logEvent("100031");
                loginEvent.call();
            }

            @Override
            public void onError(@NonNull Throwable error) {
                loadingState.setValue(false);

                Analytics.logEvent("100032");

                error.printStackTrace();
                // The specific exception types are checked before API codes. Code 2002 shows the
                // verification-code error, other API codes show the server message, and anything
                // else shows the generic failure toast.
                if (error instanceof AccountRepository.TooManyAttemptsException) {
                    ToastHelper.showRes(R.string.login_too_often_toast, ToastHelper.SHORT);
                    return;
                }
                if (error instanceof NetworkErrorException) {
                    ToastHelper.showRes(R.string.net_error, ToastHelper.SHORT);
                    return;
                }
                ResponseUtil.ApiException exp = error instanceof ResponseUtil.ApiException ? (ResponseUtil.ApiException) error : null;
                if (exp != null) {
                    if (exp.getCode() == 2002) {
                        ToastHelper.showRes(R.string.login_verification_code_error_toast, ToastHelper.SHORT);
                        return;
                    }
                    ToastHelper.showText(exp.getErrorMessage(), ToastHelper.SHORT);
                    return;
                }
                ToastHelper.showRes(R.string.login_failed_toast, ToastHelper.SHORT);
            }
        });
    }

    /**
     * Emits loginEvent without a network request. LoginActivity finishes on it exactly as it does
     * after a real login.
     */
    public void fireLoginEvent() {
        loginEvent.call();
    }

    public void requestCode() {
        String phone = this.phone.getValue();
        if (!isValidPhone(phone)) {
            ToastHelper.showRes(R.string.login_phone_num_error, ToastHelper.SHORT);
            return;
        }
        requestCodeFor(phone);
    }

    /**
     * Continues the login process after the user has accepted the privacy policy.
     *
     * <p>Sets the agreementChecked flag to true and invokes the internal login flow.</p>
     */
    public void loginAfterAgreement() {
        agreementChecked.setValue(true);
        login();
    }

    /**
     * Valid input is exactly 11 digits starting with 1, after trimming. For example, " 12345678901
     * " passes, while "2345678901" and "+112345678901" fail. null and blank input return false.
     */
    public final boolean isValidPhone(String phone) {
        Pattern pattern = Pattern.compile("^1\\d{10}$");
        if (phone == null) {
            return false;
        }
        String trim = phone.trim();
        if (TextUtils.isEmpty(trim)) {
            return false;
        }
        return pattern.matcher(trim).matches();
    }

    /**
     * Initiate and run a 60-second SMS verification code countdown.
     *
     * Starts a timer that updates the `countdown` LiveData once per second and sets
     * `countingDown` to true for the duration; when the timer completes, `countingDown`
     * is set to false.
     */
    public final void startCountdown() {
        // Disposing any running timer keeps two timers from writing countdown at once.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        countingDown.setValue(true);
        timerDisposable = CountdownHelper.countdown(
                0L,
                1L,
                60L,
                TimeUnit.SECONDS,
                this::updateCountdown,
                this::onCountdownFinished
        );
        // Also registered with the view model's disposables, so the timer is held along with its
        // other subscriptions.
        addDisposable(timerDisposable);
    }

    /**
     * Updates the remaining countdown value in seconds for the verification-code timer.
     *
     * @param passedTime the amount of time that has already elapsed, in seconds
     */
    private void updateCountdown(Long passedTime) throws Throwable {
        // Remaining seconds equal 60 minus the elapsed seconds. For example, passedTime 0 shows
        // "60" and passedTime 59 shows "1".
        countdown.setValue(String.valueOf(60L - passedTime));
    }

    /**
     * Mark the verification code countdown as complete.
     *
     * Sets the countingDown LiveData to false so UI and logic can react to the countdown finishing.
     */
    private void onCountdownFinished() throws Throwable {
        countingDown.setValue(false);
    }

    /**
     * Cancels any active verification-code countdown and resets countdown state.
     *
     * Disposes the timer disposable if active and sets the countingDown LiveData to false.
     */
    public final void cancelCountdown() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        countingDown.setValue(false);
    }

    /**
     * Request an SMS verification code for the given phone number unless a countdown is active.
     *
     * If the countdown is already running, a "request code too frequently" message is shown and no request is made.
     *
     * @param phone the phone number to receive the verification code
     */
    public final void requestCodeFor(String phone) {
        // While a countdown is running, the request is refused locally and no network call is
        // made.
        if (NullSafeUnbox.toBooleanOrFalse(countingDown.getValue())) {
            ToastHelper.showRes(R.string.login_request_code_frequently_toast, ToastHelper.SHORT);
            return;
        }

        repository.sendSmsCode(phone)
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                        loadingState.setValue(true);
                    }

                    @Override
                    public void onSuccess(@NonNull Object value) {
                        // The countdown starts only after the server accepts the request. A failed
                        // request never starts it.
                        startCountdown();
                        loadingState.setValue(false);
                        ToastHelper.showRes(R.string.login_verification_code_request_success_toast, ToastHelper.SHORT);
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        error.printStackTrace();
                        loadingState.setValue(false);

                        // A too-frequent error leaves countingDown unchanged. Every other error
                        // resets it to false through cancelCountdown.
                        if (error instanceof AccountRepository.RequestTooFrequentException) {
                            ToastHelper.showRes(R.string.login_request_code_frequently_toast, ToastHelper.SHORT);
                            return;
                        }

                        cancelCountdown();
                        ToastHelper.showRes(R.string.login_verification_code_request_failed_toast, ToastHelper.SHORT);
                    }
                });
    }
}
