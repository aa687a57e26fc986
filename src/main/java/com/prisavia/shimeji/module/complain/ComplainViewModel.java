package com.prisavia.shimeji.module.complain;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.utils.ResponseUtil;
import com.prisavia.shimeji.utils.ToastHelper;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import app.hub.NetErrorToaster;

import org.jetbrains.annotations.NotNull;

import rx.HttpCallback;

import io.reactivex.rxjava3.disposables.Disposable;

@HiltViewModel
public class ComplainViewModel extends BaseViewModel {
    public final AccountRepository repository;
    /**
     * Starts with no value, so calling submit() before anything is typed shows the hint.
     */
    public final MutableLiveData<String> inputText = new MutableLiveData<>();
    public final SingleLiveEvent<?> submittedEvent = new SingleLiveEvent<>();

    /**
     * Constructs a ComplainViewModel with the required AccountRepository used to handle complaint submissions.
     *
     * @param repository the repository used to submit complaints
     */
    @Inject
    public ComplainViewModel(AccountRepository repository) {
        this.repository = repository;
    }

    /**
     * LiveData that emits a single event when a complaint has been successfully submitted.
     *
     * @return a LiveData<?> emitting a single value (or null) when submission completes
     */
    public LiveData<?> getSubmittedEvent() {
        return submittedEvent;
    }

    /**
     * Exposes the mutable LiveData that backs the complaint text input.
     *
     * @return the MutableLiveData holding the current complaint text, or null initially
     */
    public MutableLiveData<String> getInputText() {
        return inputText;
    }

    /**
     * Submit the current complaint text to the account repository.
     *
     * If the input text is empty, shows a localized hint and does nothing.
     * If submission succeeds, the view model emits a submitted event and shows a success toast.
     * If submission fails, shows an appropriate error toast (account not logged in,
     * API error message, or a general error).
     */
    public void submit() {
        String text = inputText.getValue();
        // isEmpty is true for both null and "". Text that is only whitespace still passes and is
        // sent.
        if (TextUtils.isEmpty(text)) {
            ToastHelper.showRes(R.string.complain_hint, ToastHelper.SHORT);
            return;
        }
        repository.submitComplaint(2, text)
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // Passed to addDisposable so that the request's subscription is held with
                        // the view model's other disposables.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NotNull Object value) {
                        // ComplainActivity finishes when this event fires. The success toast is
                        // shown after the event is emitted.
                        submittedEvent.call();
                        ToastHelper.showRes(R.string.submit_success, ToastHelper.SHORT);
                    }

                    @Override
                    public void onError(@NotNull Throwable error) {
                        // API errors with code 1006 get the R.string.account_no_login toast. Other
                        // API codes show the server's message. Any other throwable is handled by
                        // NetErrorToaster.
                        if (error instanceof ResponseUtil.ApiException) {
                            ResponseUtil.ApiException exp = (ResponseUtil.ApiException) error;
                            if (exp.getCode() == 1006) {
                                ToastHelper.showRes(R.string.account_no_login, ToastHelper.SHORT);
                                return;
                            }
                            ToastHelper.showText(exp.getErrorMessage(), ToastHelper.SHORT);
                            return;
                        }
                        NetErrorToaster.showError(error, 0);
                    }
                });
    }
}
