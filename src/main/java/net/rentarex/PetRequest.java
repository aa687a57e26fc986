/*
 * Request body with the same shape as PetBindRequest: petId plus a type argument serialized under
 * the key petType.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

public class PetRequest extends BaseRequest {

    @SerializedName("petId")
    private String petId;

    @SerializedName("petType")
    private int petType;

    public PetRequest(String petId, int type) {
        this.petId = petId;
        this.petType = type;
    }
}
