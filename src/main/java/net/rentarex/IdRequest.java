/*
 * Request body holding a single ID, serialized by Gson under the key id.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

/**
 * Id请求
 */
public class IdRequest extends BaseRequest {

    @SerializedName("id")
    private String id;

    public IdRequest(String id) {
        this.id = id;
    }
}
