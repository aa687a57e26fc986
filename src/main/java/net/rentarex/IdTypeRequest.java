/*
 * Request body pairing an ID with an integer type, serialized under the keys id and type.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

/**
 * Id + 类型请求
 */
public class IdTypeRequest extends BaseRequest {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private int type;

    public IdTypeRequest(String id, int type) {
        this.id = id;
        this.type = type;
    }
}
