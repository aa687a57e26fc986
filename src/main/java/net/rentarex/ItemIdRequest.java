/*
 * Single-ID request with the same shape as IdRequest: one field, under the key id.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

/**
 * Id请求
 */
public class ItemIdRequest extends BaseRequest {

    @SerializedName("id")
    private String id;

    public ItemIdRequest(String id) {
        this.id = id;
    }
}
