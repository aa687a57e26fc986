/*
 * Backs the account screen: it derives display strings from repository LiveData, starts the
 * screen's other activities, and sends task-progress and account requests. Navigation starts from
 * ActivityTracker's current activity. Actions that need an account first pass checkLogin, which on
 * failure shows a toast and opens the login screen instead. Requests subscribe through
 * HttpCallback and register their Disposable with addDisposable. Deprecation takes two steps:
 * fireEvent emits on event, and the fragment observes that through getCloseEvent and asks the user
 * to confirm. Only after confirmation does it call deprecateAccount, which logs the user out on
 * success.
 */
package com.prisavia.shimeji.module.mine;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.repositories.AppConfigRepository;
import com.prisavia.shimeji.data.repositories.TaskRepository;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.module.browser.BrowserActivity;
import com.prisavia.shimeji.module.complain.ComplainActivity;
import com.prisavia.shimeji.module.login.LoginActivity;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.modelnumber.ModelRecordNumberActivity;
import com.prisavia.shimeji.module.sign.SignActivity;
import com.prisavia.shimeji.module.suggestion.SuggestionActivity;
import com.prisavia.shimeji.module.task.TaskFragment;
import com.prisavia.shimeji.module.upload.UploadExplainActivity;
import com.prisavia.shimeji.utils.AppStoreUtil;
import com.prisavia.shimeji.utils.NullSafeUnbox;
import com.prisavia.shimeji.utils.QqHelper;
import com.prisavia.shimeji.utils.ResponseUtil;
import com.prisavia.shimeji.utils.ToastHelper;

import java.util.concurrent.TimeUnit;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.HttpCallback;

import app.util.AppContext;
import app.util.ActivityTracker;

import config.AppUrls;

import io.reactivex.rxjava3.disposables.Disposable;

import app.hub.NetErrorToaster;

@HiltViewModel
public class MineViewModel extends BaseViewModel {

    public final AccountRepository userRepository;
    public final TaskRepository taskRepository;
    public final AppConfigRepository configRepository;
    /**
     * Exposed read-only through getCloseEvent; fireEvent is the only code here that emits on it.
     */
    public final SingleLiveEvent<?> event = new SingleLiveEvent<>();
    public final LiveData<String> accountText;
    public final LiveData<String> rewardText;

    @Inject
    public MineViewModel(AccountRepository userRepository,
                         TaskRepository taskRepository,
                         AppConfigRepository configRepository) {
        this.userRepository = userRepository;
        this.taskRepository = taskRepository;
        this.configRepository = configRepository;
        // Recomputed whenever the phone number LiveData changes. A null or empty number gives the
        // not-logged-in text. Otherwise only the last four characters are formatted in:
        // "0123456789" (length 10) becomes "6789", while a number of four or fewer characters,
        // such as "123", is used whole.
        accountText = Transformations.map(userRepository.getPhoneNumber(), number -> {
            if (number == null || number.isEmpty()) {
                return AppContext.getContext().getString(R.string.mine_no_login_txt);
            } else {
                int len = number.length();
                number = len > 4 ? number.substring(len - 4) : number;
                return AppContext.getContext().getString(R.string.mine_logged, number);
            }
        });
        // A null reward count maps to an empty string rather than the format string, so the view
        // shows no text while the count is null.
        rewardText = Transformations.map(taskRepository.getNewUserReward(), count -> {
            if (count == null) {
                return "";
            } else {
                return AppContext.getContext().getString(R.string.mine_first_login_reward, count);
            }
        });
    }

