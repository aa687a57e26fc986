/*
 * Reports app and device facts through one shared instance, asking the application context, Build,
 * the default Locale, ConnectivityManager or DeviceIds afresh on each call rather than keeping any
 * answer. Package data comes from PackageManager, and lookups that throw fall back to an empty
 * string, zero or "none" instead of passing the exception on.
 */
package device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import app.device2.DeviceIds;

/**
 * Facts about the app and device for analytics and ad SDKs: package and version, OS, model,
 * screen, language, network type and the device ids (from app.device2.DeviceIds).
 */
public final class AppContext {

    /**
     * Created eagerly and holds no fields, so getInstance always returns this one object.
     */
    private static final AppContext INSTANCE = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /**
     * Goes through the app-wide context holder on every call, so each getter that uses it needs
     * that holder to return a usable context.
     */
    private Context context() {
        return app.util.AppContext.getContext();
    }

    private PackageInfo packageInfo() {
        // Flag 0 asks for no extra package data; any failure, such as the package not being found,
        // yields null, which the callers turn into default values.
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public String getPackageName() {
        return context().getPackageName();
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        // An unreadable package gives an empty string rather than null.
        return info == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public long getVersionCode() {
        PackageInfo info = packageInfo();
        if (info == null) {
            return 0;
        }
        // From API 28 (P) the long version code is used, which also includes the major part; older
        // systems only have the int field, hence the deprecation suppression.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getDeviceName() {
        return Build.DEVICE;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public int getScreenWidth() {
        // Size in raw pixels as the app's resources report it, not in density-independent units.
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** "wifi", "cellular", "ethernet", "other" or "none". */
    public String getNetworkType() {
        try {
            ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing manager or missing capabilities is treated as no usable network.
            NetworkCapabilities caps = manager == null ? null
                    : manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (caps == null) {
                return "none";
            }
            // The checks run in a fixed order, so a network that reports both Wi-Fi and cellular
            // transport counts as "wifi".
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return "wifi";
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return "cellular";
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return "ethernet";
            }
            // Transports not checked above, such as Bluetooth, give "other".
            return "other";
        } catch (Exception e) {
            // A failure here, for example a SecurityException when the network-state permission is
            // missing, is reported as no network instead of being thrown.
            return "none";
        }
    }

    public String getAndroidId() {
        return DeviceIds.getAndroidId();
    }
}
