/*
 * Request body carrying just an integer type, serialized by Gson under the key type.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

public class TypeOnlyRequest extends BaseRequest {

    @SerializedName("type")
    private int type;

    public TypeOnlyRequest(int type) {
        this.type = type;
    }
}
