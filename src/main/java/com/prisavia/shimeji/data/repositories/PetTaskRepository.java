/*
 * Tracks the pet shown on screen: it loads the pet in use, buys pets, reads pet info and records
 * show or hide on the server, mirroring the result into petDetail and starting or stopping the pet
 * service through PetServiceController. It also asks the server about the pick-pet task until a
 * reply reports it finished, keeping that flag in preferences, and after each reply lets
 * TaskRepository show the reward and fire its refresh event. Buys and pick records post
 * ChatRepository's clear event.
 */
package com.prisavia.shimeji.data.repositories;

import static com.prisavia.shimeji.utils.ResponseUtil.responseTransformer;
import static app.util.ActivityTracker.getCurrentActivity;
import static prefs.SpHelper.getPreferences;

import androidx.lifecycle.MutableLiveData;

import dagger.hilt.EntryPoints;

import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.utils.OverlayPermissionUtils;

import org.jetbrains.annotations.NotNull;
import common.EmptyRequest;
import dagger.hilt.components.SingletonComponent;
import app.util.AppContext;
import io.reactivex.rxjava3.disposables.Disposable;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import javax.inject.Inject;
import javax.inject.Singleton;
import app.api.FinishResponse;
import app.api.PetChangeResponse;
import app.api.PetResult;
import pet.api.PetApi;
import pet.overlay.PetServiceController;
import reactive.RxUtils.SchedulerUtils;
import net.rentarex.IdTypeRequest;
import net.rentarex.ItemIdRequest;
import net.rentarex.PetBindRequest;
import io.reactivex.rxjava3.core.Single;
import rx.HttpCallback;

/**
 * 领取宠物
 */
@Singleton
public class PetTaskRepository {

    /**
     * Preference flag set once the pick-pet task reports finished; while it is true, checkPickTask
     * sends no request.
     */
    public final String pickPetTaskKey = "key_pick_pet_task";

    public final PetApi api;
    public final ChatRepository chatRepository;
    public final TaskRepository taskRepository;

    /**
     * Pet currently shown, or null; written with setValue from subscriber callbacks, which
     * LiveData requires to be on the main thread.
     */
    public final MutableLiveData<PetDetailBean> petDetail = new MutableLiveData<>();

    @Inject
    public PetTaskRepository(PetApi api, ChatRepository chatRepository, TaskRepository taskRepository) {
        this.api = api;
        this.chatRepository = chatRepository;
        this.taskRepository = taskRepository;
    }

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface PetTaskComponent {
        PetTaskRepository provideRepository();
    }

    /**
     * Resolves the singleton through the Hilt entry point on the application context, for static
     * callers such as TaskRepository.refreshPetTask.
     */
    public static PetTaskRepository getInstance() {
        return EntryPoints.get(AppContext.getContext(), PetTaskComponent.class).provideRepository();
    }


    /**
     * Errors are ignored and leave petDetail as it was. A null pet is still written, clearing
     * petDetail, but the service starts only for a non-null pet with overlay permission, using the
     * current activity.
     */
    public void loadPetDetail() {
        fetchPetDetail().subscribe(new HttpCallback<PetResult>() {
            @Override
            public void onSuccess(@NotNull PetResult petResult) {
                petDetail.setValue(petResult.getPet());
                if (petResult.getPet() != null && OverlayPermissionUtils.hasOverlayPermission(AppContext.getContext())) {
                    PetServiceController.getInstance().startPetService(
                            getCurrentActivity(),
                            PetInfo.fromDetailBean(petResult.getPet())
                    );
                }
            }

            @Override public void onSubscribe(@NotNull Disposable d) { }
            @Override public void onError(@NotNull Throwable e) { }
        });
    }

    /**
     * The preference check comes first so a finished task costs no request; results and errors are
     * dropped because onPickTaskResponse does the work inside the chain.
     */
    public void checkPickTask() {
        if (getPreferences().getBoolean(pickPetTaskKey, false)) {
            return;
        }
        fetchPickStatus().subscribe(response -> { }, throwable -> { });
    }

    public final Single<FinishResponse> fetchPickStatus() {
        return api.pickPet(new EmptyRequest())
                .compose(responseTransformer(true))
                .compose(SchedulerUtils.mainThread())
                .doOnSuccess(this::onPickTaskResponse);
    }

    /**
     * Runs on every successful reply: the flag is stored only when finish is true, but the type 3
     * reward check and the refresh event happen either way.
     */
    private void onPickTaskResponse(FinishResponse response) throws Throwable {
        if (response.getFinish()) {
            getPreferences().putBoolean(pickPetTaskKey, true);
        }
        taskRepository.showTaskReward(3);
        taskRepository.fireRefreshEvent();
    }


    public Single<PetChangeResponse> buyPet(String petCode) {
        return api.buyPet(new ItemIdRequest(petCode))
                .compose(responseTransformer(false))
                .compose(SchedulerUtils.mainThread())
                .doOnSuccess(this::onPickPetSaved);
    }

    private void onPickPetSaved(PetChangeResponse response) throws Throwable {
        AccountRepository.getInstance().mergeItemCounts(response.getProps(), response.getChanges());
        chatRepository.postClearEvent();
    }

    public Single<PetResult> fetchPetInfo(String code, int type) {
        return api.getPetInfo(new PetBindRequest(code, type))
                .compose(responseTransformer(false))
                .compose(SchedulerUtils.mainThread());
    }

    /**
     * @param type 1:展示  2:不展示
     */
    public Single<Integer> pickPet(PetDetailBean pet, int type) {
        // onPickPetDone has already posted the chat clear event when this map runs; the map emits
        // type itself, so subscribers get back the value they passed.
        return submitPickRecord(pet.getId(), type)
                .map(ignore -> handlePickResult(type, pet, ignore));
    }

    /**
     * Any type other than 1 counts as hide: petDetail is cleared and the service stopped. With
     * type 1 the given pet becomes petDetail and the service starts on the application context.
     */
    private Integer handlePickResult(int type, PetDetailBean pet, Object ignore) throws Throwable {
        if (type == 1) {
            petDetail.setValue(pet);
            PetServiceController.getInstance().startPetService(
                    AppContext.getContext(),
                    PetInfo.fromDetailBean(pet)
            );
        } else {
            petDetail.setValue(null);
            PetServiceController.getInstance().stopPetService(AppContext.getContext());
        }
        return type;
    }

    public final Single<PetResult> fetchPetDetail() {
        return api.getPetInUse(new EmptyRequest())
                .compose(responseTransformer(true))
                .compose(SchedulerUtils.mainThread());
    }

    public final Single<Object> submitPickRecord(String petId, int type) {
        return api.operatePet(new IdTypeRequest(petId, type))
                .compose(responseTransformer(true))
                .compose(SchedulerUtils.mainThread())
                .doOnSuccess(this::onPickPetDone);
    }

    private void onPickPetDone(Object o) throws Throwable {
        chatRepository.postClearEvent();
    }


    /**
     * Hides the current pet on the server with type 2, and handlePickResult then stops the
     * service; with no pet only the service is stopped. On failure petDetail and the service stay
     * unchanged.
     */
    public void reportPickedPet() {
        PetDetailBean pet = petDetail.getValue();
        if (pet != null) {
            pickPet(pet, 2).subscribe(result -> { }, throwable -> { });
        } else {
            PetServiceController.getInstance().stopPetService(AppContext.getContext());
        }
    }

}
