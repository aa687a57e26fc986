/*
 * Reads a numeric result code from the one-letter JSON key r.
 */
package app.ad.model2;

import com.google.gson.annotations.SerializedName;

public class StatusCode {

    @SerializedName("r")
    private int code;

    public int getCode() {
        return code;
    }

}
