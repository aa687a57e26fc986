/*
 * Gson-mapped option set with integer min and max bounds; the bounds and the options array are
 * separate fields, and their meaning is left to callers.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Option config
 */
public class OptionRange {
    @SerializedName("options")
    private String[] options;

    @SerializedName("min")
    private int min;

    @SerializedName("max")
    private int max;

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public String[] getOptions() {
        return options;
    }
}
