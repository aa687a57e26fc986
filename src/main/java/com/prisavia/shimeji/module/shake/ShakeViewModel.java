/*
 * Backs the shake screen: it loads the item's bought flag and price into LiveData, offers four pet
 * shake types to pick from, and sends start or stop requests to PetShakeManager for the selected
 * type. The constructor starts the item list request and then builds the bean list and selects its
 * first entry, so a bean is selected before any start or stop call. Unlocking goes through
 * buyShakeUnlock behind the unlocking flag and turns API error codes into toasts or a one-shot
 * event. Each request's Disposable is handed to addDisposable from BaseViewModel.
 */
package com.prisavia.shimeji.module.shake;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.BuyResponse;
import app.api.ChangeSetResponse;
import app.hub.NetErrorToaster;
import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.widget.ShakeView;
import com.prisavia.shimeji.data.bean.ShakeBean;
import com.prisavia.shimeji.data.repositories.ItemRepository;
import com.prisavia.shimeji.module.browser.BrowserActivity;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.prisavia.shimeji.utils.OverlayPermissionUtils;
import com.prisavia.shimeji.utils.ResponseUtil;
import com.prisavia.shimeji.utils.ToastHelper;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pet.overlay.PetShakeManager;

import rx.HttpCallback;

import app.util.ActivityTracker;

import config.AppUrls;

@HiltViewModel
public class ShakeViewModel extends BaseViewModel {

    private final ItemRepository repository;

    /**
     * Fixed list of four shake choices filled by initBeans; getBeans hands out this same list.
     */
    private final List<ShakeBean> beans = new ArrayList<>();
    /**
     * The bean whose shaking flag is on; selectBean keeps this flag on for at most one bean at a
     * time.
     */
    private ShakeBean selectedBean;

    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> subtitleLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> enabledLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> unlockedLiveData = new MutableLiveData<>();

    /**
     * Event with no payload that unlock raises for the insufficient-coins API code;
     * getInsufficientCoinsEvent exposes it only as read-only LiveData.
     */
    private final SingleLiveEvent<?> insufficientCoinsEvent = new SingleLiveEvent<>();

    /**
     * True from the moment unlock's request is subscribed until it succeeds or fails; a second
     * unlock call in that window returns without sending another request.
     */
    private boolean unlocking;

    @Inject
    public ShakeViewModel(ItemRepository repository) {
        this.repository = repository;
        // The request starts before the beans exist, but its callback only writes LiveData, so it
        // does not depend on initBeans having run.
        loadShakeInfo();
        initBeans();
    }

