/*
 * Gson root object wrapping the list of ChatChoice entries; the list stays null when the JSON has
 * no choices key.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Chat object
 */
public class ChatChoices {

    @SerializedName("choices")
    private List<ChatChoice> choices;

    public List<ChatChoice> getChoices() {
        return choices;
    }
}
