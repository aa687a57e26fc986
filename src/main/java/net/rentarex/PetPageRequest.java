/*
 * Paged request scoped to a pet that also carries a separate id; the constructor takes petId,
 * page, pageSize and id in that order, one per JSON key.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

public class PetPageRequest extends BaseRequest {

    @SerializedName("petId")
    private String petId;

    @SerializedName("page")
    private int page;

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("id")
    private String id;

    public PetPageRequest(String petId, int page, int pageSize, String id) {
        this.petId = petId;
        this.page = page;
        this.pageSize = pageSize;
        this.id = id;
    }
}