    private void loadShakeInfo() {
        // Runs once per view model. On failure only the network toast shows, and unlocked, enabled
        // and count keep no value.
        repository.fetchItemList().subscribe(new HttpCallback<BuyResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(@NonNull BuyResponse response) {
                // Unlocked becomes true on any successful response, whatever the buy flag says.
                // Example: buy false and price 50 give unlocked true, enabled false and count 50.
                unlockedLiveData.setValue(true);
                enabledLiveData.setValue(response.getBuy());
                countLiveData.setValue(response.getPrice());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                NetErrorToaster.showError(e, 0);
            }
        });
    }

    public LiveData<Boolean> getEnabled() {
        return enabledLiveData;
    }

    /**
     * Turns off the previous bean's flag before turning on the new one, so exactly one bean shakes
     * after each call. Picking the current bean again clears its flag and then sets it, leaving it
     * on. Selecting does not start or stop the overlay by itself.
     */
    public void selectBean(@NonNull ShakeBean bean) {
        if (selectedBean != null) {
            selectedBean.setShaking(false);
        }

        selectedBean = bean;
        bean.setShaking(true);
    }

    public void unlock() {
        if (unlocking) {
            return;
        }
        // The unlock request is sent only when no other unlock is in flight; both callbacks below
        // lower the flag again.
        repository.buyShakeUnlock().subscribe(new HttpCallback<ChangeSetResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
                unlocking = true;
            }

            @Override
            public void onSuccess(@NonNull ChangeSetResponse response) {
                unlocking = false;
                // Enabled is set to true here without reloading the item list. Then the existing
                // shake overlay views are cleared, a success toast shows and an interstitial ad is
                // requested.
                enabledLiveData.setValue(true);
                PetShakeManager.getInstance().clearViews(false);
                ToastHelper.showRes(R.string.shake_unlock_success, ToastHelper.SHORT);
                PrisaviaAdHelper.showInterstitial2(115, null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                unlocking = false;
                // Code 10003 fires insufficientCoinsEvent, which a SingleLiveEvent delivers once.
                // Every other API code and every non-API error gets the generic network toast.
                if (e instanceof ResponseUtil.ApiException) {
                    int code = ((ResponseUtil.ApiException) e).getCode();
                    // 1006: the account is not logged in
                    if (code == 1006) {
                        ToastHelper.showRes(R.string.account_no_login, ToastHelper.SHORT);
                    } else if (code == 10003) {
                        insufficientCoinsEvent.call();
                    } else {
                        NetErrorToaster.showError(e, 0);
                    }
                } else {
                    NetErrorToaster.showError(e, 0);
                }
            }
        });
    }

    /**
     * checkOverlayPermission receives startShake as a callback, and its boolean result decides
     * whether startShake runs right away. When it returns false this method stops, and the
     * callback stays with that utility.
     */
    public void startShakeIfPermitted() {

        boolean hasPermission = OverlayPermissionUtils.checkOverlayPermission(
                ActivityTracker.getTopActivity(), this::startShake
        );
        if (!hasPermission) {
            return;
        }

        startShake();


    }

    public MutableLiveData<String> getTitle() {
        return titleLiveData;
    }

    /**
     * Clearing first keeps the list at four entries if this runs again. The dog bean at index 0
     * then becomes the default selection.
     */
    private void initBeans() {
        beans.clear();
        beans.add(new ShakeBean(ShakeView.ShakeType.TYPE_DOG));
        beans.add(new ShakeBean(ShakeView.ShakeType.TYPE_CAT));
        beans.add(new ShakeBean(ShakeView.ShakeType.TYPE_CAT01));
        beans.add(new ShakeBean(ShakeView.ShakeType.TYPE_CAT02));
        selectBean(beans.get(0));
    }

    public LiveData<Boolean> getUnlocked() {
        return unlockedLiveData;
    }

    /**
     * Sends the same bean shake type, subtitle and title as startShake, but with the first flag
     * false.
     */
    public void stopShake() {
        // With no selected bean there is no type to send, so the call is ignored, matching
        // startShake.
        if (selectedBean == null) {
            return;
        }
        PetShakeManager.getInstance().addShake(
                false,
                selectedBean.getShakeType(),
                subtitleLiveData.getValue(),
                titleLiveData.getValue()
        );
    }

    /**
     * Re-runs only the permission check and start path; the item list is not fetched again.
     */
    public void refresh() {
        startShakeIfPermitted();
    }

    public MutableLiveData<String> getSubtitle() {
        return subtitleLiveData;
    }

    public LiveData<Integer> getCount() {
        return countLiveData;
    }

    /**
     * Opens the shake URL from AppUrls in BrowserActivity, using the top tracked activity as the
     * context.
     */
    public void openBrowser() {
        BrowserActivity.start(ActivityTracker.getTopActivity(), AppUrls.getShakeUrl());
    }

    /**
     * Returns the internal list itself rather than a copy, so callers work on the same beans whose
     * flags selectBean changes.
     */
    public List<ShakeBean> getBeans() {
        return beans;
    }

    public LiveData<?> getInsufficientCoinsEvent() {
        return insufficientCoinsEvent;
    }

    /**
     * Sends the selected type with the current subtitle and title values and the first flag true.
     * A MutableLiveData created without a value returns null, so both stay null until the view
     * writes them through getTitle and getSubtitle.
     */
    public void startShake() {
        if (selectedBean == null) {
            return;
        }
        PetShakeManager.getInstance().addShake(
                true,
                selectedBean.getShakeType(),
                subtitleLiveData.getValue(),
                titleLiveData.getValue()
        );
    }
}
