/*
 * Answers vendor and ROM questions with three probes: a case-insensitive substring match on the
 * manufacturer or brand, a non-empty read of a system property through reflection, and a
 * package-manager lookup for an installed package. The property and package probes catch their own
 * failures and answer false, so a check that cannot be made reads as a negative answer.
 */
package devicesupport;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

import app.util.AppContext;

/**
 * Which vendor and ROM the device has, from Build.MANUFACTURER / Build.BRAND and the ROMs'
 * system properties; used to pick the OAID providers to ask.
 */
public final class DeviceChecks {

    private DeviceChecks() {
    }

    private static boolean isVendor(String name) {
        // Locale.ROOT keeps the lower-casing independent of the user's language; contains means a
        // maker or brand string that merely includes the name also matches.
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains(name)
                || Build.BRAND.toLowerCase(Locale.ROOT).contains(name);
    }

    private static boolean hasProperty(String key) {
        try {
            // SystemProperties is a hidden platform class reached by reflection; any failure,
            // errors included, reads as the property being absent.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            // With an empty default, an unset property and an empty one both read as absent.
            return !TextUtils.isEmpty((String) get.invoke(null, key, ""));
        } catch (Throwable e) {
            return false;
        }
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // A null context counts as not installed; a missing package makes getPackageInfo
            // throw, which is caught below, and packages hidden by package visibility rules also
            // read as missing.
            return context != null && context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isHuawei() {
        return isVendor("huawei");
    }

    public static boolean isEmui() {
        // The ROM checks look at a system property rather than the maker name, so they can be true
        // on devices whose manufacturer or brand string does not match.
        return hasProperty("ro.build.version.emui");
    }

    public static boolean isHonor() {
        return isVendor("honor");
    }

    public static boolean isMagicOs() {
        return hasProperty("ro.build.version.magic");
    }

    public static boolean isOppo() {
        return isVendor("oppo");
    }

    public static boolean isOnePlus() {
        return isVendor("oneplus");
    }

    public static boolean isRealme() {
        return isVendor("realme");
    }

    public static boolean isColorOs() {
        return hasProperty("ro.build.version.opporom");
    }

    public static boolean isVivo() {
        return isVendor("vivo");
    }

    public static boolean isIqoo() {
        return isVendor("iqoo");
    }

    public static boolean isOriginOs() {
        return hasProperty("ro.vivo.os.version");
    }

    public static boolean isXiaomi() {
        return isVendor("xiaomi");
    }

    public static boolean isRedmi() {
        return isVendor("redmi");
    }

    public static boolean isMiui() {
        return hasProperty("ro.miui.ui.version.name");
    }

    public static boolean isBlackShark() {
        return isVendor("blackshark");
    }

    public static boolean isSamsung() {
        return isVendor("samsung");
    }

    public static boolean isLenovo() {
        // Either name counts, so a device whose maker or brand contains "zuk" also answers true.
        return isVendor("lenovo") || isVendor("zuk");
    }

    public static boolean isMeizu() {
        return isVendor("meizu");
    }

    public static boolean isAsus() {
        return isVendor("asus");
    }

    public static boolean isNubia() {
        return isVendor("nubia");
    }

    public static boolean isZte() {
        return isVendor("zte");
    }

    public static boolean isFreeme() {
        return hasProperty("ro.build.freeme.label");
    }

    public static boolean isCoolpad(Context context) {
        // Besides the maker name, the presence of that package counts, so any device with it
        // installed answers true.
        return isVendor("coolpad") || isInstalled(context, "com.coolpad.deviceidsupport");
    }

    public static boolean hasGooglePlayServices() {
        // Unlike isCoolpad, this always uses the app-wide context; a null context there answers
        // false.
        return isInstalled(AppContext.getContext(), "com.google.android.gms");
    }
}
