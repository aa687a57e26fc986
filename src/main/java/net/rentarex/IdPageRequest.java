/*
 * Paged request for one ID; its fields are public and not final, so id, page and pageSize can
 * still be changed before serialization.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

public class IdPageRequest extends BaseRequest {

    @SerializedName("id")
    public String id;

    @SerializedName("page")
    public int page;

    @SerializedName("pageSize")
    public int pageSize;

    public IdPageRequest(String id, int page, int pageSize) {
        this.id = id;
        this.page = page;
        this.pageSize = pageSize;
    }
}
