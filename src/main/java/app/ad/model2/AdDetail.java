/*
 * Describes the ad actually shown: its matched and real platform ids, app name, icon, package and
 * link, display style, ecpm, and the position code it stood in for. Like the other request models
 * it extends BaseRequest, is filled only through setters, and takes its Gson keys from
 * @SerializedName.
 */
package app.ad.model2;

import com.google.gson.annotations.SerializedName;

import decoding.StringDecoder;

public class AdDetail extends net.base.BaseRequest {

    /**
     * 广告匹配平台
     */
    @SerializedName("adPlatform")
    private int adPlatform;
    /**
     * 广告真实平台
     */
    @SerializedName("realPlatform")
    private int realPlatform;
    /**
     * 应用包名
     */
    @SerializedName("appPkgName")
    private String appPkgName;
    /**
     * 应用名称
     */
    @SerializedName("appName")
    private String appName;
    /**
     * 应用图标链接
     */
    @SerializedName("appIcon")
    private String appIcon;
    /**
     * 应用跳转链接
     */
    @SerializedName("appLink")
    private String appLink;

    /**
     * 广告表达样式
     */
    @SerializedName("adType")
    private int adType;
    /**
     * 广告ecpm值
     */
    @SerializedName("ecpm")
    private String ecpm;
    /**
     * 被兜底的实际位置编码
     */
    @SerializedName("realPosition")
    private String realPosition;

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setRealPlatform(int realPlatform) {
        this.realPlatform = realPlatform;
    }

    public void setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public String toString() {
        // Built by plain string concatenation instead of a builder. Each string field is followed
        // by a single quote, numeric fields are not, and the text ends with "}". The order is
        // appName, appIcon, appPkgName, appLink, adPlatform, realPlatform, realPosition, ecpm,
        // adType, and a null field prints as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + "'"
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + appIcon + "'" + StringDecoder.decode(new byte[]{}, new byte[]{})
                + appPkgName + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + appLink + "'" + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{})
                + realPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + realPosition + "'"
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + ecpm + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + "}";
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setRealPosition(String realPosition) {
        this.realPosition = realPosition;
    }
}
