/*
 * Request body holding only a phone number, final and serialized by Gson under the key phone.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

/**
 * 手机号请求
 */
public class PhoneRequest extends BaseRequest {

    @SerializedName("phone")
    private final String phone;

    public PhoneRequest(String phone) {
        this.phone = phone;
    }
}
