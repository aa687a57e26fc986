package app.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * The base SDK's response envelope: {"code": 0, "message": "...", "data": ...}; code 0 is success.
 * "msg" is read as the message too.
 */
public class ApiResponse<T> {
    @SerializedName("code")
    private int code;

    @SerializedName(value = "message", alternate = {"msg"})
    private String message;

    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
