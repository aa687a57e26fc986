package com.prisavia.shimeji.data.repositories;

import static com.prisavia.shimeji.utils.ResponseUtil.responseTransformer;

import common.EmptyRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.api.HomeDataResponse;
import app.api.PetPageResponse;
import io.reactivex.rxjava3.core.Single;
import net.rentarex.IdPageRequest;
import pet.api.PetApi;
import reactive.RxUtils.SchedulerUtils;

/**
 * The square (home) screen's requests: its banners and pet groups, and the pets of one group.
 */
@Singleton
public class ChatApiService {
    public final PetApi api;

    @Inject
    public ChatApiService(PetApi api) {
        this.api = api;
    }

    public Single<HomeDataResponse> fetchProfile() {
        return api.getHomeInfo(new EmptyRequest())
                .compose(responseTransformer(false))
                .compose(SchedulerUtils.mainThread());
    }

    /** One page (from 1) of the pets in a group. */
    public Single<PetPageResponse> fetchChatPage(String groupId, int page, int pageSize) {
        return api.getPetGroupInfoPage(new IdPageRequest(groupId, page, pageSize))
                .compose(responseTransformer(false))
                .compose(SchedulerUtils.mainThread());
    }
}
