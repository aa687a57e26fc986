/*
 * Request body with only paging values, page and pageSize, taken unchanged from the constructor
 * and serialized under those keys.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

import net.base.BaseRequest;

/**
 * 页码请求
 */
public class PageRequest extends BaseRequest {

    @SerializedName("page")
    private int page;

    @SerializedName("pageSize")
    private int pageSize;

    public PageRequest(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }
}
