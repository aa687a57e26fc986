/*
 * Request body holding one signature string, written by Gson under the key sign.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

/**
 * 签名请求
 */
public class SignRequest extends BaseRequest {

    @SerializedName("sign")
    private String sign;

    public SignRequest(String sign) {
        this.sign = sign;
    }
}
