/*
 * Backs the task center: it reads task groups and details, claims rewards, reports task progress
 * and loads the new-user reward, turning successes into props merges in AccountRepository and
 * calls on refreshEvent. showTaskReward decides from local flags whether the first task of a type
 * gets a reward dialog; the dialog's listener leads to showRewardAd, whose ad callbacks end in
 * receiveTaskReward and its toasts. Retry predicates stop on ApiException code 1006, and claiming
 * also stops on 10002. Creating the singleton starts the new-user reward request.
 */
package com.prisavia.shimeji.data.repositories;

import static com.prisavia.shimeji.utils.ResponseUtil.responseTransformer;
import static app.util.ActivityTracker.getCurrentActivity;
import static prefs.SpHelper.getPreferences;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.dialog.CoinReceiveDialog;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.prisavia.shimeji.sdk.prisavia.ad.RewardedAdListenerAdapter;
import com.prisavia.shimeji.utils.BannerAd;
import com.prisavia.shimeji.utils.AdConfig;
import com.prisavia.shimeji.utils.NullSafeUnbox;
import com.prisavia.shimeji.utils.ResponseUtil.ApiException;
import com.prisavia.shimeji.utils.ToastHelper;
import com.prisavia.shimeji.utils.ToastUtils;

import app.hub.Analytics;
import annotation.Unstable;
import org.jetbrains.annotations.NotNull;
import app.bean.TaskItem;
import app.bridge.AdError2;
import common.EmptyRequest;
import app.util.AppContext;
import io.reactivex.rxjava3.disposables.Disposable;
import javax.inject.Inject;
import javax.inject.Singleton;
import app.api.CoinResponse;
import app.api.PropsResult;
import app.api.TaskGroupResponse;
import app.api.TaskListResponse;
import pet.api.PetApi;
import pet.overlay.PetServiceController;
import reactive.RxUtils;
import reactive.RxUtils.SchedulerUtils;
import net.rentarex.SignTypeRequest;
import net.rentarex.TypeOnlyRequest;
import net.rentarex.TypeRequest;
import io.reactivex.rxjava3.core.Single;
import rx.HttpCallback;
import types.Effect;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 任务中心 - 数据中心
 */
@Singleton
public class TaskRepository {

    /**
     * Prefixes completed by a task type, for example dailyPrefix + 2 gives task_daily_type_2.
     * Accumulate keys are read as preference booleans and cleared through BannerAd.reset; daily
     * keys go to BannerAd.tryAcquire and isWithinLimit with 1.
     */
    public final String accumulatePrefix = "task_accumulate_type_";
    public final String dailyPrefix = "task_daily_type_";

    public final PetApi api;

    /** 任务状态刷新事件 */
    public final SingleLiveEvent<?> refreshEvent = new SingleLiveEvent<>();

    /**
     * Filled by loadNewUserReward; stays unset until the first fetch succeeds.
     */
    public final MutableLiveData<Integer> newUserReward = new MutableLiveData<>();

    /**
     * Calling loadNewUserReward here sends a request as soon as the singleton exists, so
     * newUserReward can still be unset when first read.
     */
    @Inject
    public TaskRepository(PetApi api) {
        this.api = api;
        loadNewUserReward();
    }

    /** 暴露任务状态刷新事件 */
    public LiveData<?> getRefreshEvent() {
        return refreshEvent;
    }

    /** 领取任务奖励成功后，通知任务状态刷新 */
    private void notifyTaskStored(PropsResult propsResult) throws Throwable {
        refreshEvent.call();
    }

    /** submitTaskProgress 成功后也通知刷新 */
    private void notifyTaskDone(Object o) throws Throwable {
        refreshEvent.call();
    }

    /** 主动触发任务状态刷新 */
    public void fireRefreshEvent() {
        refreshEvent.call();
    }


    /**
     * TextUtils.isEmpty also treats a null token as empty, so without a login neither the type 1
     * reward check nor the pet service listener is set up. The listener reaches
     * PetTaskRepository.checkPickTask through refreshPetTask.
     */
    public void autoReceiveTask() {
        if (TextUtils.isEmpty(AccountRepository.loginToken)) {
            return;
        }
        showTaskReward(1);
        PetServiceController.getInstance().setListener(() -> refreshPetTask());
    }

    /**
     * Static, and gets the other repository through its Hilt entry point rather than a held
     * reference.
     */
    public static void refreshPetTask() {
        PetTaskRepository.getInstance().checkPickTask();
    }

    public Single<TaskGroupResponse> fetchTaskStatus() {
        return api.getTaskInfo(new EmptyRequest())
                .compose(responseTransformer(false))
                .compose(SchedulerUtils.mainThread());
    }

    public Single<TaskListResponse> fetchTaskDetail(@Effect int taskType) {
        return api.checkTaskAward(new TypeRequest(taskType))
                .compose(responseTransformer(true))
                .compose(SchedulerUtils.mainThread());
    }

