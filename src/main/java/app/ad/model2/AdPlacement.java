/*
 * Holds one entry of AdResponse's ads list: function and position ids, platform, display style,
 * weight, group, plan, code id and name, and an expose value. Gson fills the fields by reflection.
 * Apart from getters, the only mutator is setAdFuncId, which lets a caller overwrite the function
 * id.
 */
package app.ad.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import decoding.StringDecoder;
import textutil.StringBuilders;

public class AdPlacement {
    @Expose(serialize = false, deserialize = false)
    private static final String EMPTY = "";

    // 广告唯一的功能Id
    @SerializedName("adFuncId")
    private String adFuncId;
    @SerializedName("positionId")
    private String positionId;
    // 广告平台Id
    @SerializedName("adPlatformId")
    private int adPlatformId;
    @SerializedName("adType")
    private int adType;
    /**
     * Read only through getWeight; nothing in this class limits its range.
     */
    @SerializedName("weight")
    private int weight;
    @SerializedName("adGroupId")
    private int adGroupId;
    @SerializedName("adPlanId")
    private int adPlanId;

    @SerializedName("adCodeId")
    private int adCodeId;
    @SerializedName("adCodeName")
    private String adCodeName;
    @SerializedName("expose")
    private int expose;

    public int getAdCodeId() {
        return adCodeId;
    }

    public void setAdFuncId(String adFuncId) {
        this.adFuncId = adFuncId;
    }

    public int getAdPlatformId() {
        return adPlatformId;
    }

    public int getWeight() {
        return weight;
    }

    public int getAdGroupId() {
        return adGroupId;
    }

    public int getAdPlanId() {
        return adPlanId;
    }

    public String getAdFuncId() {
        return adFuncId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getAdType() {
        return adType;
    }

    public int getExpose() {
        return expose;
    }

    @Override
    public String toString() {
        // Prints only adType, adPlatformId, adFuncId and positionId, so the other fields do not
        // appear in logs.
        return StringBuilders.build(new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adType)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(adPlatformId)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(adFuncId).append('\'')
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})), positionId, "'}");
    }

    public String getAdCodeName() {
        return adCodeName;
    }
}
