/*
 * Gathers app and device identifiers once, when the object is built, into an object that Gson
 * serializes under the keys named by @SerializedName. The constructor gets the Context from
 * AppContext and reads the package name and version from PackageManager. It takes OS version,
 * brand and model from Build, and fills every other field from static DeviceUtil getters. All
 * fields except the two version fields are final, so an instance is a snapshot of the values at
 * the moment it was built.
 */
package app.params;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.util.AppContext;
import device.DeviceUtil;

/**
 * App公参
 */
public class DeviceParams {
    /**
     * 包名
     */
    @SerializedName("packageName")
    private final String packageName;
    /**
     * 渠道名
     */
    @SerializedName("channelName")
    private final String channelName;
    /**
     * 应用ID
     */
    @SerializedName("appId")
    private final int appId;
    /**
     * Tg平台
     */
    @SerializedName("tgPlatform")
    private final int tgPlatform;
    /**
     * 版本名
     */
    @SerializedName("appVersionName")
    private String appVersionName = "";
    /**
     * 版本号
     */
    @SerializedName("appVersionCode")
    private String appVersionCode = "";
    /**
     * os 版本
     */
    @SerializedName("osVersion")
    private final String osVersion;
    /**
     * 品牌
     */
    @SerializedName("brand")
    private final String brand;
    /**
     * 型号
     */
    @SerializedName("model")
    private final String model;
    /**
     * Android ID
     */
    @SerializedName("androidId")
    private final String androidId;

    /**
     * AAID
     */
    @SerializedName("aaid")
    private final String aaid;
    /**
     * IMEI
     */
    @SerializedName("imei")
    private final String imei;
    /**
     * SIM0 IMEI
     */
    @SerializedName("simImei0")
    private final String simImei0;
    /**
     * SIM1 IMEI
     */
    @SerializedName("simImei1")
    private final String simImei1;
    /**
     * OAID
     */
    @SerializedName("oaid")
    private final String oaid;
    /**
     * 网络地址ip
     */
    @SerializedName("nIp")
    private final String nIp;
    /**
     * MAC
     */
    @SerializedName("mac")
    private final String mac;
    /**
     * WiFi名称
     */
    @SerializedName("wifiName")
    private final String wifiName;
    /**
     * 地区
     */
    @SerializedName("region")
    private final String region;

    @SerializedName("sm")
    private final String sm;

    /**
     * AppContext must already hold a Context here. Only the version lookup is inside the try, so
     * every final field after it is still assigned when that lookup fails.
     */
    public DeviceParams() {
        Context appContext = AppContext.getContext();
        packageName = appContext.getPackageName();
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
            // Builds a digits-only code by stripping the dots, so "1.2.3" becomes "123".
            appVersionCode = appVersionName.replaceAll("\\.", "");
            // A code shorter than three characters gets one trailing zero: "1.2" gives "12" and
            // then "120". "1" only grows to "10", because the zero is added once.
            if (appVersionCode.length() < 3) {
                appVersionCode = appVersionCode + "0";
            }
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not found, the error is only printed, and both version fields
            // keep their empty-string initializers.
            e.printStackTrace();
        }
        channelName = DeviceUtil.getChannelName();
        appId = DeviceUtil.getAppId();
        tgPlatform = DeviceUtil.getTgPlatform();

        osVersion = Build.VERSION.RELEASE;
        brand = Build.BRAND;
        model = Build.MODEL;
        androidId = DeviceUtil.getAndroidId();

        aaid = DeviceUtil.getAaid();
        imei = DeviceUtil.getImei();
        simImei0 = DeviceUtil.getSimImei(0);
        simImei1 = DeviceUtil.getSimImei(1);
        oaid = DeviceUtil.getOaid();
        nIp = DeviceUtil.getIp();
        mac = DeviceUtil.getMac();
        wifiName = DeviceUtil.getWifiName();
        region = DeviceUtil.getRegion();

        sm = DeviceUtil.getSm();
    }


    @Override
    @NonNull
    public String toString() {
        // The text is labelled AppParams and covers package, channel, app ID, platform, version,
        // Android ID, AAID, IMEI, OAID and region. Brand, model, OS version, the SIM IMEIs, nIp,
        // MAC, Wi-Fi name and sm are not included.
        return "AppParams{" +
                "packageName='" + packageName + '\'' +
                ", channelName='" + channelName + '\'' +
                ", appId=" + appId +
                ", tgPlatform=" + tgPlatform +
                ", appVersionName='" + appVersionName + '\'' +
                ", appVersionCode='" + appVersionCode + '\'' +
                ", androidId='" + androidId + '\'' +
                ", aaid='" + aaid + '\'' +
                ", imei='" + imei + '\'' +
                ", oaid='" + oaid + '\'' +
                ", region='" + region + '\'' +
                '}';
    }
}
