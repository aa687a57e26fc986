/*
 * Keeps the signed-in account state for the app. The token and phone number are read from KvStore
 * at startup, and the phone number drives the isLoggedIn LiveData while the server's props map
 * drives itemCount. Sign-in runs sendSmsCode, then loginWithPhone, whose success path calls
 * saveLogin to store the credentials and start refreshes in the chat, sign, task and pet-task
 * repositories. logout clears the stored state and notifies the same collaborators. checkSession
 * asks the server for the session and logs out when it reports status 0. The SMS throttle and the
 * failure counter live only in fields of this singleton.
 */
package com.prisavia.shimeji.data.repositories;

import android.text.TextUtils;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.prisavia.shimeji.utils.EventBus;
import com.prisavia.shimeji.utils.NullSafeUnbox;
import com.prisavia.shimeji.utils.ResponseUtil;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import pet.api.PetApi;
import app.util.AppContext;
import common.EmptyRequest;
import pet.overlay.PetServiceController;
import reactive.RxUtils;
import net.rentarex.PhoneCodeRequest;
import net.rentarex.PhoneRequest;
import net.rentarex.TypeContentRequest;
import app.api.AuthResponse;
import app.api.SessionPropsResponse;
import app.api.UserSession;
import storage.KvStore;
import token.TokenStore;

@Singleton
public class AccountRepository {
    public static final String TAG = "AccountRepository";

    public static final String KEY_LOGIN_PHONE = "key_account_repo_login_phone_num";
    public static final String KEY_LOGIN_TOKEN = "key_account_repo_login_token";
    /**
     * Key that extractItemCount looks up in the server props map; its entry becomes the itemCount
     * value.
     */
    public static final String ITEM_KEY = "1001";

    /**
     * Static and read once, when the class is first loaded, so KvStore must be usable before
     * anything touches AccountRepository; saveLogin and logout overwrite it later.
     */
    public static String loginToken = KvStore.get().getString(KEY_LOGIN_TOKEN, null);
    public final MutableLiveData<String> phoneNumData = new MutableLiveData<>();
    /**
     * True only when the phone number is non-empty. Transformations.map follows its source only
     * while it is observed, and the constructor's observeForever keeps it observed so logout can
     * rely on isLoggedIn.getValue().
     */
    public final LiveData<Boolean> isLoggedIn = Transformations.map(phoneNumData,
            (Function1<String, Boolean>) AccountRepository::isNotEmpty);
    public final MutableLiveData<Map<String, Integer>> itemCountsData = new MutableLiveData<>();
    /**
     * Has no permanent observer, so it tracks itemCountsData only while something observes it.
     */
    public final LiveData<Integer> itemCount = Transformations.map(itemCountsData,
            (Function1<Map<String, Integer>, Integer>) AccountRepository::extractItemCount);

    /**
     * Start time in milliseconds of the last SMS request that succeeded. It is 0 until then, so
     * the first sendSmsCode call always passes the 60-second check.
     */
    public long lastSmsRequestTime;
    /**
     * Counts only ApiException code 2002 failures from loginWithPhone; a successful login or SMS
     * request resets it.
     */
    public int loginFailCount;
    public String sessionId;
    /**
     * Blocks overlapping checkSession calls; it is raised when the subscription starts and cleared
     * when it ends, on success or error.
     */
    public boolean isRefreshing = false;

    public final PetApi api;
    public final ChatRepository chatRepository;
    public final SignRepository signRepository;
    public final TaskRepository taskRepository;
    public final PetTaskRepository petTaskRepository;

    @Inject
    public AccountRepository(
            PetApi api,
            ChatRepository chatRepository,
            SignRepository signRepository,
            TaskRepository taskRepository,
            PetTaskRepository petTaskRepository
    ) {
        this.api = api;
        this.chatRepository = chatRepository;
        this.signRepository = signRepository;
        this.taskRepository = taskRepository;
        this.petTaskRepository = petTaskRepository;

        // setValue, like observeForever below, must run on the main thread, so this singleton has
        // to be created there. logout stores an empty string rather than null, and isNotEmpty
        // treats both as logged out.
        phoneNumData.setValue(KvStore.get().getString(KEY_LOGIN_PHONE, null));
        checkSession();

        // With no stored token the counts wait until saveLogin fetches them.
        if (!TextUtils.isEmpty(loginToken)) {
            refreshItemCounts();
        }

        // Without this observer isLoggedIn would keep no value and logout would always return
        // early.
        this.isLoggedIn.observeForever(AccountRepository::logLoginState);
    }

