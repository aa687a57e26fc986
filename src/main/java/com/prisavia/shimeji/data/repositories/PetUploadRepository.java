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

import m3.ucbd_2;
import m3.ueb3_2;

import net.base.BaseRequest;
import net.rentarex.IdRequest;

import pet.api.PetApi;

import u631.u29f_2;

@ueb3_2
public class PetUploadRepository {
    private final Gson gson;
    private final ChatRepository cache;
    private final PetApi api;

    @ucbd_2
    public PetUploadRepository(PetApi api, Gson gson, ChatRepository cache) {
        this.api = api;
        this.gson = gson;
        this.cache = cache;
    }

    /**
     * Each pack's configKey holds a JSON array of PicBean. Malformed JSON makes Gson throw, which
     * fails fetchPets.
     */
    private GroupListResponse decodeListFields(GroupListResponse result) throws Throwable {
        List<ThemePackage> list = result.getList();
        Type picListType = new TypeToken<List<PicBean>>() {
        }.getType();
        for (ThemePackage pack : list) {
            String configKey = pack.getConfigKey();
            // Packs with a null or empty configKey keep their current picList.
            if (TextUtils.isEmpty(configKey)) continue;
            List<PicBean> picList = gson.fromJson(configKey, picListType);
            pack.setPicList(picList);
        }
        return result;
    }

    private void clearCache(PetDetailResponse result) throws Throwable {
        cache.postClearEvent();
    }

    /**
     * Static and reached through AccountRepository.getInstance() rather than an injected store, so
     * it works as a method reference without an instance.
     */
    public static void saveFile(PetDetailResponse result) throws Throwable {
        AccountRepository.getInstance().mergeItemCounts(result.getItemCounts(), result.getExtraItemCounts());
    }

    public u166.u9bd_2<GroupListResponse> fetchPets() {
        return api.getDiyBodyList(new BaseRequest())
                .ক(ResponseUtil.responseTransformer(false))
                .রম(this::decodeListFields)
                .ক(u29f_2.u84b_2.খ());
    }

    public u166.u9bd_2<String> uploadFile(File sourceFile) {
        u197.uab0_2 requestFile = u197.uab0_2.হ(sourceFile, u197.uf4b_2.শ("multipart/form-data"));

        // 创建MultipartBody.Builder
        u197.u196_2.ucbd_2 requestBodyBuilder = new u197.u196_2.ucbd_2();

        BaseRequest req = new BaseRequest();
        // Each non-null BaseRequest field becomes a text part. The part is named by its
        // @SerializedName value when present, otherwise by the field name.
        List<Field> allFields = ReflectUtils.getAllFields(BaseRequest.class);
        for (Field field : allFields) {
            try {
                field.setAccessible(true);
                Object value = field.get(req);

                SerializedName annotation = field.getAnnotation(SerializedName.class);
                String name = field.getName();
                if (annotation != null && annotation.value() != null) {
                    name = annotation.value();
                }
                if (value != null) {
                    requestBodyBuilder.ঙ(name, value.toString());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The file part is added after the text fields, under the name "file".
        requestBodyBuilder.ভ("file", sourceFile.getName(), requestFile);
        requestBodyBuilder.খ(u197.u196_2.থ);

        // 构建MultipartBody
        u197.u196_2 multipartBody = requestBodyBuilder.দ();
        return api.segmentDiyBody(multipartBody)
                .ক(ResponseUtil.responseTransformer(false))
                .রম(ImageResponse::getImageUrl);
    }

    /**
     * Sends the package as one multipart form: BaseRequest fields, id, tags, characters, petName,
     * the cover image and the zip.
     */
    public u166.u9bd_2<PetDetailResponse> uploadPetPackage(String id, List<String> tags, List<String> characters,
                                                                String petName, File cover, File thumbnails) {
        u197.uab0_2 coverFile = u197.uab0_2.হ(cover, u197.uf4b_2.শ("image/*"));
        u197.uab0_2 imageFile = u197.uab0_2.হ(thumbnails, u197.uf4b_2.শ("application/zip"));

        u197.u196_2.ucbd_2 requestBodyBuilder = new u197.u196_2.ucbd_2();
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
                    requestBodyBuilder.ঙ(name, value.toString());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        requestBodyBuilder.ঙ("id", id);
        // Both lists are sent as JSON text, for example ["cat","dog"].
        requestBodyBuilder.ঙ("tags", gson.toJson(tags));
        requestBodyBuilder.ঙ("characters", gson.toJson(characters));
        requestBodyBuilder.ঙ("petName", petName);
        requestBodyBuilder.ভ("imageFile", cover.getName(), coverFile);
        requestBodyBuilder.ভ("zipFile", thumbnails.getName(), imageFile);
        requestBodyBuilder.খ(u197.u196_2.থ);
        u197.u196_2 multipartBody = requestBodyBuilder.দ();

        // On success, the clear event is posted first and the item counts are merged after it.
        return api.buyDiyPet(multipartBody)
                .ক(ResponseUtil.responseTransformer(false))
                .মথ(this::clearCache)
                .মথ(PetUploadRepository::saveFile);
    }

    public u166.u9bd_2<PetGroupItem> fetchPet(String id) {
        return api.getDiyBodyConfig(new IdRequest(id))
                .ক(ResponseUtil.responseTransformer(false))
                .ক(u29f_2.u84b_2.খ());
    }
}
