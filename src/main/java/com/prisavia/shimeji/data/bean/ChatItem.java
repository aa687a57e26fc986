package com.prisavia.shimeji.data.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

/**
 * One message of a chat with a pet: role "user" or "assistant". The avatar and the selection are
 * set locally. Content and selection changes reach bound views (property ids 15 and 61, the ones
 * the ItemChatPetDetail*BindingImpl classes listen for).
 */
public class ChatItem extends BaseObservable {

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

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(15);
    }

    /** The pet's avatar shown beside the message. */
    public String getImageUrl() {
        return imageUrl;
    }

    /** Sets the avatar (getImageUrl). */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(61);
    }
}