    public static Boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s) && !s.isEmpty();
    }

    public static void logLoginState(Boolean isLogin) {
        new StringBuilder().append("isLogin: ").append(isLogin);
    }

    /**
     * Retry predicate for refreshItemCounts. It is false only for an ApiException with code 1006:
     * code 1006 gives false, while code 500 or a non-API error gives true.
     */
    public static boolean shouldRetry(Throwable t) throws Throwable {
        return !(t instanceof ResponseUtil.ApiException) || ((ResponseUtil.ApiException) t).getCode() != 1006;
    }

    /**
     * The flag is checked before subscribing but raised in onSubscribe, so it only blocks calls
     * made while an earlier check is still in flight.
     */
    public final void checkSession() {
        if (isRefreshing) {
            return;
        }
        fetchSessionInfo().retryWhen(RxUtils.retryPolicy(null, 6, TimeUnit.SECONDS))
                .compose(RxUtils.SchedulerUtils.mainThread())
                .subscribe(new SingleObserver<UserSession>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        isRefreshing = true;
                    }

                    @Override
                    public void onSuccess(@NonNull UserSession v) {
                        isRefreshing = false;
                        // Status 0 clears the local login and any other status leaves it as is;
                        // errors that outlast the retries are dropped.
                        if (v.getLoginStatus() == 0) {
                            logout();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        isRefreshing = false;
                    }
                });
    }

    /**
     * For code that is not injected. It resolves the same singleton from the application's
     * SingletonComponent through AccountRepositoryProvider, so AppContext.getContext() must
     * already return the application context.
     */
    public static AccountRepository getInstance() {
        return EntryPointAccessors.fromApplication(
                        AppContext.getContext(),
                        AccountRepositoryProvider.class)
                .getAccountRepository();
    }

    /**
     * The map step runs after subscribeOn(io) and stores the session's device id in sessionId
     * before passing the session on.
     */
    public final Single<UserSession> fetchSessionInfo() {
        return api.getUserInfo(new EmptyRequest())
                .compose(ResponseUtil.responseTransformer(false))
                .subscribeOn(RxUtils.Schedulers.io())
                .map(this::onTokenReceived);
    }

    private UserSession onTokenReceived(UserSession userSession) throws Throwable {
        sessionId = userSession.getDeviceId();
        return userSession;
    }

    public void logout() {
        // Returns at once unless isLoggedIn currently reads true, so a second logout after the
        // posted null has been delivered does nothing.
        if (!NullSafeUnbox.isTrue(isLoggedIn.getValue())) {
            return;
        }

        // The empty strings written below read back as logged out on the next start.
        loginToken = null;
        TokenStore.setToken(null);

        KvStore.get().putString(KEY_LOGIN_PHONE, "");
        KvStore.get().putString(KEY_LOGIN_TOKEN, "");

        // postValue lets logout run off the main thread. isLoggedIn turns false only once the
        // posted value is delivered.
        phoneNumData.postValue(null);
        chatRepository.clearMessages();
        EventBus.postEvent("refreshSquareList");

        itemCountsData.postValue(null);
        taskRepository.fireRefreshEvent();
        taskRepository.clearAccumulateTasks();

        PetServiceController.getInstance().stopPetService(AppContext.getContext());
    }

    /**
     * Fire-and-forget: new counts arrive through the doOnSuccess in fetchItemCounts, and an error
     * that outlasts the retry policy goes to the empty error handler.
     */
    public void refreshItemCounts() {
        fetchItemCounts()
                .retryWhen(RxUtils.retryPolicy(AccountRepository::shouldRetry, 5, TimeUnit.SECONDS))
                .subscribe(counts -> {
                }, error -> {
                });
    }

    /**
     * Posts the map into itemCountsData before the subscriber sees it, so itemCount updates even
     * when the caller ignores the result.
     */
    public Single<Map<String, Integer>> fetchItemCounts() {
        return api.getProps(new EmptyRequest())
                .compose(ResponseUtil.responseTransformer(true))
                .map(SessionPropsResponse::getProps)
                .doOnSuccess(itemCountsData::postValue)
                .subscribeOn(RxUtils.Schedulers.io());
    }

    public Single<Object> deprecateAccount() {
        return api.deprecateUser(new EmptyRequest())
                .compose(ResponseUtil.responseTransformer(true))
                .compose(RxUtils.SchedulerUtils.mainThread());
    }

    public Single<?> sendSmsCode(String phoneNum) {
        // Taken before the request, so the window counts from when the request began. Example: a
        // last success at 100000 ms and a call at 150000 ms give 50000 < 60000, so the call fails
        // with RequestTooFrequentException and the API is not called.
        long requestTime = System.currentTimeMillis();
        if (requestTime - lastSmsRequestTime < 60_000L) {
            return Single.error(new RequestTooFrequentException());
        }

        return api.requestUserCode(new PhoneRequest(phoneNum))
                .compose(ResponseUtil.responseTransformer(true))
                .compose(RxUtils.SchedulerUtils.mainThread())
                .doOnSuccess(response -> onRequestSucceeded(requestTime, response));
    }

    public Single<AuthResponse> loginWithPhone(String phoneNum, String smsCode) {
        // Once five failures have been counted, every call fails at once until a successful SMS
        // request or login resets the counter.
        if (loginFailCount >= 5) {
            return Single.error(new TooManyAttemptsException());
        }

        return api.loginUser(new PhoneCodeRequest(phoneNum, smsCode))
                .compose(ResponseUtil.responseTransformer(true))
                .compose(RxUtils.SchedulerUtils.mainThread())
                .doOnSuccess(response -> onLoginSuccess(phoneNum, response))
                .doOnError(this::onLoginError);
    }

    public static Integer extractItemCount(Map<String, Integer> props) {
        if (props == null) {
            return 0;
        }
        // A missing or null entry is handed to NullSafeUnbox.toIntOrZero.
        return NullSafeUnbox.toIntOrZero(props.get(ITEM_KEY));
    }

    public Single<Object> submitComplaint(int type, String content) {
        return api.submitComplaint(new TypeContentRequest(type, content))
                .compose(ResponseUtil.responseTransformer(true))
                .compose(RxUtils.SchedulerUtils.mainThread());
    }

    private void onLoginSuccess(String phoneNum, AuthResponse data) throws Throwable {
        loginFailCount = 0;
        saveLogin(phoneNum, data.getAuthToken());
    }

    private void onLoginError(Throwable error) throws Throwable {
        ResponseUtil.ApiException e = null;
        if (error instanceof ResponseUtil.ApiException) {
            e = (ResponseUtil.ApiException) error;
        }

        // Network errors and other codes leave loginFailCount unchanged.
        if (e != null && e.getCode() == 2002) {
            loginFailCount++;
        }
    }

    private void onRequestSucceeded(long requestTime, Object response) throws Throwable {
        // Stored only on success, so a failed request never starts the 60-second window.
        lastSmsRequestTime = requestTime;
        loginFailCount = 0;
    }

    /**
     * Uses setValue, so it must run on the main thread; loginWithPhone reaches it after
     * SchedulerUtils.mainThread(). The token reaches TokenStore before any of the refreshes below
     * starts.
     */
    public final void saveLogin(String phoneNum, String newToken) {
        loginToken = newToken;
        TokenStore.setToken(loginToken);

        phoneNumData.setValue(phoneNum);
        KvStore.get().putString(KEY_LOGIN_PHONE, phoneNum);
        KvStore.get().putString(KEY_LOGIN_TOKEN, newToken);

        chatRepository.refresh();
        signRepository.loadSignList();

        taskRepository.fireRefreshEvent();
        EventBus.postEvent("refreshSquareList");

        refreshItemCounts();
        taskRepository.autoReceiveTask();
        taskRepository.showTaskReward(4);
        petTaskRepository.loadPetDetail();
    }

    public LiveData<Boolean> getLoginState() {
        return isLoggedIn;
    }

    public LiveData<String> getPhoneNumber() {
        return phoneNumData;
    }

    public LiveData<Integer> getItemCount() {
        return itemCount;
    }

    /**
     * A null or empty override does nothing. With no current value the override map itself becomes
     * the value; otherwise each entry with a non-empty key and a non-null value replaces or adds
     * one entry. Example: {1001=3, 7=1} merged with {1001=5, ""=2} gives {1001=5, 7=1}.
     */
    public void mergeItemCounts(Map<String, Integer> manualOverride, Map<String, Integer> serverData) {
        if (manualOverride == null || manualOverride.isEmpty()) {
            return;
        }

        // getValue returns the last delivered value, so it does not see a postValue that is still
        // pending, such as one from fetchItemCounts.
        Map<String, Integer> currentProps = itemCountsData.getValue();
        if (currentProps == null) {
            itemCountsData.postValue(manualOverride);
            return;
        }

        for (Map.Entry<String, Integer> entry : manualOverride.entrySet()) {
            String key = entry.getKey();
            Integer value = entry.getValue();
            if (!TextUtils.isEmpty(key) && value != null) {
                // Writes into the map object LiveData already holds, so anyone holding that map
                // sees the change before the repost arrives.
                currentProps.put(key, value);
            }
        }

        itemCountsData.postValue(currentProps);
    }

    /**
     * Returned through Single.error by sendSmsCode while the 60-second window is still open.
     */
    public static class RequestTooFrequentException extends Exception {

    }

    public static class TooManyAttemptsException extends Exception {

    }

    /**
     * Entry point that getInstance uses to fetch the singleton from SingletonComponent.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface AccountRepositoryProvider {
        AccountRepository getAccountRepository();
    }
}