    /**
     * Reports progress for the given task id and ignores the response body. The delay holds the
     * result back one second before the callback runs, and errors are shown through
     * NetErrorToaster. The call returns at once, so callers never wait for it.
     */
    public final void requestTask(int id) {
        taskRepository.submitTaskProgress(id)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(@NotNull Object o) {
                        // nothing
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        NetErrorToaster.showError(throwable, 0);
                    }
                });
    }

    public final boolean checkLogin() {
        // A null login state counts as logged out, since NullSafeUnbox maps it to false. On
        // failure this shows the toast and starts LoginActivity before returning false, so callers
        // only need to return.
        boolean loggedIn = NullSafeUnbox.toBooleanOrFalse(userRepository.getLoginState().getValue());
        if (!loggedIn) {
            ToastHelper.showRes(R.string.account_no_login, ToastHelper.SHORT);
            LoginActivity.start(ActivityTracker.getCurrentActivity());
            return false;
        } else {
            return true;
        }
    }

    public void openAgreement() {
        BrowserActivity.start(ActivityTracker.getCurrentActivity(),
                AppUrls.getUserAgreementUrl());
    }

    public void openPrivacy() {
        BrowserActivity.start(ActivityTracker.getCurrentActivity(),
                AppUrls.getPrivacyPolicyUrl());
    }

    public void openKidPrivacy() {
        BrowserActivity.start(ActivityTracker.getCurrentActivity(),
                AppUrls.getKidPrivacyPolicyUrl());
    }

    public void openAbout() {
        BrowserActivity.start(ActivityTracker.getCurrentActivity(),
                AppUrls.getAboutUrl());
    }

    public void openSuggestion() {
        if (!checkLogin()) return;

        SuggestionActivity.start(ActivityTracker.getCurrentActivity());
    }

    public void openLogin() {
        LoginActivity.start(ActivityTracker.getCurrentActivity());
    }

    public void openSignIn() {
        // Uses the same null-as-false check as checkLogin but shows no toast; a logged-out user
        // goes straight to the login screen.
        boolean isLogin = NullSafeUnbox.toBooleanOrFalse(userRepository.getLoginState().getValue());
        if (isLogin) {
            SignActivity.start(ActivityTracker.getCurrentActivity());
        } else {
            openLogin();
        }
    }

    public void openUploadExplain() {
        UploadExplainActivity.start(ActivityTracker.getCurrentActivity());
    }

    public void openTasks() {
        MainActivity.startWithFragment(ActivityTracker.getCurrentActivity(), TaskFragment.class);
    }

    public void shareApp() {
        if (!checkLogin()) return;

        // The progress request is asynchronous and the store switch does not wait for it; the
        // app's own package name picks the store page.
        requestTask(1005);
        AppStoreUtil.switchToStore(AppContext.getContext().getPackageName());
    }

    public void openComplain() {
        if (!checkLogin()) return;

        ComplainActivity.start(ActivityTracker.getCurrentActivity());
    }

    public void joinQqGroup() {
        if (!checkLogin()) return;

        String groupKey = configRepository.getGroupKey();
        // Task progress is reported only when openJoinGroup returns true; otherwise only a toast is
        // shown.
        if (!QqHelper.openJoinGroup(ActivityTracker.getCurrentActivity(), groupKey)) {
            ToastHelper.showRes(R.string.qq_no_install, ToastHelper.SHORT);
        } else {
            requestTask(1004);
        }
    }

    public void doNothing() {
    }

    public void logout() {
        // Only the repository is told; this class keeps no login state of its own, and the
        // LiveData it exposes all derive from the repository.
        userRepository.logout();
    }

    public void openModelRecord() {
        ModelRecordNumberActivity.start(ActivityTracker.getCurrentActivity());
    }

    /**
     * The fragment reacts to this emission by showing the deprecation dialog, so nothing is
     * deprecated until the user confirms.
     */
    public void fireEvent() {
        event.call();
    }

    /**
     * Reached only after the user confirms the dialog. On success the user sees a toast and is
     * logged out through the repository.
     */
    public void deprecateAccount() {
        userRepository.deprecateAccount()
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(@NotNull Object o) {
                        ToastHelper.showRes(R.string.account_deprecate_success, ToastHelper.SHORT);
                        userRepository.logout();
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        // API errors carry a code. Code 1006 shows the same not-logged-in message
                        // as checkLogin, and any other code shows the server's error message.
                        // Throwables that are not ApiException go to NetErrorToaster.
                        if (throwable instanceof ResponseUtil.ApiException) {
                            ResponseUtil.ApiException e = (ResponseUtil.ApiException) throwable;
                            if (e.getCode() == 1006) {
                                ToastHelper.showRes(R.string.account_no_login, ToastHelper.SHORT);
                            } else {
                                ToastHelper.showText(e.getErrorMessage(), ToastHelper.SHORT);
                            }
                        } else {
                            NetErrorToaster.showError(throwable, 0);
                        }
                    }
                });
    }

    /**
     * Typed as LiveData so observers can read the event but cannot emit on it.
     */
    public LiveData<?> getCloseEvent() {
        return event;
    }

    /**
     * Delegates to the repository's item count with no mapping applied.
     */
    public LiveData<Integer> getPointsLiveData() {
        return userRepository.getItemCount();
    }

    public LiveData<String> getAccountText() {
        return accountText;
    }

    public LiveData<String> getRewardText() {
        return rewardText;
    }

    public LiveData<Boolean> getLoginState() {
        return userRepository.getLoginState();
    }
}
