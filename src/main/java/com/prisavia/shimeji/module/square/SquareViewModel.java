/*
 * Holds the square page's data and click routing. Construction starts a single load whose result
 * fills the banner and pet-group LiveData that SquareFragment observes. Click handlers open the
 * shake, change-face, sign, login or main screens on whatever activity ActivityTracker reports as
 * current. The subscription is registered with the base class through addDisposable.
 */
package com.prisavia.shimeji.module.square;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.shimeji.data.repositories.ChatApiService;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.module.changeface.ChangeFaceActivity;
import com.prisavia.shimeji.module.login.LoginActivity;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.shake.ShakeActivity;
import com.prisavia.shimeji.module.sign.SignActivity;
import com.prisavia.shimeji.module.task.TaskFragment;
import com.prisavia.shimeji.utils.NullSafeUnbox;

import java.util.List;
import java.util.concurrent.TimeUnit;

import dagger.hilt.android.lifecycle.HiltViewModel;

import org.jetbrains.annotations.NotNull;

import rx.HttpCallback;

import app.api.HomeDataResponse;

import app.bean.JumpTarget;
import app.bean.NamedItem;

import app.hub.NetErrorToaster;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

import app.util.ActivityTracker;

import rx.RequestTransformers;

@HiltViewModel
public class SquareViewModel extends BaseViewModel{

    public final AccountRepository userRepository;

    public final ChatApiService squareRepository;

    public final MutableLiveData<List<NamedItem>> petsLiveData = new MutableLiveData<>();

    // Banner列表LiveData
    public final MutableLiveData<List<JumpTarget>> bannersLiveData = new MutableLiveData<>();

    @Inject
    public SquareViewModel(ChatApiService squareRepository, AccountRepository userRepository) {
        this.squareRepository = squareRepository;
        this.userRepository = userRepository;
        // The load starts in the constructor, so data is requested once per ViewModel instance and
        // not on each view recreation.
        loadSquareData();
    }

    public LiveData<List<NamedItem>> getPets() {
        return petsLiveData;
    }

    public void onPublishClick() {
        // A login state that is null or has no value counts as logged out, which sends the user to
        // the login screen.
        if (NullSafeUnbox.toBooleanOrFalse(userRepository.getLoginState().getValue())) {
            SignActivity.start(ActivityTracker.getCurrentActivity());
        } else {
            LoginActivity.start(ActivityTracker.getCurrentActivity());
        }
    }

    public LiveData<List<JumpTarget>> getBanners() {
        return bannersLiveData;
    }

    public void loadSquareData() {
        // 加载Square数据
        squareRepository.fetchProfile()
                .compose(RequestTransformers.create(null, 6, 2000, TimeUnit.MILLISECONDS))
                .subscribe(new HttpCallback<HomeDataResponse>() {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        // On failure, neither LiveData is updated, so observers keep their
                        // previous values, or none.
                        NetErrorToaster.showError(e, 0);
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NotNull HomeDataResponse data) {
                        // 设置轮播图和生肖数据
                        bannersLiveData.setValue(data.getBanners());
                        petsLiveData.setValue(data.getPetGroups());
                    }
                });
    }

    public void openShake() {
        ShakeActivity.start(ActivityTracker.getCurrentActivity());
    }

    public void onItemClick(JumpTarget jumpTarget) {
        // A null target is ignored. Skip types other than 1, 2 and 3 also fall through every
        // branch and do nothing.
        if (jumpTarget == null) {
            return;
        }
        if (jumpTarget.getSkipType() == 3) {
            ShakeActivity.start(ActivityTracker.getCurrentActivity());
        } else if (jumpTarget.getSkipType() == 1) {
            // Opens MainActivity on TaskFragment instead of starting a standalone screen.
            MainActivity.startWithFragment(ActivityTracker.getCurrentActivity(), TaskFragment.class);
        } else if (jumpTarget.getSkipType() == 2) {
            ChangeFaceActivity.start(ActivityTracker.getCurrentActivity());
        }
    }

    public void openChangeFace() {
        ChangeFaceActivity.start(ActivityTracker.getCurrentActivity());
    }
}
