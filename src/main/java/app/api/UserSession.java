/*
 * Gson-mapped session record: user id, login status, channel name, ssid, phone and device id,
 * exposed only through getters. A string field stays null when its key is absent, and loginStatus
 * then reads as 0. No setters are shown, so values come only from parsing.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class UserSession {
    @SerializedName("userId")
    private String userId;
    @SerializedName("loginStatus")
    private int loginStatus;
    @SerializedName("channelName")
    private String channelName;

    @SerializedName("ssid")
    private String ssid;


    @SerializedName("phone")
    private String phone;
    @SerializedName("deviceId")
    private String deviceId;

    public String getChannelName() {
        return channelName;
    }

    public String getSsid() {
        return ssid;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPhone() {
        return phone;
    }

    public int getLoginStatus() {
        return loginStatus;
    }
}
