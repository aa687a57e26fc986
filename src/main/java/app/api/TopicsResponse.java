/*
 * Holds the "topics" string array, which is null when the key is absent.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class TopicsResponse {
    @SerializedName("topics")
    private String[] topics;

    public String[] getTopics() {
        return topics;
    }
}
