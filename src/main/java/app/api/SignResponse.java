/*
 * Holds the string that Gson maps from the "sign" key.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class SignResponse {
    @SerializedName("sign")
    private String sign;

    public String getSign() {
        return sign;
    }
}
