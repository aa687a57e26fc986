/*
 * Gson-mapped entry of a chat reply list, holding its position, the partial message in a ChatDelta
 * and a finish reason string, all read-only after parsing.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Chat choice
 */
public class ChatChoice {
    @SerializedName("index")
    private int index;

    @SerializedName("delta")
    private ChatDelta delta;

    @SerializedName("finishReason")
    private String finishReason;

    public ChatDelta getDelta() {
        return delta;
    }

    public String getFinishReason() {
        return finishReason;
    }

    public int getIndex() {
        return index;
    }
}
