/*
 * Gson-mapped id and name pair, with the JSON keys id and name landing in itemId and itemName.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class NamedItem {
    @SerializedName("id")
    private String itemId;

    @SerializedName("name")
    private String itemName;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }
}
