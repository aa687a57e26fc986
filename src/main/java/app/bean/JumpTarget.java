/*
 * Gson-mapped navigation target holding an id, a URL and an integer skip type.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Jump target
 */
public class JumpTarget {
    /**
     * Named skip type values; the parsed skipType is not checked against them, so any integer in
     * the JSON is kept as is.
     */
    public static final int SKIP_TYPE_1 = 1;
    public static final int SKIP_TYPE_2 = 2;
    public static final int SKIP_TYPE_3 = 3;
    @SerializedName("id")
    private String jumpId;

    @SerializedName("url")
    private String url;

    @SerializedName("skipType")
    private int skipType;

    public String getJumpId() {
        return jumpId;
    }

    public int getSkipType() {
        return skipType;
    }

    public String getUrl() {
        return url;
    }
}
