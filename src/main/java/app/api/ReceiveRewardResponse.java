/*
 * Sign-in status list and "receive" flag, the same fields as ReceiveListResponse, plus the
 * inherited props and changes maps. These let a reward claim report item changes in the same
 * reply.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.bean.SignInStatus;

public class ReceiveRewardResponse extends PropsChangeSet {

    @SerializedName("receive")
    private boolean receive;

    @SerializedName("list")
    private List<SignInStatus> list;

    public boolean getReceive() {
        return receive;
    }

    public List<SignInStatus> getList() {
        return list;
    }
}
