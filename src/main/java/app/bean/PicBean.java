/*
 * Gson-mapped picture entry pairing a picture path with its ImageInfo metadata, which stays null
 * if picInfo is missing.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Picture config
 */
public class PicBean {
    @SerializedName("picPath")
    private String picPath;

    @SerializedName("picInfo")
    private ImageInfo picInfo;

    public ImageInfo getPicInfo() {
        return picInfo;
    }

    public String getPicPath() {
        return picPath;
    }
}
