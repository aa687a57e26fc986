/*
 * Request body for pet profile data: id, petName and two string lists, tags and characters, which
 * Gson writes as JSON arrays; the lists are kept by reference, not copied.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.base.BaseRequest;

/**
 * 宠物资料请求
 */
public class PetProfileRequest extends BaseRequest {

    @SerializedName("id")
    private String id;

    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("characters")
    private List<String> characters;

    @SerializedName("petName")
    private String petName;

    public PetProfileRequest(String id, List<String> tags, List<String> characters, String petName) {
        this.id = id;
        this.tags = tags;
        this.characters = characters;
        this.petName = petName;
    }
}
