/*
 * Mutable body of the per-show status request: callers fill it through the setters before Gson
 * serializes it, and any int left unset is sent as 0.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ViewAdManager's per-show status request.
 */
public class AdRequestParams {
    /**
     * SerializedName fixes the JSON keys, so renaming these fields keeps the wire format.
     */
    @SerializedName("first")
    private int first;
    @SerializedName("second")
    private int second;
    @SerializedName("third")
    private int third;
    @SerializedName("code")
    private int code;
    @SerializedName("tag")
    private String tag;

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
