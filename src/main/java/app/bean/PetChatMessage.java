/*
 * Gson-mapped chat message from a pet, carrying the pet id, a nested PetDetailBean with the pet's
 * details, the message text, and the chat time as an unparsed string.
 */
package app.bean;

import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.google.gson.annotations.SerializedName;

/**
 * chat content
 */
public class PetChatMessage {
    @SerializedName("petId")
    private String petId;

    @SerializedName("petInfo")
    private PetDetailBean petInfo;

    @SerializedName("content")
    private String content;

    @SerializedName("chatTime")
    private String chatTime;

    public String getChatTime() {
        return chatTime;
    }

    public String getContent() {
        return content;
    }

    public String getPetId() {
        return petId;
    }

    public PetDetailBean getPetInfo() {
        return petInfo;
    }
}
