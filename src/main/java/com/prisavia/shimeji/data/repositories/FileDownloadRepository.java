package com.prisavia.shimeji.data.repositories;

import app.api.ShopResponse;
import app.api.SignResponse;

import com.prisavia.shimeji.utils.ResponseUtil;

import m3.ucbd_2;
import m3.ueb3_2;

import net.base.BaseRequest;
import net.rentarex.SignatureRequest;

import pet.api.PetApi;

import u631.u29f_2;

@ueb3_2
public class FileDownloadRepository {
    private final AccountRepository fileStore;
    private final PetApi api;

    @ucbd_2
    public FileDownloadRepository(PetApi api, AccountRepository fileStore) {
        this.api = api;
        this.fileStore = fileStore;
    }

    /**
     * Merges both item count maps into the shared AccountRepository. If the merge throws, the
     * download chain fails.
     */
    private void saveResult(ShopResponse result) throws Throwable {
        fileStore.mergeItemCounts(result.getItemCounts(), result.getExtraItemCounts());
    }

    /**
     * The hash goes out as a SignatureRequest. Counts are merged only after the response has
     * passed responseTransformer.
     */
    public u166.u9bd_2<ShopResponse> downloadFile(String hash) {
        return api.endVideo(new SignatureRequest(hash))
                .ক(ResponseUtil.responseTransformer(false))
                .মথ(this::saveResult)
                .ক(u29f_2.u84b_2.খ());
    }

    public u166.u9bd_2<String> fetchIdentifier() {
        return api.startVideo(new BaseRequest())
                .ক(ResponseUtil.responseTransformer(false))
                .রম(SignResponse::getSign)
                .ক(u29f_2.u84b_2.খ());
    }
}
