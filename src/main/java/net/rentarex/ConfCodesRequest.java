/*
 * Request body whose constructor stores the given array reference, serialized by Gson under the
 * key confCodes.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

public class ConfCodesRequest extends BaseRequest {

    @SerializedName("confCodes")
    private String[] confCodes;

    public ConfCodesRequest(String[] confCodes) {
        this.confCodes = confCodes;
    }
}
