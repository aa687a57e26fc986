/*
 * Request body pairing a phone number with a code, both final and serialized by Gson under the
 * keys phone and code.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

/**
 * 手机号+验证码请求
 */
public class PhoneCodeRequest extends BaseRequest {

    @SerializedName("phone")
    private final String phone;

    @SerializedName("code")
    private final String code;

    public PhoneCodeRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
