/*
 * Gson-mapped configuration record pairing a code string with a map of untyped values, whose value
 * types depend on how Gson reads each JSON value.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Config all
 */
public class ConfigResult {
    @SerializedName("confCode")
    private String confCode;

    @SerializedName("value")
    private Map<String, Object> value;

    public String getConfCode() {
        return confCode;
    }

    public Map<String, Object> getValue() {
        return value;
    }
}
