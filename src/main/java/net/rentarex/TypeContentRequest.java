/*
 * Request body pairing an integer type with text content; the constructor takes type first, then
 * content, under matching keys.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

/**
 * 类型 + 内容请求
 */
public class TypeContentRequest extends BaseRequest {

    @SerializedName("type")
    private int type;
    @SerializedName("content")
    private String content;

    public TypeContentRequest(int type , String content) {
        this.type = type;
        this.content = content;
    }
}
