/*
 * Holds the "finish" flag, which reads false when the key is absent.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class FinishResponse {
    @SerializedName("finish")
    private boolean finish;

    public boolean getFinish() {
        return finish;
    }
}
