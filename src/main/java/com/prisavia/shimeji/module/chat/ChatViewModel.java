/*
 * Drives the chat list by delegating paging and list state to ChatRepository, and sends pet
 * actions to the server through PetTaskRepository. Construction starts the first load, so the list
 * LiveData begins filling before any fragment observes it. onPetAction first checks the overlay
 * permission and passes a lambda that re-enters through retrySelect. Action 2 goes straight to
 * pickPet, while other actions first load and release the pet resource and only then call pickPet.
 * Every pickPet subscription is registered through addDisposable.
 */
package com.prisavia.shimeji.module.chat;

import androidx.lifecycle.LiveData;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.prisavia.shimeji.data.repositories.ChatRepository;
import com.prisavia.shimeji.data.repositories.PetTaskRepository;
import com.prisavia.shimeji.module.chat.detail.ChatDetailActivity;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.module.square.SquareFragment;
import com.prisavia.shimeji.utils.OverlayPermissionUtils;
import com.prisavia.shimeji.utils.ToastHelper;

import app.bean.PetChatMessage;
import app.hub.NetErrorToaster;
import app.pet.resource.PetLoadCallback;
import app.pet.resource.PetResource;
import app.pet.resource.PetResourceManager;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.HttpCallback;

import app.util.ActivityTracker;

@HiltViewModel
public class ChatViewModel extends BaseViewModel {
    public final ChatRepository repository;
    public final PetTaskRepository petTaskRepository;

    @Inject
    public ChatViewModel(ChatRepository repository, PetTaskRepository petTaskRepository) {
        this.repository = repository;
        this.petTaskRepository = petTaskRepository;
        // Requests the first page once per view model instance, independently of any fragment
        // refresh.
        loadPets();
    }



    public LiveData<List<PetChatMessage>> getPetList() {
        return repository.getMessages();
    }

    /**
     * 对宠物执行操作：操作 2 直接通知服务端，其他操作先加载宠物资源再通知服务端
     */
    public void onPetAction(PetChatMessage chatPet, int action) {
        // If the check returns false, the call stops here. The lambda, when invoked, runs the same
        // message and action through retrySelect, which repeats the check.
        if (!OverlayPermissionUtils.checkOverlayPermission(ActivityTracker.getCurrentActivity(), () -> retrySelect(chatPet, action))) {
            return; // 没有权限时直接返回
        }
        // The recall button (2) skips resource loading. The call button (1), or any other code,
        // takes the resource path below.
        if (action == 2) {
            requestPetDetail(chatPet.getPetInfo(), action);
        } else {
            PetResourceManager.getInstance().loadPetResource2(PetInfo.fromDetailBean(chatPet.getPetInfo()), new PetLoadCallback() {

                @Override
                public void onSuccess(PetResource resource) {
                    // The loaded resource is not kept. A successful load is only a gate before the
                    // server request.
                    resource.release();
                    requestPetDetail(chatPet.getPetInfo(), action);
                }

                @Override
                public void onError(Exception e) {
                    // A failed load shows a toast and sends no request to the server.
                    ToastHelper.showRes(R.string.pet_resource_load_error, ToastHelper.SHORT);
                }

                @Override
                public void onProgress(float progress) {
                }

            });
        }
    }

    public void loadPets() {
        repository.refresh();
    }

    public LiveData<Boolean> getAllLoaded() {
        return repository.getAllLoadedEvent();
    }

    public LiveData<Void> getFinishEvent() {
        return repository.getCompleteEvent();
    }

    /**
     * 将宠物操作提交到服务端
     *
     * @param petDetailBean 宠物详情
     */
    public void requestPetDetail(PetDetailBean petDetailBean, int action) {
        petTaskRepository.pickPet(petDetailBean, action)
                .subscribe(new HttpCallback<Integer>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // Registering the subscription lets the base view model dispose it
                        // together with its other subscriptions.
                        ChatViewModel.this.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NotNull Integer taskId) {

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // The value 0 is passed unchanged to the error toaster.
                        NetErrorToaster.showError(e, 0);
                    }
                });
    }

    /**
     * 跳转到对话页面
     *
     * @param PetChatMessage 点击的宠物
     */
    public void openDetail(PetChatMessage PetChatMessage) {
        // Opens the detail screen from whichever activity ActivityTracker reports as current,
        // passing only the pet info.
        ChatDetailActivity.startFromDetail(ActivityTracker.getCurrentActivity(), PetChatMessage.getPetInfo());
    }

    /**
     * 跳转到形象广场
     */
    public void openSquare() {
        MainActivity.startWithFragment(ActivityTracker.getCurrentActivity(), SquareFragment.class);
    }

    public ChatRepository getRepository() {
        return repository;
    }

    public void loadNextPage() {
        repository.loadNextPage();
    }

    public boolean needsScrollToTop() {
        // Page 1 means the last load was a refresh or the initial load; ChatFragment scrolls to
        // the top only then.
        return repository.getPage() == 1;
    }

    /**
     * 权限检查入口: 权限足时再次调用
     *
     * @param petChatMessage 宠物聊天信息
     * @param closePet       操作类型
     */
    private void retrySelect(PetChatMessage petChatMessage, int closePet) {
        // Re-enters with the same arguments, so the overlay permission is checked again before any
        // action runs.
        onPetAction(petChatMessage, closePet);
    }
}
