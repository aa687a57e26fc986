/*
 * Wraps the "list" key as ThemePackage entries; the list is null if the key is missing.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.bean.ThemePackage;

public class GroupListResponse {
    @SerializedName("list")
    private List<ThemePackage> list;

    public List<ThemePackage> getList() {
        return list;
    }
}
