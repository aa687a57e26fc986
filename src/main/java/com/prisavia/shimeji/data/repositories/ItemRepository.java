/*
 * Wraps two ornament calls on PetApi: one reads the item list, the other buys and then merges the
 * returned props and changes into AccountRepository. Both unwrap the reply with
 * responseTransformer(false) and end with the SchedulerUtils.mainThread transformer.
 */
package com.prisavia.shimeji.data.repositories;

import static com.prisavia.shimeji.utils.ResponseUtil.responseTransformer;

import common.EmptyRequest;
import javax.inject.Inject;
import javax.inject.Singleton;
import app.api.BuyResponse;
import app.api.ChangeSetResponse;
import pet.api.PetApi;
import reactive.RxUtils.SchedulerUtils;
import io.reactivex.rxjava3.core.Single;

@Singleton
public class ItemRepository {
    public final PetApi api;
    public final AccountRepository accountRepository;

    @Inject
    public ItemRepository(PetApi api, AccountRepository accountRepository) {
        this.api = api;
        this.accountRepository = accountRepository;
    }

    public Single<BuyResponse> fetchItemList() {
        return api.getOrnamentInfo(new EmptyRequest())
                .compose(responseTransformer(false))
                .compose(SchedulerUtils.mainThread());
    }

    /**
     * storeResult sits before the mainThread transformer, so counts are merged before the
     * subscriber sees the response, and a throw from the merge reaches the subscriber as an error.
     */
    public Single<ChangeSetResponse> buyShakeUnlock() {
        return api.buyOrnament(new EmptyRequest())
                .compose(responseTransformer(false))
                .doOnSuccess(this::storeResult)
                .compose(SchedulerUtils.mainThread());
    }

    private void storeResult(ChangeSetResponse result) throws Throwable {
        accountRepository.mergeItemCounts(result.getProps(), result.getChanges());
    }
}
