/*
 * Loads remote configuration entries when constructed and keeps the values the app reads later.
 * loadConfig requests five config codes and retries failures using a policy built with a
 * five-second interval. On success it passes each returned entry, by its code, to a handler that
 * copies fields out of the entry's value map. The group key, group number, contact email and the
 * static updateBlocked flag are written by these handlers and read through the getters. Until a
 * response arrives they hold null or false.
 */
package com.prisavia.shimeji.data.repositories;

import android.text.TextUtils;

import app.api.PetChangeListResponse;
import app.bean.ConfigResult;

import com.prisavia.shimeji.utils.ResponseUtil;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.rentarex.ConfCodesRequest;

import pet.api.PetApi;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.SingleObserver;

import reactive.RxUtils;

@Singleton
public class AppConfigRepository {
    /**
     * These are the config codes sent in the request and matched against each ConfCode in the
     * response; any other code the server returns is ignored.
     */
    private final String qqGroupType = "qq_group";
    private String groupKey;
    private String groupNumber;
    private final PetApi api;
    private final String appUpdateType = "app_update";
    private final String petChatType = "pet_chat";
    private final String uploadEmailType = "upload_email";
    private final String advertisementType = "advertisement";
    private String contactEmail;

    @Inject
    public AppConfigRepository(PetApi api) {
        this.api = api;
        // Loading starts here, so building the repository immediately issues a network request.
        loadConfig();
    }

    public void loadConfig() {
        fetchConfigs(new String[]{qqGroupType, appUpdateType, petChatType, uploadEmailType, advertisementType})
                .retryWhen(RxUtils.retryPolicy(null, 5, TimeUnit.SECONDS))
                .subscribe(new SingleObserver<PetChangeListResponse>() {
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // 请求开始前清空旧配置
                        groupKey = null;
                        groupNumber = null;
                        contactEmail = null;
                        // updateBlocked is static, so this reset changes what isUpdateBlocked
                        // reports to every caller, not only to users of this instance.
                        updateBlocked = false;
                    }

                    @Override
                    public void onSuccess(@NonNull PetChangeListResponse petChangeListResponse) {
                        List<ConfigResult> configResults = petChangeListResponse.getList();
                        // An empty list returns early and leaves every value at the null or false
                        // it was reset to in onSubscribe.
                        if (configResults.isEmpty()) return;

                        for (ConfigResult configResult : configResults) {
                            String confCode = configResult.getConfCode();
                            if (Objects.equals(confCode, qqGroupType)) {
                                handleQqGroup(configResult);
                            } else if (Objects.equals(confCode, appUpdateType)) {
                                handleAppUpdate(configResult);
                            } else if (Objects.equals(confCode, petChatType)) {
                                handlePetChat(configResult);
                            } else if (Objects.equals(confCode, uploadEmailType)) {
                                handleUploadEmail(configResult);
                            } else if (Objects.equals(confCode, advertisementType)) {
                                handleAdvertisement(configResult);
                            }
                        }
                    }
                });
    }

    private void handleAdvertisement(ConfigResult res) {
        Map<String, Object> value = res.getValue();
        if (value == null) return;
        // The flag is set only when enable is present and false; a missing key or true leaves it
        // unchanged. For example, a value of {enable=false} makes isUpdateBlocked return true.
        Boolean enable = (Boolean) value.get("enable");
        if (enable == null || enable) return;
        updateBlocked = true;
    }

    private void handleUploadEmail(ConfigResult res) {
        Map<String, Object> value = res.getValue();
        if (value == null) return;
        // A missing email key stores null, which getContactEmail then reports as an empty string.
        contactEmail = (String) value.get("email");
    }

    private void handlePetChat(ConfigResult res) {

    }

    private void handleAppUpdate(ConfigResult res) {

    }

    private void handleQqGroup(ConfigResult res) {
        Map<String, Object> value = res.getValue();
        if (value == null) return;
        // Each key is read on its own, so a value holding only one of them leaves the other field
        // null.
        groupKey = (String) value.get("key");
        groupNumber = (String) value.get("number");
    }

    private io.reactivex.rxjava3.core.Single<PetChangeListResponse> fetchConfigs(String[] confCodes) {
        return api.getConfigs(new ConfCodesRequest(confCodes))
                .compose(ResponseUtil.responseTransformer(true))
                .compose(RxUtils.SchedulerUtils.mainThread());
    }

    public String getContactEmail() {
        // Returns "" instead of null when no email arrived or the email was empty.
        return !TextUtils.isEmpty(contactEmail) ? contactEmail : "";
    }

    /**
     * Static, so it is shared by all instances and can be read without an instance through
     * isUpdateBlocked.
     */
    private static boolean updateBlocked;

    public String getGroupNumber() {
        return groupNumber;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public static boolean isUpdateBlocked() {
        return updateBlocked;
    }
}
