package model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the view-display config that ViewAdManager fetches and caches: a fill ratio and
 * the type label for a network's ad container.
 */
public class AdItem {
    @SerializedName("value")
    private float value;
    @SerializedName("label")
    private String label;

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
