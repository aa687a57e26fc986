/*
 * Request body that asks for ads of one type and function id, with a preload flag.
 */
package app.ad.model2;

import com.google.gson.annotations.SerializedName;

public class AdRequest extends net.base.BaseRequest {
    // 广告类型
    @SerializedName("adType")
    private int adType;
    // 广告唯一id
    @SerializedName("adFuncId")
    private String adFuncId;
    // 是否预加载
    @SerializedName("adPreload")
    private boolean adPreload;
    /**
     * This key differs from adPreload only by letter case, so the JSON carries both spellings.
     */
    @SerializedName("adPreLoad")
    private boolean adPreLoadSecondary;

    public AdRequest(int adType, String adFuncId, boolean adPreload) {
        this.adType = adType;
        this.adFuncId = adFuncId;
        this.adPreload = adPreload;

        // 两种拼写的字段都带上同一个值
        this.adPreLoadSecondary = adPreload;
    }
}
