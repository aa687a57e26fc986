/*
 * Holds the state of one pet's detail screen and sends buy, equip and unequip requests through
 * PetTaskRepository. initPet stores the id and type once and loads the detail bean. updateStatus
 * turns that bean into a status of -1 (locked), 0 or 1, which the UI passes back into
 * onActionSelected. Each request's disposable is registered with addDisposable, and results are
 * written to live data that the activity and binding observe. usePet also needs overlay permission
 * and a prior setResourceLoaded(true) from the activity.
 */
package com.prisavia.shimeji.module.petdetail;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.PetChangeResponse;
import app.api.PetResult;
import app.util.ActivityTracker;
import app.util.AppContext;
import rx.HttpCallback;
import app.hub.NetErrorToaster;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.prisavia.shimeji.data.repositories.PetTaskRepository;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.prisavia.shimeji.utils.ResponseUtil;
import com.prisavia.shimeji.utils.ToastHelper;
import com.prisavia.shimeji.utils.OverlayPermissionUtils;
import com.prisavia.shimeji.utils.EventBus;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;



@HiltViewModel
public class PetDetailViewModel extends BaseViewModel {

    public final PetTaskRepository                     repository;
    public final MutableLiveData<PetDetailBean>     petDetailLiveData;
    /**
     * Payload-free event, fired only when buyPet fails with API code 10003. The activity answers
     * it by opening the coin dialog.
     */
    public final SingleLiveEvent<?>                 insufficientCoinsEvent;
    /**
     * Holds -1 for locked, 0 for owned but unused and 1 for in use. It is written only by
     * updateStatus and changeState.
     */
    public final MutableLiveData<Integer>           statusLiveData;
    public final MutableLiveData<Boolean>           loadingLiveData;

    /**
     * A non-empty petId also marks the view model as already initialised; initPet checks it.
     */
    public       String                             petId;
    public       int                                petType;
    /**
     * usePet refuses to equip until the activity reports that the pet resource has loaded.
     */
    public       boolean                            resourceLoaded;

    @Inject
    public PetDetailViewModel(PetTaskRepository repository) {
        petDetailLiveData           = new MutableLiveData<>();
        insufficientCoinsEvent      = new SingleLiveEvent<>();
        statusLiveData              = new MutableLiveData<>();
        // Starts as true, so loading stays visible until the activity calls hideLoading after the
        // pet resource loads.
        loadingLiveData             = new MutableLiveData<>(true);
        this.repository             = repository;
    }

    public void initPet(String id, int petType) {
        // Invalid input only shows a toast and leaves petId unset, so a later call with valid
        // values can still load.
        if (id == null || petType == -1) {
            ToastHelper.showRes(R.string.pet_detail_error, Toast.LENGTH_SHORT);
            return;
        }
        // Once a pet id is stored, further calls return early, for example when a recreated
        // activity calls initPet again on the same retained view model, so the detail is not
        // fetched twice. An empty id gets past the first check but leaves petId empty, so a later
        // call still loads.
        if (!TextUtils.isEmpty(petId)) {
            return;
        }
        this.petId      = id;
        this.petType    = petType;
        loadDetail();
    }

    public LiveData<?> getCoinEventLiveData() {
        return insufficientCoinsEvent;
    }

    public LiveData<PetDetailBean> getPetDetailLiveData() {
        return petDetailLiveData;
    }

