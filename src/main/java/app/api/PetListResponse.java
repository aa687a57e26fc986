/*
 * Pet chat messages with a separate "count" value. The count is read from its own key and is not
 * derived from the list's size. A missing count reads as 0.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.bean.PetChatMessage;

public class PetListResponse {

    @SerializedName("count")
    private int count;

    @SerializedName("list")
    private List<PetChatMessage> list;

    public List<PetChatMessage> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
