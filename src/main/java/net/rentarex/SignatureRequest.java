/*
 * Request body with the same single sign field as SignRequest, assigned by the constructor.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

public class SignatureRequest extends BaseRequest {

    @SerializedName("sign")
    private String sign;

    public SignatureRequest(String sign) {
        this.sign = sign;
    }
}
