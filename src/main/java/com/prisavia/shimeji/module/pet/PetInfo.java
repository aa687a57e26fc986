package com.prisavia.shimeji.module.pet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.prisavia.shimeji.data.bean.PetDetailBean;

/**
 * Immutable pet data, passed to the conversation screen as an Intent extra through Parcelable.
 */
public class PetInfo implements Parcelable {
    private final String name;
    private final String breed;
    private final String description;
    private final String cover;
    private final int petId;

    /**
     * Returns null for a null bean, so callers must handle a null PetInfo.
     */
    public static PetInfo fromDetailBean(PetDetailBean detailBean){
        if (detailBean==null){
            return null;
        }
        return  new Builder()
                .setName(detailBean.getId())
                .setBreed(detailBean.getName())
                .setDescription(detailBean.getZipUrl())
                .setCover(detailBean.getImageUrl()).setPetId(detailBean.getPetType()).build();
    }
    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public int getPetId() {
        return petId;
    }

    public String getBreed() {
        return breed;
    }

    public static class Builder{
        private String name;
        private String breed;
        private String description;
        private String cover;
        private int petId;

        public PetInfo build() {
            return new PetInfo(petId, name, breed, cover, description);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setCover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder setPetId(int petId) {
            this.petId = petId;
            return this;
        }

        public Builder setBreed(String breed) {
            this.breed = breed;
            return this;
        }
    }
    /**
     * Builder.build passes its values in this order, so swapping two of the String parameters
     * would still compile but mix the fields up.
     */
    public PetInfo(int petId,String name,String breed,String cover,String description){
        this.petId = petId;
        this.name = name;
        this.breed = breed;
        this.cover = cover;
        this.description = description;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them (petId, name, breed, cover,
     * description), or the values land in the wrong fields.
     */
    public PetInfo(Parcel in) {
        petId = in.readInt();
        name = in.readString();
        breed = in.readString();
        cover = in.readString();
        description = in.readString();
    }

    public static final Creator<PetInfo> CREATOR = new Creator<PetInfo>() {
        @Override
        public PetInfo createFromParcel(Parcel in) {
            return new PetInfo(in);
        }

        @Override
        public PetInfo[] newArray(int size) {
            return new PetInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(petId);
        dest.writeString(name);
        dest.writeString(breed);
        dest.writeString(cover);
        dest.writeString(description);
    }
}
