/*
 * Identifies one ad slot by code, function, platform, plan and group ids for sending in a request.
 * It mirrors AdPlacement's ids but uses boxed types, so an id left unset stays null instead of 0.
 * It offers setters only.
 */
package app.ad.model2;

import com.google.gson.annotations.SerializedName;

public class AdSlotInfo extends net.base.BaseRequest {

    @SerializedName("adCodeId")
    private Integer adCodeId;
    @SerializedName("adFuncId")
    private String adFuncId;
    @SerializedName("adPlatformId")
    private Integer adPlatformId;
    @SerializedName("adPlanId")
    private Integer adPlanId;
    @SerializedName("adGroupId")
    private Integer adGroupId;

    public void setAdCodeId(Integer adCodeId) {
        this.adCodeId = adCodeId;
    }

    public void setAdFuncId(String adFuncId) {
        this.adFuncId = adFuncId;
    }

    public void setAdPlatformId(Integer adPlatformId) {
        this.adPlatformId = adPlatformId;
    }

    public void setAdPlanId(Integer adPlanId) {
        this.adPlanId = adPlanId;
    }

    public void setAdGroupId(Integer adGroupId) {
        this.adGroupId = adGroupId;
    }

}
