package com.prisavia.shimeji.data.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

/**
 * One pet as the server describes it (square lists, pet detail, chat list). Filled by Gson;
 * only locked is changed locally, after a purchase, and bound views are told (property id 32,
 * the one ActivityPetDetailBindingImpl listens for).
 */
public class PetDetailBean extends BaseObservable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /** Passed along with the id wherever a pet is opened or chatted with. */
    @SerializedName("petType")
    private int petType;

    /** -1 not owned, 0 owned but not in use, 1 in use as the floating pet. */
    @SerializedName("petStatus")
    private int petStatus;

    @SerializedName("price")
    private int price;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("thumbUrl")
    private String thumbUrl;

    /** The pet's frame archive. */
    @SerializedName("zipUrl")
    private String zipUrl;

    @SerializedName("description")
    private String description;

    @SerializedName("tags")
    private String tags;

    @SerializedName("author")
    private String author;

    @SerializedName("characters")
    private String characters;

    @SerializedName("locked")
    private boolean locked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPetType() {
        return petType;
    }

    public int getPetStatus() {
        return petStatus;
    }

    public int getStatus() {
        return petStatus;
    }

    public int getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getTags() {
        return tags;
    }

    public String getAuthor() {
        return author;
    }

    public String getCharacters() {
        return characters;
    }

    @Bindable
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        notifyPropertyChanged(32);
    }
}
