package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import app.util.AppContext;
import oaid.source.GatedOaidSource;
import oaid.source.OaidSource;
import settings.FeatureGate;
import settings.FeatureGateConfig;

/**
 * The common request fields of app.params.DeviceParams.
 * <p>
 * Device ids come from the gated id source (oaid.source.GatedOaidSource, null until the privacy
 * agreement); its getters are named after other ids, so each one is mapped here. Channel and app
 * id are the ones SdkInitializer gives FeatureGate. The app has no source for the promotion
 * platform (0) or the "sm" id (null).
 */
public final class DeviceUtil {

    private static final OaidSource ids = GatedOaidSource.getInstance();

    private DeviceUtil() {
    }

    public static String getAndroidId() {
        return ids.getImei();
    }

    public static String getImei() {
        return ids.getGuid();
    }

    public static String getSimImei(int slot) {
        return ids.getIdByCode(slot);
    }

    public static String getOaid() {
        return ids.getOaid();
    }

    public static String getAaid() {
        return ids.getAaid();
    }

    public static String getMac() {
        return ids.getVaid();
    }

    public static String getChannelName() {
        return FeatureGate.getChannel();
    }

    public static int getAppId() {
        FeatureGateConfig config = FeatureGate.config;
        return config == null ? 0 : config.appId;
    }

    public static int getTgPlatform() {
        return 0;
    }

    public static String getSm() {
        return null;
    }

    public static String getRegion() {
        FeatureGateConfig config = FeatureGate.config;
        return config == null || config.region == null ? null : String.valueOf(config.region);
    }

    /** The first IPv4 address of an active, non-loopback interface, or null. */
    public static String getIp() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
            // no network interfaces readable
        }
        return null;
    }

    /** The connected Wi-Fi's name without quotes, or null (also when location access is off). */
    @SuppressLint("MissingPermission")
    public static String getWifiName() {
        try {
            WifiManager wifi = (WifiManager) AppContext.getContext().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String ssid = info == null ? null : info.getSSID();
            if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
                return null;
            }
            return ssid.replace("\"", "");
        } catch (Exception e) {
            return null;
        }
    }
}
