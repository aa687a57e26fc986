/*
 * Response envelope deserialized by Gson, with a payload of type V under the JSON key data, a
 * message under msg and an integer status under code.
 */
package com.prisavia.app.lib.base;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<V> {
    @Keep
    @SerializedName(value = "data")
    private V data;
    @SerializedName(value = "msg")
    private String msg;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Stays 0 when the JSON has no code field.
     */
    @SerializedName(value = "code")
    private int code;

    public void setData(V data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public V getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }


}
