/*
 * Wraps the "list" key as a list of ChatItem beans; the list is null when the key is absent.
 */
package app.api;

import com.prisavia.shimeji.data.bean.ChatItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatListResponse {
    @SerializedName("list")
    private List<ChatItem> list;

    public List<ChatItem> getList() {
        return list;
    }
}
