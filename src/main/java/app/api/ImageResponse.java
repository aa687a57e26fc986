/*
 * Holds an image URL mapped from the "imageUrl" key.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class ImageResponse {

    @SerializedName("imageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
