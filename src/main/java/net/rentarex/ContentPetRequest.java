/*
 * Request body carrying text content plus the pet it targets; Gson writes the three constructor
 * arguments under the keys content, petId and petType.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

public class ContentPetRequest extends BaseRequest {

    @SerializedName("content")
    private String content;

    @SerializedName("petId")
    private String petId;

    @SerializedName("petType")
    private int petType; //宠物类型

    public ContentPetRequest(String content, String petId, int petType) {
        this.content = content;
        this.petId = petId;
        this.petType = petType;
    }
}
