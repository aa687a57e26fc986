/*
 * Gson-mapped piece of chat text with its role string; either field stays null when its key is
 * absent.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Chat result
 */
public class ChatDelta {
    @SerializedName("content")
    private String content;

    @SerializedName("role")
    private String role;

    public String getContent() {
        return content;
    }

    public String getRole() {
        return role;
    }
}
