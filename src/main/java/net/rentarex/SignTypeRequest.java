/*
 * Request body pairing a signature string with an integer type, serialized under the keys sign and
 * type.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

/**
 * 签名 + 类型请求
 */
public class SignTypeRequest extends BaseRequest {

    @SerializedName("sign")
    private String sign;

    @SerializedName("type")
    private int type;

    public SignTypeRequest(String sign, int type) {
        this.sign = sign;
        this.type = type;
    }
}
