/*
 * Request body, built on BaseRequest, that serializes the given config codes under "confCodes".
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

public class ConfCodeSet extends BaseRequest {
    @SerializedName("confCodes")
    private final String[] confCodes;

    /**
     * Keeps the caller's array reference rather than a copy, so later edits to that array change
     * what gets serialized.
     */
    public ConfCodeSet(String[] confCodes) {
        this.confCodes = confCodes;
    }
}
