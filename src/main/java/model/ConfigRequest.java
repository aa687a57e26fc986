package model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a config request: the key of the config asked for.
 */
public class ConfigRequest {
    @SerializedName("key")
    private final String key;

    public ConfigRequest(String key) {
        this.key = key;
    }
}
