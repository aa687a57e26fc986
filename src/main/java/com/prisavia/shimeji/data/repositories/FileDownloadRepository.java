/*
 * Wraps two PetApi calls as Singles. fetchIdentifier calls startVideo and maps the response to its
 * sign string. downloadFile sends a hash to endVideo and, on success, merges the returned props
 * and changes into the injected AccountRepository before the result is delivered.
 */
package com.prisavia.shimeji.data.repositories;

import app.api.ShopResponse;
import app.api.SignResponse;

import com.prisavia.shimeji.utils.ResponseUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.base.BaseRequest;
import net.rentarex.SignatureRequest;

import pet.api.PetApi;

import reactive.RxUtils;

@Singleton
public class FileDownloadRepository {
    private final AccountRepository fileStore;
    private final PetApi api;

    @Inject
    public FileDownloadRepository(PetApi api, AccountRepository fileStore) {
        this.api = api;
        this.fileStore = fileStore;
    }

    private void saveResult(ShopResponse result) throws Throwable {
        fileStore.mergeItemCounts(result.getProps(), result.getChanges());
    }

    public io.reactivex.rxjava3.core.Single<ShopResponse> downloadFile(String hash) {
        return api.endVideo(new SignatureRequest(hash))
                .compose(ResponseUtil.responseTransformer(false))
                .doOnSuccess(this::saveResult)
                .compose(RxUtils.SchedulerUtils.mainThread());
    }

    public io.reactivex.rxjava3.core.Single<String> fetchIdentifier() {
        return api.startVideo(new BaseRequest())
                .compose(ResponseUtil.responseTransformer(false))
                .map(SignResponse::getSign)
                .compose(RxUtils.SchedulerUtils.mainThread());
    }
}