    public LiveData<Integer> getStatusLiveData() {
        return statusLiveData;
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public void onActionSelected(Integer status) {
        if (status == null) {
            return;
        }
        // The argument is a status value. For example, 0 calls usePet, which sends changeState(1).
        // Any value other than -1, 0 or 1 does nothing.
        switch (status) {
            case -1: {     // 未购买
                buyPet();
                break;
            }
            case 0: {
                usePet();
                break;
            }
            case 1: {      // 使用中
                unusePet();
                break;
            }
        }
    }

    public final void buyPet() {
        repository.buyPet(petId).subscribe(new HttpCallback<PetChangeResponse>() {
            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {
                // Only an ApiException carries a code. Any other throwable, and any other code,
                // falls through to the generic network error toast.
                if (throwable instanceof ResponseUtil.ApiException) {
                    ResponseUtil.ApiException exception = (ResponseUtil.ApiException) throwable;
                    // 账户未登录
                    if (exception.getCode() == 1006) {
                        ToastHelper.showRes(R.string.account_no_login, Toast.LENGTH_SHORT);
                    }
                    // 积分不足
                    else if (exception.getCode() == 10003) {
                        insufficientCoinsEvent.call();
                    }else {
                        NetErrorToaster.showError(throwable, Toast.LENGTH_SHORT);
                    }
                }else {
                    NetErrorToaster.showError(throwable, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull PetChangeResponse response) {
                // 购买宠物成功提示
                ToastHelper.showRes(R.string.pet_buy_success, Toast.LENGTH_SHORT);
                // Success replaces the detail bean with the returned pet and recomputes the status
                // from it, so an unlocked pet now reports its own petStatus. Other listeners are
                // notified under the key refreshSquareAppointPetBean.
                petDetailLiveData.setValue(response.getPet());
                updateStatus(response.getPet());
                EventBus.dispatch("refreshSquareAppointPetBean", response.getPet());
                PrisaviaAdHelper.showInterstitial2(108, null);
            }
        });
    }

    public final void usePet() {
        // While overlay permission is missing, this returns early and passes usePet itself to
        // checkOverlayPermission as the callback. The equip request goes out only when both the
        // permission and the resource are present.
        if (!OverlayPermissionUtils.checkOverlayPermission(ActivityTracker.getTopActivity(), this::usePet)) {
            return;
        }
        if (!resourceLoaded) {
            ToastHelper.showRes(R.string.pet_resource_loading, Toast.LENGTH_SHORT);
            return;
        }
        changeState(1);
    }

    public void setResourceLoaded(boolean resourceLoaded) {
        this.resourceLoaded = resourceLoaded;
    }

    public final void unusePet() {
        changeState(2);
    }

    public final void updateStatus(PetDetailBean petDetailBean) {
        if (petDetailBean == null) {
            return;
        }
        // Locked takes precedence: a locked bean reports -1 even if its petStatus is 0.
        if (petDetailBean.isLocked()) {
            this.statusLiveData.setValue(-1);
        }else {
            this.statusLiveData.setValue(petDetailBean.getPetStatus());
        }
    }

    public final void loadDetail() {
        // Uses the stored petId and petType, so initPet must have set them first.
        this.repository.fetchPetInfo(petId, petType).subscribe(new HttpCallback<PetResult>() {
            @Override
            public void onError(@NonNull Throwable e) {
                // Errors only show a toast. petDetailLiveData stays empty, so changeState does
                // nothing until some detail has loaded.
                NetErrorToaster.showError(e, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(@NonNull PetResult petResult) {
                petDetailLiveData.setValue(petResult.getPet());
                updateStatus(petResult.getPet());
            }
        });
    }

    /**
     *
     * @param status    -1-未解锁，0-未使用，1-使用中
     */
    public String getStatusText(Integer status) {
        if (status == null) {
            // null input and any code outside -1, 0 and 1 both give null rather than a string.
            return null;
        }
        switch (status) {
            case -1: {      // 未解锁
                return AppContext.getContext().getString(R.string.pet_status_unlocked);
            }
            case 0: {       // 未使用
                return AppContext.getContext().getString(R.string.pet_status_unused);
            }
            case 1: {       // 使用中
                return AppContext.getContext().getString(R.string.pet_status_using);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * 宠物操作接口，宠物装备等
     * @param petAction     1, 装备
     *                      2, 取消装备
     */
    public final void changeState(int petAction) {
        PetDetailBean detailBean = this.petDetailLiveData.getValue();
        // Needs a loaded detail bean. If neither loadDetail nor buyPet has succeeded yet, the
        // action is dropped without any message.
        if (detailBean == null) {
            return;
        }
        this.repository.pickPet(detailBean, petAction).subscribe(new HttpCallback<Integer>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Integer integer) {
                // A server result of 1 means in use. Any other result, such as 0 after unequip
                // action 2, sets the status to 0.
                if (integer == 1) {
                    statusLiveData.setValue(1);
                }else {
                    statusLiveData.setValue(0);
                }
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {
                NetErrorToaster.showError(throwable, Toast.LENGTH_SHORT);
            }
        });
    }

    public void hideLoading() {
        // The activity calls this once the pet resource has loaded successfully.
        loadingLiveData.setValue(false);
    }
}
