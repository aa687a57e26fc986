/*
 * Sends DIY pet data to the server and reads it back. fetchPets loads a list and decodes each
 * package's configKey JSON into a picture list; fetchPet loads a single config. uploadFile and
 * uploadPetPackage build multipart forms that start with the non-null fields of a new BaseRequest,
 * found by reflection, followed by the file and metadata parts. A successful package upload posts
 * a clear event through ChatRepository and then merges the returned item counts into the
 * AccountRepository singleton.
 */
package com.prisavia.shimeji.data.repositories;

import android.text.TextUtils;

import app.api.GroupListResponse;
import app.api.ImageResponse;
import app.api.PetDetailResponse;
import app.api.PetGroupItem;

import app.bean.PicBean;
import app.bean.ThemePackage;

import app.util.ReflectUtils;

import com.prisavia.shimeji.utils.ResponseUtil;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.base.BaseRequest;
import net.rentarex.IdRequest;

import pet.api.PetApi;

import reactive.RxUtils;

@Singleton
public class PetUploadRepository {
    private final Gson gson;
    private final ChatRepository chatRepository;
    private final PetApi api;

    @Inject
    public PetUploadRepository(PetApi api, Gson gson, ChatRepository chatRepository) {
        this.api = api;
        this.gson = gson;
        this.chatRepository = chatRepository;
    }

    /**
     * Parses each package's configKey as a JSON array of PicBean and stores the result as its pic
     * list. Packages whose key is null or empty keep whatever pic list they already had. If gson
     * cannot parse a key it throws, and the whole Single fails.
     */
    private GroupListResponse decodeListFields(GroupListResponse result) throws Throwable {
        List<ThemePackage> list = result.getList();
        // The TypeToken captures the generic List<PicBean> type that gson needs, which a plain
        // List.class would not carry.
        Type picListType = new TypeToken<List<PicBean>>() {
        }.getType();
        for (ThemePackage pack : list) {
            String configKey = pack.getConfigKey();
            if (TextUtils.isEmpty(configKey)) continue;
            List<PicBean> picList = gson.fromJson(configKey, picListType);
            pack.setPicList(picList);
        }
        return result;
    }

    private void clearCache(PetDetailResponse result) throws Throwable {
        chatRepository.postClearEvent();
    }

    /**
     * Static so it can be used as a method reference without an instance; it reaches the store
     * through AccountRepository.getInstance instead of an injected field.
     */
    public static void saveFile(PetDetailResponse result) throws Throwable {
        AccountRepository.getInstance().mergeItemCounts(result.getProps(), result.getChanges());
    }

    public io.reactivex.rxjava3.core.Single<GroupListResponse> fetchPets() {
        return api.getDiyBodyList(new BaseRequest())
                .compose(ResponseUtil.responseTransformer(false))
                .map(this::decodeListFields)
                .compose(RxUtils.SchedulerUtils.mainThread());
    }

    public io.reactivex.rxjava3.core.Single<String> uploadFile(File sourceFile) {
        okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(sourceFile, okhttp3.MediaType.parse("multipart/form-data"));

        // 创建MultipartBody.Builder
        okhttp3.MultipartBody.Builder requestBodyBuilder = new okhttp3.MultipartBody.Builder();

        BaseRequest req = new BaseRequest();
        // Copies each non-null field of a new BaseRequest into the form. A part is named by the
        // field's @SerializedName value when present, so a field annotated "x" is sent as "x";
        // otherwise it uses the Java field name.
        List<Field> allFields = ReflectUtils.getAllFields(BaseRequest.class);
        for (Field field : allFields) {
            try {
                // setAccessible lets private fields be read; if reading one still fails, only that
                // field is skipped and the loop goes on.
                field.setAccessible(true);
                Object value = field.get(req);

                SerializedName annotation = field.getAnnotation(SerializedName.class);
                String name = field.getName();
                if (annotation != null && annotation.value() != null) {
                    name = annotation.value();
                }
                if (value != null) {
                    requestBodyBuilder.addFormDataPart(name, value.toString());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The file part comes after the common fields and uses the file's own name as its
        // filename.
        requestBodyBuilder.addFormDataPart("file", sourceFile.getName(), requestFile);
        requestBodyBuilder.setType(okhttp3.MultipartBody.FORM);

        // 构建MultipartBody
        okhttp3.MultipartBody multipartBody = requestBodyBuilder.build();
        // Unlike the fetch methods, this Single has no mainThread transformer applied.
        return api.segmentDiyBody(multipartBody)
                .compose(ResponseUtil.responseTransformer(false))
                .map(ImageResponse::getImageUrl);
    }

    public io.reactivex.rxjava3.core.Single<PetDetailResponse> uploadPetPackage(String id, List<String> tags, List<String> characters,
                                                                String petName, File cover, File thumbnails) {
        okhttp3.RequestBody coverFile = okhttp3.RequestBody.create(cover, okhttp3.MediaType.parse("image/*"));
        okhttp3.RequestBody imageFile = okhttp3.RequestBody.create(thumbnails, okhttp3.MediaType.parse("application/zip"));

        okhttp3.MultipartBody.Builder requestBodyBuilder = new okhttp3.MultipartBody.Builder();
        BaseRequest req = new BaseRequest();
        List<Field> allFields = ReflectUtils.getAllFields(BaseRequest.class);
        for (Field field : allFields) {
            try {
                field.setAccessible(true);
                Object value = field.get(req);

                SerializedName annotation = field.getAnnotation(SerializedName.class);
                String name = field.getName();
                // 如果有自定义注解名，使用它
                if (annotation != null && annotation.value() != null) {
                    name = annotation.value();
                }
                if (value != null) {
                    requestBodyBuilder.addFormDataPart(name, value.toString());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        requestBodyBuilder.addFormDataPart("id", id);
        // Tags and characters go as JSON array strings; for example, the list a, b is sent as
        // ["a","b"].
        requestBodyBuilder.addFormDataPart("tags", gson.toJson(tags));
        requestBodyBuilder.addFormDataPart("characters", gson.toJson(characters));
        requestBodyBuilder.addFormDataPart("petName", petName);
        // The server receives the cover under imageFile and the application/zip thumbnails file
        // under zipFile.
        requestBodyBuilder.addFormDataPart("imageFile", cover.getName(), coverFile);
        requestBodyBuilder.addFormDataPart("zipFile", thumbnails.getName(), imageFile);
        requestBodyBuilder.setType(okhttp3.MultipartBody.FORM);
        okhttp3.MultipartBody multipartBody = requestBodyBuilder.build();

        return api.buyDiyPet(multipartBody)
                .compose(ResponseUtil.responseTransformer(false))
                .doOnSuccess(this::clearCache)
                .doOnSuccess(PetUploadRepository::saveFile);
    }

    public io.reactivex.rxjava3.core.Single<PetGroupItem> fetchPet(String id) {
        return api.getDiyBodyConfig(new IdRequest(id))
                .compose(ResponseUtil.responseTransformer(false))
                .compose(RxUtils.SchedulerUtils.mainThread());
    }
}
