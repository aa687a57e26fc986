/*
 * Loads the task list for the task screen and carries out task actions. loadTasks() merges the
 * server's accumulated and daily task groups into one list, with a title row before the daily
 * part. It publishes the list through tasks and then fires refreshFinishEvent. The constructor
 * calls it once, so data starts loading as soon as the view model exists. onItemClick checks the
 * login state and then acts on the item's function string: join a QQ group, rate the app, open
 * sign-in, play a reward video or open chat. Reward dialogs and video rewards go through
 * TaskRepository.
 */
package com.prisavia.shimeji.module.task;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.data.repositories.AppConfigRepository;
import com.prisavia.shimeji.data.repositories.TaskRepository;
import com.prisavia.shimeji.module.chat.ChatFragment;
import com.prisavia.shimeji.module.login.LoginActivity;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.sign.SignActivity;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.prisavia.shimeji.sdk.prisavia.ad.RewardedAdListenerAdapter;
import com.prisavia.shimeji.utils.AppStoreUtil;
import com.prisavia.shimeji.utils.NullSafeUnbox;
import com.prisavia.shimeji.utils.QqHelper;
import com.prisavia.shimeji.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.api.TaskGroupResponse;
import app.bean.TaskDetail;
import app.bean.TaskItem;
import app.bridge.AdError2;
import app.hub.NetErrorToaster;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import rx.HttpCallback;

