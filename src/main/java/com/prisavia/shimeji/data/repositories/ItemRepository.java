package com.prisavia.shimeji.data.repositories;

import static com.prisavia.shimeji.utils.ResponseUtil.responseTransformer;

import common.EmptyRequest;
import inject.InjectConstructor;
import inject.Repository;
import app.api.BuyResponse;
import app.api.ChangeSetResponse;
import pet.api.PetApi;
import reactive.RxUtils.SchedulerUtils;
import rx.ApiObservable;

@Repository
public class ItemRepository {
    public final PetApi api;
    public final AccountRepository resultStore;

    @InjectConstructor
    public ItemRepository(PetApi api, AccountRepository resultStore) {
        this.api = api;
        this.resultStore = resultStore;
    }

    public ApiObservable<BuyResponse> fetchItemList() {
        return api.getOrnamentInfo(new EmptyRequest())
                .compose(responseTransformer(false))
                .compose(SchedulerUtils.mainThread());
    }

    public ApiObservable<ChangeSetResponse> fetchItemDetail() {
        return api.buyOrnament(new EmptyRequest())
                .compose(responseTransformer(false))
                .doOnNext(this::storeResult)
                .compose(SchedulerUtils.mainThread());
    }

    private void storeResult(ChangeSetResponse result) throws Throwable {
        resultStore.mergeItemCounts(result.getProps(), result.getChanges());
    }
}
