/*
 * Wraps a single string read from the JSON key content.
 */
package app.ad.model2;

import com.google.gson.annotations.SerializedName;

public class ContentResponse {
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
