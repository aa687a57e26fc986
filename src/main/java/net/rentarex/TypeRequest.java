/*
 * Same one-field shape as TypeOnlyRequest: an integer under the key type.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

public class TypeRequest extends BaseRequest {

    @SerializedName("type")
    private int type;

    public TypeRequest(int type) {
        this.type = type;
    }
}
