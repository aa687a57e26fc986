/*
 * Records one ad lifecycle event for reporting: request and trace ids, event id, position and
 * function ids, error text, the platform and price that actually served, and details of an extra
 * app. Numeric fields are boxed Integers, so an unset number stays null, and Gson by default omits
 * it from the JSON instead of sending 0. Values come only through setters. toString prints the
 * ids, types and price but not the extra-app fields.
 */
package app.ad.model2;

import com.google.gson.annotations.SerializedName;

import decoding.StringDecoder;
import textutil.StringBuilders;

public class AdEventLog extends net.base.BaseRequest {
    // 请求的唯一id
    @SerializedName("requestId")
    private String requestId;
    // 当前流程的唯一id
    @SerializedName("traceId")
    private String traceId;
    /**
     * Boxed so that a missing style can be told apart from style 0.
     */
    @SerializedName("adType")
    private Integer adType;
    @SerializedName("adPlatform")
    private Integer adPlatform;

    /**
     * Free-form error text, printed in quotes by toString.
     */
    @SerializedName("adErr")
    private String adErr;
    /**
     * Identifies which event is being logged; the numbering is not defined in this class.
     */
    @SerializedName("eventId")
    private Integer eventId;
    @SerializedName("positionId")
    private String positionId;

    // 广告功能id
    @SerializedName("adFuncId")
    private String adFuncId;
    // 实际展示广告的渠道id
    @SerializedName("realPlatform")
    private Integer realPlatform;
    // 实际展示广告的价格
    @SerializedName("ecpm")
    private String ecpm;
    /**
     * Sent beside positionId under its own key, and printed quoted after realPlatform.
     */
    @SerializedName("realPositionId")
    private String realPositionId;

    /**
     * The four extra* fields describe a separate app, all as strings including the version code,
     * and toString leaves them out.
     */
    @SerializedName("extraAppName")
    private String extraAppName;
    @SerializedName("extraAppVersionCode")
    private String extraAppVersionCode;
    @SerializedName("extraPackageName")
    private String extraPackageName;
    @SerializedName("extraDeveloper")
    private String extraDeveloper;

    @Override
    public String toString() {
        // Fields are appended in declaration order, except that ecpm comes last. String fields are
        // followed by a single quote and numbers are left bare. The builder, ecpm and the closing
        // "'}" are then passed to StringBuilders.build. A boxed field that is null prints as null.
        return StringBuilders.build(new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(requestId).append('\'')
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(traceId).append('\'')
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(adType)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(adPlatform)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(adErr).append('\'')
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(eventId)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(positionId).append('\'')
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(adFuncId).append('\'')
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(realPlatform)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(realPositionId).append('\'')
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})), ecpm, "'}");
    }

    public void setRealPlatform(Integer realPlatform) {
        this.realPlatform = realPlatform;
    }

    public void setAdPlatform(Integer adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setAdErr(String adErr) {
        this.adErr = adErr;
    }

    public void setAdFuncId(String adFuncId) {
        this.adFuncId = adFuncId;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setExtraAppName(String extraAppName) {
        this.extraAppName = extraAppName;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public void setExtraPackageName(String extraPackageName) {
        this.extraPackageName = extraPackageName;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setRealPositionId(String realPositionId) {
        this.realPositionId = realPositionId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setExtraDeveloper(String extraDeveloper) {
        this.extraDeveloper = extraDeveloper;
    }

    public void setExtraAppVersionCode(String extraAppVersionCode) {
        this.extraAppVersionCode = extraAppVersionCode;
    }
}
