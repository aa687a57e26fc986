/*
 * Loads one pet group's list page by page and exposes it, together with load events, as LiveData
 * for the list fragment. loadPets fetches the current page: page 1 replaces the list, later pages
 * are appended to it, and each success or error fires loadFinishedEvent. The loading flag, the
 * page counter and firstPageNeeded are shared by reloadFirstPage, loadNextPage and
 * loadFirstPageIfNeeded, and are set inside the request callbacks. Two EventBus listeners are
 * registered in the constructor and unregistered in onCleared. One updates a single bean's locked
 * state, and the other reloads the first page.
 */
package com.prisavia.shimeji.module.square.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.hub.NetErrorToaster;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.prisavia.shimeji.data.repositories.ChatApiService;
import com.prisavia.shimeji.module.petdetail.PetDetailActivity;
import com.prisavia.shimeji.utils.EventBus;

import app.api.PetPageResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import androidx.annotation.NonNull;

import rx.HttpCallback;

import app.util.ActivityTracker;

import io.reactivex.rxjava3.disposables.Disposable;

@HiltViewModel
public class SquarePetListViewModel extends BaseViewModel {

    public final ChatApiService repository;

    /**
     * Set in onSubscribe and cleared in onSuccess and onError. While it is true, loadPets and
     * loadNextPage return without doing anything.
     */
    public boolean loading;

    public String groupId;

    public final int pageSize = 40;

    public int page = 1;

    /**
     * Stays true until a page loads successfully, and loadFirstPageIfNeeded checks it on each
     * resume.
     */
    public boolean firstPageNeeded = true;

    public final MutableLiveData<List<PetDetailBean>> petList = new MutableLiveData<>();

    public final SingleLiveEvent<Void> loadFinishedEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Void> initialLoadEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Boolean> hasMoreEvent = new SingleLiveEvent<>();

    public final EventBus.EventListener<PetDetailBean> refreshBeanListener = this::updatePetBean;

    public final EventBus.EventListener<PetDetailBean> refreshListListener = this::onRefreshList;

    @Inject
    public SquarePetListViewModel(ChatApiService repository) {
        this.repository = repository;
        registerListeners();
    }

    private void updatePetBean(PetDetailBean bean) {
        List<PetDetailBean> list = petList.getValue();
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            PetDetailBean item = list.get(i);
            if (Objects.equals(item.getId(), bean.getId())) {
                // Changes the matching bean in place, so petList keeps the same list object and is
                // not set again.
                item.setLocked(bean.isLocked());
                // Only the first bean with a matching id is updated.
                break;
            }
        }
    }

    private void onRefreshList(PetDetailBean bean) {
        reloadFirstPage();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        EventBus.unregister("refreshSquareAppointPetBean", refreshBeanListener);
        EventBus.unregister("refreshSquareList", refreshListListener);
    }

    public void openPetDetail(@NonNull PetDetailBean bean) {
        PetDetailActivity.start(ActivityTracker.getCurrentActivity(), bean.getId(), bean.getPetType());
    }

    public void setGroupId(String petGroupId) {
        groupId = petGroupId;
    }

    public LiveData<List<PetDetailBean>> getPetList() {
        return petList;
    }

    public LiveData<Void> getInitialLoadEvent() {
        return initialLoadEvent;
    }

    public LiveData<Boolean> getHasMoreEvent() {
        return hasMoreEvent;
    }

    public LiveData<Void> getLoadFinishedEvent() {
        return loadFinishedEvent;
    }

    public final void registerListeners() {
        EventBus.register("refreshSquareAppointPetBean", refreshBeanListener);
        EventBus.register("refreshSquareList", refreshListListener);
    }

    public void loadPets() {
        if (loading) {
            return;
        }
        repository.fetchChatPage(groupId, page, pageSize)
                .subscribe(new HttpCallback<PetPageResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Registers the disposable with the base view model and marks the request
                        // as running.
                        addDisposable(disposable);
                        loading = true;
                    }

                    @Override
                    public void onSuccess(@NonNull PetPageResponse response) {
                        loading = false;
                        firstPageNeeded = false;
                        int count = response.getCount();
                        List<PetDetailBean> source = response.getList();
                        List<PetDetailBean> currentList = petList.getValue();
                        // Page 1 replaces the list, and later pages are appended to it. For
                        // example, with 40 items shown and page 2 returning 40, the merged list
                        // holds 80.
                        if (currentList != null && page != 1) {
                            List<PetDetailBean> merged = new ArrayList<>(currentList);
                            merged.addAll(source);
                            source = merged;
                        }
                        petList.setValue(source);
                        // More pages exist while fewer than count items are shown. With a count of
                        // 90, 80 loaded gives true and 90 gives false.
                        hasMoreEvent.setValue(source == null || (source.size() < count));
                        loadFinishedEvent.call();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loading = false;
                        // Undoes loadNextPage's increment so that a retry asks for the same page
                        // again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        NetErrorToaster.showError(e, 0);
                        loadFinishedEvent.call();
                    }
                });
    }

    public void reloadFirstPage() {
        page = 1;
        loadPets();
    }

    public void loadFirstPageIfNeeded() {
        if (firstPageNeeded) {
            // The fragment answers with autoRefresh, whose refresh listener calls reloadFirstPage.
            initialLoadEvent.call();
        }
    }

    /**
     * The page counter advances before loading, unless a load is already running.
     */
    public void loadNextPage() {
        if (loading) {
            return;
        }
        page++;
        loadPets();
    }
}
