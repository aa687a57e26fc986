/*
 * Carries one ad creative's app details, platform ids, display style and ecpm as a Gson-mapped
 * object that extends BaseRequest. Callers fill it only through setters, since it defines no
 * getters or constructor, and Gson writes each field under its @SerializedName key. toString
 * renders most fields as readable text for logging.
 */
package app.ad.model2;

import com.google.gson.annotations.SerializedName;

import decoding.StringDecoder;
import textutil.StringBuilders;

public class AdCreative extends net.base.BaseRequest {
    // 广告应用的名称
    @SerializedName("appName")
    private String appName;
    // 广告应用的图标
    @SerializedName("iconUrl")
    private String iconUrl;
    // 广告应用的包名
    @SerializedName("appPkgName")
    private String appPkgName;
    // 广告应用的下载链接
    @SerializedName("downloadUrl")
    private String downloadUrl;
    // 广告平台的Id
    @SerializedName("adPlatform")
    private int adPlatform;
    /**
     * Link that opens the ad target directly, kept as a plain string and never parsed here.
     */
    @SerializedName("deepLink")
    private String deepLink;
    // 实际广告渠道id
    @SerializedName("realAdPlatform")
    private int realAdPlatform;
    // 广告表达样式
    @SerializedName("adType")
    private int adType;
    /**
     * The price is kept as a string, so its text form stays as given rather than being converted
     * to a number.
     */
    @SerializedName("ecpm")
    private String ecpm;
    /**
     * Source ad data, held as a single opaque string.
     */
    @SerializedName("originAd")
    private String originAd;
    /**
     * Filled only through setFallbackValue; toString prints it quoted, between deepLink and ecpm.
     */
    @SerializedName("")
    private String fallbackValue;

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setRealAdPlatform(int realAdPlatform) {
        this.realAdPlatform = realAdPlatform;
    }

    public void setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setOriginAd(String originAd) {
        this.originAd = originAd;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFallbackValue(String fallbackValue) {
        this.fallbackValue = fallbackValue;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        // Appends fields in a fixed order: appName, iconUrl, adPlatform, realAdPlatform, adType,
        // appPkgName, downloadUrl, deepLink, fallbackValue. Each string value is followed by a
        // single quote and numbers are left bare. The builder, ecpm and the closing "'}" are then
        // handed to StringBuilders.build, which produces the final text. A null field is appended
        // by StringBuilder as the text null.
        return StringBuilders.build(new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(appName)
                .append('\'')
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(iconUrl).append('\'')
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(adPlatform)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(realAdPlatform)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(adType)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(appPkgName).append('\'')
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(downloadUrl).append('\'')
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(deepLink).append('\'')
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(fallbackValue).append('\'')
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})), ecpm, "'}");
    }
}
