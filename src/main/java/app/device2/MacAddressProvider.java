/*
 * Returns the Wi-Fi MAC address, cached in a static field seeded from the key-value store. On a
 * miss it picks a reader by API level: WifiManager below 23, the wlan0 sysfs file on 23, and
 * network interfaces from 24. Whatever the reader returns is cached and stored.
 */
package app.device2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.util.AppContext;
import storage.KvStore;

public class MacAddressProvider {

    public static String macAddress = KvStore.get().getString(CacheKeys.macAddressKey, null);

    /**
     * Only a non-empty cached value short-circuits, so a null or empty result is written to the
     * store and looked up again next time.
     */
    public static String getMacAddress() {
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }
        String mac;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mac = readMacFromWifi();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mac = readMacFromSysFile();
        } else {
            mac = readMacFromInterfaces();
        }
        macAddress = mac;
        KvStore.get().putString(CacheKeys.macAddressKey, macAddress);
        return mac;
    }

    /*
      Android 6.0 之前（不包括6.0）
     */
    //需要android.permission.ACCESS_WIFI_STATE权限
    @SuppressLint("HardwareIds")
    public static String readMacFromWifi() {
        Context context = AppContext.getContext().getApplicationContext();
        String mac = "";
        if (context == null) {
            return mac;
        }
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            // Returns null when no connection info is available, whereas a missing context returns
            // an empty string.
            return null;
        }
        mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            // Upper-cased with the English locale so the result does not vary with the device
            // language.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    /*
      遍历循环所有的网络接口，找到接口是 wlan0
      Android 7.0 及以上
     */
    public static String readMacFromInterfaces() {
        String mac = "";
        try {
            // Only the interface named wlan0 is read; if there is none the loop ends and an empty
            // string is returned.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equals("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 without a hardware address yields an empty string.
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("", b));
                }
                if (!TextUtils.isEmpty(res1)) {
                    res1.deleteCharAt(res1.toString().length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ignored) {
        }
        return mac;
    }

    /*
    Android 6.0
     */
    public static String readMacFromSysFile() {
        String str = "";
        String macSerial = null;
        try {
            // Runs cat on the sysfs address file and keeps the first line, trimmed. The result is
            // null when no line comes back or the process cannot be started.
            Process pp = Runtime.getRuntime().exec(new String[]{"cat", "/sys/class/net/wlan0/address"});
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return macSerial;
    }
}
