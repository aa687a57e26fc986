/*
 * Holds one pet's id, name, package URL, cover image and type in immutable fields, filled through
 * the Builder, through the constructor directly, or from a PetDetailBean via fromDetailBean.
 * Implementing Parcelable lets it travel as an Intent extra: writeToParcel flattens the five
 * fields, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * sequence.
 */
package com.prisavia.shimeji.module.pet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.prisavia.shimeji.data.bean.PetDetailBean;

public class PetInfo implements Parcelable {
    private final String id;
    private final String petName;
    private final String zipUrl;
    private final String cover;
    private final int petType;

    /**
     * Returns null for a null bean, so callers must check; otherwise maps name to petName and
     * imageUrl to cover, and copies the other three fields under matching names.
     */
    public static PetInfo fromDetailBean(PetDetailBean detailBean){
        if (detailBean==null){
            return null;
        }
        return  new Builder()
                .setId(detailBean.getId())
                .setPetName(detailBean.getName())
                .setZipUrl(detailBean.getZipUrl())
                .setCover(detailBean.getImageUrl()).setPetType(detailBean.getPetType()).build();
    }
    public String getId() {
        return id;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getCover() {
        return cover;
    }

    public int getPetType() {
        return petType;
    }

    public String getPetName() {
        return petName;
    }

    /**
     * Setters return the builder for chaining; any field left unset is built as null, or 0 for
     * petType.
     */
    public static class Builder{
        private String id;
        private String petName;
        private String zipUrl;
        private String cover;
        private int petType;

        public PetInfo build() {
            return new PetInfo(petType, id, petName, cover, zipUrl);
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setZipUrl(String zipUrl) {
            this.zipUrl = zipUrl;
            return this;
        }

        public Builder setCover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder setPetType(int petType) {
            this.petType = petType;
            return this;
        }

        public Builder setPetName(String petName) {
            this.petName = petName;
            return this;
        }
    }
    /**
     * Argument order is petType, id, petName, cover, zipUrl, and Builder.build passes them in that
     * order; swapping two of the four strings would still compile.
     */
    public PetInfo(int petType,String id,String petName,String cover,String zipUrl){
        this.petType = petType;
        this.id = id;
        this.petName = petName;
        this.cover = cover;
        this.zipUrl = zipUrl;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them (petType, id, petName, cover,
     * zipUrl), or the values land in the wrong fields.
     */
    public PetInfo(Parcel in) {
        petType = in.readInt();
        id = in.readString();
        petName = in.readString();
        cover = in.readString();
        zipUrl = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; the framework calls createFromParcel when unpacking
     * an extra and newArray for typed arrays.
     */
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
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads against, so a new field
        // must go at the same position in both.
        dest.writeInt(petType);
        dest.writeString(id);
        dest.writeString(petName);
        dest.writeString(cover);
        dest.writeString(zipUrl);
    }
}