import app.util.ActivityTracker;
import app.util.AppContext;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class TaskViewModel extends BaseViewModel {
    public final TaskRepository taskRepository;
    public final AppConfigRepository configRepository;
    public final MutableLiveData<List<TaskItem>> tasks = new MutableLiveData<>();
    /**
     * Fires once per load attempt, on success or failure, so the fragment can stop its refresh
     * spinner.
     */
    public final SingleLiveEvent<?> refreshFinishEvent = new SingleLiveEvent<>();

    @Inject
    public TaskViewModel(TaskRepository taskRepository, AppConfigRepository configRepository) {
        this.taskRepository = taskRepository;
        this.configRepository = configRepository;
        loadTasks();
    }

    public final void navigateToSign() {
        // A view model holds no activity reference, so the current top activity from
        // ActivityTracker is used as the context to start from.
        SignActivity.start(ActivityTracker.getTopActivity());
    }

    public LiveData<?> getRefreshFinishEvent() {
        return refreshFinishEvent;
    }

    public final void joinQq(int taskId) {
        Activity activity = ActivityTracker.getTopActivity();
        String groupKey = configRepository.getGroupKey();
        // The reward is claimed only if QQ could be opened on the config's group key.
        if (QqHelper.openJoinGroup(activity, groupKey)) {
            claimReward(taskId);
        } else {
            ToastHelper.showRes(R.string.qq_no_install, Toast.LENGTH_SHORT);
        }
    }

    public void loadTasks() {
        taskRepository.fetchTaskStatus()
                .subscribe(new HttpCallback<TaskGroupResponse>() {
                    @Override
                    public void onError(@NotNull Throwable t) {
                        // Fires before the error toast so the spinner stops even when loading
                        // fails. tasks keeps its previous value.
                        refreshFinishEvent.call();
                        NetErrorToaster.showError(t, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(@NotNull TaskGroupResponse o) {
                        List<TaskItem> accumulateTasks = o.getAccumulateTasks();
                        List<TaskItem> allTasks = new ArrayList<>();

                        // A group that is null or empty is skipped rather than causing a failure.
                        if (accumulateTasks != null && !accumulateTasks.isEmpty()) {
                            allTasks.addAll(accumulateTasks);
                        }

                        List<TaskItem> dailyTasks = o.getDailyTasks();
                        if (dailyTasks != null && !dailyTasks.isEmpty()) {
                            // The header is a TaskDetail, so the adapter shows it as a title row,
                            // and it gets a new random UUID on every load. Example: 2 accumulated
                            // and 3 daily tasks give [A1, A2, title, D1, D2, D3]. With no daily
                            // tasks there is no header at all.
                            TaskItem title = new TaskDetail(UUID.randomUUID().toString(), AppContext.getContext().getString(R.string.task_daily_title), AppContext.getContext().getString(R.string.task_daily_desc));
                            allTasks.add(title);
                            allTasks.addAll(dailyTasks);
                        }
                        // An empty list is still published when both groups are empty, which
                        // clears the screen.
                        tasks.setValue(allTasks);
                        refreshFinishEvent.call();
                    }
                });
    }

    /**
     * type is the task's type value, used as its id, and title is the formatted reward description
     * built in onItemClick.
     */
    public final void showRewardAd(int type, String title) {
        PrisaviaAdHelper.showVideo2(122, new RewardedAdListenerAdapter() {
            @Override
            public void onAdError(@NonNull String code) {
                taskRepository.receiveTaskReward(code, type, title, null);
            }

            @Override
            public void onAdLoadedInfo(AdError2 adInfo) {
                ToastHelper.showRes(R.string.ad_load_fail, Toast.LENGTH_SHORT);
            }

            @Override
            public void onAdBidInfo(AdError2 adInfo) {
                ToastHelper.showRes(R.string.ad_load_fail, Toast.LENGTH_SHORT);
            }
        });
    }

    public void onItemClick(TaskItem taskItem) {
        if (taskItem == null) return;

        // Unless the login state unboxes to true, the user is sent to the login screen and the
        // task action is skipped.
        if (!NullSafeUnbox.toBooleanOrFalse(AccountRepository.getInstance().getLoginState().getValue())) {
            ToastHelper.showRes(R.string.account_no_login,Toast.LENGTH_SHORT);
            LoginActivity.start(ActivityTracker.getTopActivity());
            return;
        }

        // The type is used as the task id. Unknown or missing function values do nothing.
        String function = taskItem.getFunction();
        // Mapping null to an empty string matters because switching on a null String throws
        // NullPointerException. The empty string matches no case.
        switch (function == null ? "" : function) {
            case "join_qq":
                joinQq(taskItem.getType());
                break;
            case "good_reputation":
                rateApp(taskItem.getType());
                break;
            case "sign_in":
                navigateToSign();
                break;
            case "watch_video":
                // Builds the same description from the task name with task_receive_desc as
                // receiveReward does.
                showRewardAd(taskItem.getType(), AppContext.getContext().getString(R.string.task_receive_desc, taskItem.getName()));
                break;
            case "chat":
                openChat();
                break;
        }
    }

    public void receiveReward(TaskItem taskItem) {
        // Null items are ignored. Otherwise the type, the formatted description, the coin amount
        // and the function go to the repository's receive dialog.
        if (taskItem == null) return;
        taskRepository.showReceiveDialog(taskItem.getType(), AppContext.getContext().getString(R.string.task_receive_desc, taskItem.getName()), taskItem.getCoin(), taskItem.getFunction());
    }

    public final void openChat() {
        MainActivity.startWithFragment(ActivityTracker.getTopActivity(), ChatFragment.class);
    }

    public final void claimReward(int taskId) {
        // delay(1, SECONDS) holds back a successful result for one second before the callback
        // receives it.
        taskRepository.submitTaskProgress(taskId)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onError(@NotNull Throwable t) {
                        NetErrorToaster.showError(t, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(@NotNull Object _garbage) {

                    }
                });
    }

    public final void rateApp(int taskId) {
        // The progress request is started first and the store page for this app's package is
        // opened right after. The store opening does not wait for the request to finish.
        claimReward(taskId);
        AppStoreUtil.switchToStore(AppContext.getContext().getPackageName());
    }

    public LiveData<List<TaskItem>> getTasks() {
        return tasks;
    }

    /**
     * Exposed so the fragment can observe the repository's refresh event.
     */
    public TaskRepository getTaskRepository() {
        return taskRepository;
    }
}
