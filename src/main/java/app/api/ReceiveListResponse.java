/*
 * Sign-in status list plus a "receive" flag. The flag reads false when its key is missing, and the
 * list is null.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.bean.SignInStatus;

public class ReceiveListResponse {
    @SerializedName("list")
    private List<SignInStatus> list;
    @SerializedName("receive")
    private boolean receive;

    public List<SignInStatus> getList() {
        return list;
    }

    public boolean getReceive() {
        return receive;
    }
}
