/*
 * Holds the text that Gson maps from the "content" key.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class ContentResponse {
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
