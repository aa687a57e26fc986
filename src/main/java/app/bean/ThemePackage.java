/*
 * Gson-mapped theme pack: id, name, preview and full image URLs, a config key, a price, a zip
 * download URL and a list of PicBean pictures. Id, name and picList have setters, so a caller can
 * build or relabel a theme after parsing.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Theme pack
 */
public class ThemePackage {
    @SerializedName("id")
    private String themeId;

    @SerializedName("name")
    private String name;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("fullImageUrl")
    private String fullImageUrl;

    /**
     * Read from the JSON key cnf, not from a key named after the field.
     */
    @SerializedName("cnf")
    private String configKey;

    @SerializedName("price")
    private int price;

    @SerializedName("zipUrl")
    private String zipUrl;

    /**
     * Without SerializedName, Gson uses the field name picList as its key; the field is also
     * public, so it can be changed without the setter.
     */
    public List<PicBean> picList;

    public int getPrice() {
        return price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public List<PicBean> getPicList() {
        return picList;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setPicList(List<PicBean> picList) {
        this.picList = picList;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }
}
