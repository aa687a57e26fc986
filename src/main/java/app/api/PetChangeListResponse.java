/*
 * Wraps the "list" key as ConfigResult entries; the list is null when the key is absent.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.bean.ConfigResult;

public class PetChangeListResponse {

    @SerializedName("list")
    private List<ConfigResult> list;

    public List<ConfigResult> getList() {
        return list;
    }
}
