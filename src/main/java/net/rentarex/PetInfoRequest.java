/*
 * Request body identifying a pet by ID and type; both fields are final, so an instance cannot
 * change once built.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

/**
 * 宠物信息请求
 */
public class PetInfoRequest extends BaseRequest {

    @SerializedName("petId")
    private final String petId;

    @SerializedName("petType")
    private final int petType;

    public PetInfoRequest(String petId, int petType) {
        this.petId = petId;
        this.petType = petType;
    }
}
