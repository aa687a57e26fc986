/*
 * Holds the suggestion text and sends it as a complaint through the account repository. submit()
 * reads the text from the content LiveData and subscribes to the request. On success it fires
 * submitEvent, which the activity observes to close itself. On failure it shows a toast chosen by
 * the error type.
 */
package com.prisavia.shimeji.module.suggestion;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.utils.ResponseUtil;
import com.prisavia.shimeji.utils.ToastHelper;

import app.hub.NetErrorToaster;

import org.jetbrains.annotations.NotNull;

import rx.HttpCallback;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class SuggestionViewModel extends BaseViewModel {
    public final AccountRepository feedbackRepository;
    /**
     * Holds the text the user typed. Its value is null until something sets it, and submit()
     * treats null the same as empty.
     */
    public final MutableLiveData<String> content = new MutableLiveData<>();
    public final SingleLiveEvent<?> submitEvent = new SingleLiveEvent<>();

    @Inject
    public SuggestionViewModel(AccountRepository feedbackRepository) {
        this.feedbackRepository = feedbackRepository;
    }

    public LiveData<?> getSubmitEvent() {
        return submitEvent;
    }

    public void submit() {
        String content = this.content.getValue();
        // TextUtils.isEmpty covers both null and an empty string, so an untouched field shows the
        // hint toast and sends no request.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showRes(R.string.suggestion_hint,Toast.LENGTH_SHORT);
            return;
        }
        feedbackRepository.submitComplaint(1, content)
                .subscribe(new HttpCallback<Object>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                        // The subscription is passed to addDisposable so the view model keeps
                        // track of it.
                        addDisposable(disposable);
                    }

                    @Override public void onSuccess(@NotNull Object unused) {
                        // The event fires before the success toast, and the activity's observer
                        // responds by finishing the screen.
                        submitEvent.call();
                        ToastHelper.showRes(R.string.submit_success, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        if (t instanceof ResponseUtil.ApiException) {
                            ResponseUtil.ApiException apiException = (ResponseUtil.ApiException) t;
                            // Server code 1006 shows the not-logged-in message, and any other API
                            // error shows the server's own message. Any Throwable that is not an
                            // ApiException goes to NetErrorToaster instead.
                            if (apiException.getCode() == 1006) {
                                ToastHelper.showRes(R.string.account_no_login, Toast.LENGTH_SHORT);
                            } else {
                                ToastHelper.showText(apiException.getErrorMessage(), Toast.LENGTH_SHORT);
                            }
                        } else {
                            NetErrorToaster.showError(t, Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    public MutableLiveData<String> getContent() {
        return content;
    }
}