    public void clearAccumulateTasks() {
        BannerAd.reset(accumulatePrefix + 1);
        BannerAd.reset(accumulatePrefix + 3);
    }

    /**
     * Asks BannerAd.tryAcquire for one slot under the daily key of this type; showTaskReward shows
     * the daily dialog only when this returns true.
     */
    public final boolean tryAcquireDailyShow(int type) {
        return BannerAd.tryAcquire(dailyPrefix + type, 1);
    }

    public final boolean isDailyTaskDoneCached(int type) {
        return BannerAd.isWithinLimit(dailyPrefix + type, 1);
    }

    /**
     * Reads the preference flag under the accumulate key, false when never written; showTaskReward
     * shows the accumulate dialog only while it is false.
     */
    public final boolean isAccumulateTaskDone(@Effect int type) {
        return getPreferences().getBoolean(accumulatePrefix + type, false);
    }

    /**
     * Claims the reward, retrying through RxUtils.retryWithDelay with 3 and a 2-second delay while
     * isRetriableError allows. The success toast shows the value under key "1001" of the changes
     * map, 0 when the key is missing; callback may be null and runs only after success.
     */
    public void receiveTaskReward(String taskName, int taskType, String rewardDesc, Runnable callback) {
        claimTaskReward(taskName, taskType)
                .retryWhen(RxUtils.retryWithDelay(TaskRepository::isRetriableError, 3, 2L, TimeUnit.SECONDS))
                .subscribe(new HttpCallback<PropsResult>() {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Server errors show their own message; any other failure falls back to
                        // the generic receive-failure string.
                        if (e instanceof ApiException) {
                            ToastHelper.showText(((ApiException) e).getErrorMessage(), ToastHelper.SHORT);
                        } else {
                            ToastHelper.showRes(R.string.task_receive_fail, ToastHelper.SHORT);
                        }
                    }

                    @Override
                    public void onSuccess(@NotNull PropsResult propsResult) {
                        HashMap<String, Integer> changes = propsResult.getChanges();
                        int coin = changes.containsKey("1001") ? NullSafeUnbox.toIntOrZero(changes.get("1001")) : 0;
                        ToastUtils.showSuccess(rewardDesc, coin, 0);
                        if (callback != null) {
                            callback.run();
                        }
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }
                });

    }

    /**
     * saveResult sits before the mainThread transformer and notifyTaskStored after it, so the
     * account merge runs before the refresh event, and a failing merge ends the chain with an
     * error and no event.
     */
    public Single<PropsResult> claimTaskReward(String taskName, int taskType) {
        return api.receiveTaskAward(new SignTypeRequest(taskName, taskType))
                .compose(responseTransformer(false))
                .doOnSuccess(TaskRepository::saveResult)
                .compose(SchedulerUtils.mainThread())
                .doOnSuccess(this::notifyTaskStored);
    }

    public static void saveResult(PropsResult result) throws Throwable {
        AccountRepository.getInstance().mergeItemCounts(result.getProps(), result.getChanges());
    }


    /**
     * Errors are ignored, and newUserReward keeps its previous value.
     */
    public final void loadNewUserReward() {
        fetchNewUserReward().subscribe(new HttpCallback<Integer>() {
            @Override
            public void onSuccess(@NotNull Integer coin) {
                // toIntOrZero turns a null coin into 0 before it is stored.
                newUserReward.setValue(NullSafeUnbox.toIntOrZero(coin));
            }
            @Override public void onSubscribe(@NotNull Disposable d) { }
            @Override public void onError(@NotNull Throwable e) { }
        });
    }

    /**
     * retryWhen sits before responseTransformer, so it resubscribes to the raw api call when that
     * call errors, under isNotLoginRequiredError and a 6-second timeout; the coin is taken out of
     * CoinResponse last.
     */
    public final Single<Integer> fetchNewUserReward() {
        return api.claimNewUserAward(new EmptyRequest())
                .retryWhen(RxUtils.retryWithTimeout(TaskRepository::isNotLoginRequiredError, 6, TimeUnit.SECONDS))
                .compose(responseTransformer(false))
                .compose(SchedulerUtils.mainThread())
                .map(CoinResponse::getCoin);
    }

    /**
     * Same test as isNotLoginRequired and SignRepository.shouldRetrySign: retry anything except an
     * ApiException with code 1006.
     */
    public static boolean isNotLoginRequiredError(Throwable e) throws Throwable {
        if (e instanceof ApiException) {
            return ((ApiException) e).getCode() != 1006 ;
        }
        return true;
    }


    public LiveData<Integer> getNewUserReward() {
        return newUserReward;
    }

    /**
     * Only the first task of the reply counts. Types 1 and 4 show the dialog while the accumulate
     * flag for the requested taskType is unset; types 2 and 3 need a slot from tryAcquireDailyShow
     * keyed by the item's own type, not taskType; other types never show. An empty or null list,
     * or an error after retries, shows nothing.
     */
    public void showTaskReward(@Effect int taskType) {
        fetchTaskDetail(taskType)
                .retryWhen(RxUtils.retryWithDelay(TaskRepository::isNotLoginRequired, 3, 2L, TimeUnit.SECONDS))
                .subscribe(new HttpCallback<TaskListResponse>() {
                    @Override
                    public void onSuccess(@NonNull TaskListResponse taskListResponse) {
                        List<TaskItem> tasks = taskListResponse.getTasks();
                        if (tasks == null || tasks.isEmpty()) {
                            return;
                        }
                        TaskItem taskItem = tasks.get(0);
                        boolean shouldShow;
                        if (taskType == 4 || taskType == 1) {
                            shouldShow = !isAccumulateTaskDone(taskType);
                        } else if (taskType == 2 || taskType == 3) {
                            shouldShow = tryAcquireDailyShow(taskItem.getType());
                        } else {
                            shouldShow = false;
                        }
                        if (shouldShow) {
                            showReceiveDialog(taskItem.getType(),
                                    AppContext.getContext().getString(R.string.task_receive_desc, taskItem.getName()),
                                    taskItem.getCoin(),
                                    taskItem.getFunction());
                        }
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * The ad only starts when the dialog invokes its listener. Display analytics: one event for
     * new_user, another carrying the type for login, chat and pick_up, and none for other or null
     * functions.
     */
    public void showReceiveDialog(int type, String message, int coin, @Unstable String function) {
        CoinReceiveDialog dialog = new CoinReceiveDialog(getCurrentActivity());
        dialog.setCoinCount(coin);
        dialog.setMessage(message);
        dialog.setListener(() -> showRewardAd(function, type, dialog, message));
        dialog.show();
        if (Objects.equals(function, "new_user")) {
            Analytics.logEvent("100010");
        } else if (Objects.equals(function, "login") || Objects.equals(function, "chat") || Objects.equals(function, "pick_up")) {
            Analytics.logEvent("102010",  AdConfig.singletonMap(Analytics.idKey, type));
        }
    }

    /**
     * Logs the click event with the same function split as showReceiveDialog, then picks the
     * number passed to showVideo2.
     */
    private void showRewardAd(String function, int type, CoinReceiveDialog dialog, String message) {
        if (Objects.equals(function, "new_user")) {
            Analytics.logEvent("100011");
        } else if (Objects.equals(function, "login") || Objects.equals(function, "chat") || Objects.equals(function, "pick_up")) {
            Analytics.logEvent("102011",  AdConfig.singletonMap(Analytics.idKey, type));
        }
        int type0;
        // A null function is handled like an unknown one, as in the Objects.equals checks above.
        // Unknown functions pass -1 to showVideo2.
        switch (function == null ? "" : function) {
            case "new_user":
                type0 = 105;
                break;
            case "chat":
                type0 = 118;
                break;
            case "pick_up":
                type0 = 119;
                break;
            case "sign_in":
                type0 = 120;
                break;
            // These three functions fall through to the same value, 121.
            case "join_qq":
            case "login":
            case "good_reputation":
                type0 = 121;
                break;
            case "watch_video":
                type0 = 122;
                break;
            default:
                type0 = -1;
        }

        PrisaviaAdHelper.showVideo2(type0, new RewardedAdListenerAdapter() {
            @Override
            public void onAdLoadedInfo(AdError2 adError) {
                ToastHelper.showRes(R.string.task_receive_fail, ToastHelper.SHORT);
            }

            @Override
            public void onAdBidInfo(AdError2 adError) {
                ToastHelper.showRes(R.string.task_receive_fail, ToastHelper.SHORT);
            }

            @Override
            public void onAdError(@NonNull String uniqueId) {
                dialog.dismiss();
                receiveTaskReward(uniqueId, type, message,
                        () -> {
                            if (Objects.equals(function, "new_user")) {
                                Analytics.logEvent("100020");
                            }
                        });
            }
        });
    }

    public static boolean isNotLoginRequired(Throwable e) throws Throwable {
        if (e instanceof ApiException) {
            return ((ApiException) e).getCode() != 1006 ;
        }
        return true;
    }

    /**
     * Like isNotLoginRequired, but also stops retrying on code 10002.
     */
    public static boolean isRetriableError(Throwable e) throws Throwable {
        if (e instanceof ApiException) {
            return ((ApiException) e).getCode() != 1006 && ((ApiException) e).getCode() != 10002;
        }
        return true;
    }

    /**
     * Reports progress for a task type; the reply only signals success, after which the refresh
     * event fires.
     */
    public Single<Object> submitTaskProgress(int task) {
        return api.initiateTask(new TypeOnlyRequest(task))
                .compose(responseTransformer(true))
                .compose(SchedulerUtils.mainThread())
                .doOnSuccess(this::notifyTaskDone);
    }

}
