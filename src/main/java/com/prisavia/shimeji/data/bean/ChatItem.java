package com.prisavia.shimeji.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One message of a chat with a pet: role "user" or "assistant". The avatar and the selection are
 * set locally.
 */
public class ChatItem {

    @SerializedName("id")
    private String id;

    @SerializedName("role")
    private String role;

    @SerializedName("content")
    private String content;

    private transient String imageUrl;

    private transient boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The pet's avatar shown beside the message. */
    public String getImageUrl() {
        return imageUrl;
    }

    /** Sets the avatar (getImageUrl). */
    public void setText(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
