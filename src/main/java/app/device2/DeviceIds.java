/*
 * Looks up device identifiers, each first from a static field seeded from the key-value store,
 * then from TelephonyManager, Settings or a helper loaded by reflection, and writes IMEI and
 * Android ID values back to the store. Static initialization reads the stored values, then calls
 * getOaid synchronously and calls getAaid, which only queues a background load. The two support
 * flags turn a reflective lookup off for the process once its helper class or method turns out to
 * be missing.
 */
package app.device2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import app.util.AppContext;
import executor.TaskExecutor;
import permissioncheck.Permissions;
import storage.KvStore;

public class DeviceIds {

    public static final String getSimStateMethod = "getSimState";
    public static final String getImeiMethod = "getImei";

    public static final HashMap<Integer, String> imeiCache = new HashMap<>(2);

    /**
     * Cleared by a reflection failure, after which getOaid returns oaid without retrying;
     * aaidSupported does the same for getAaid.
     */
    public static boolean oaidSupported = true;
    public static boolean aaidSupported = true;
    public static String imei = KvStore.get().getString(CacheKeys.imeiKey,
            null);
    public static String androidId = KvStore.get().getString(
            CacheKeys.androidIdKey, null);
    public static volatile String oaid = KvStore.get().getString(
            CacheKeys.oaidKey, null);
    /**
     * Volatile because loadAdvertisingId assigns it on an executor thread.
     */
    public static volatile String aaid = KvStore.get().getString(
            CacheKeys.aaidKey, null);

    static {
        oaid = getOaid();
        aaid = getAaid();
    }

    /**
     * Below API 29, with READ_PHONE_STATE granted, fills an empty IMEI from getImei on API 26 and
     * later, or from getDeviceId before that. From API 29 the cached value, possibly null, is
     * returned unchanged.
     */
    @SuppressLint("HardwareIds")
    public static String getImei2() {
        if (TextUtils.isEmpty(imei)) {
            if (Build.VERSION.SDK_INT < 29) {
                TelephonyManager tm = (TelephonyManager) AppContext.getContext()
                       .getSystemService(Context.TELEPHONY_SERVICE);
                String m = Manifest.permission.READ_PHONE_STATE;
                if (Permissions.isGranted(m)) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            imei = tm.getImei();
                        }else{
                            imei = tm.getDeviceId();
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
                // Written even when nothing was read, so the store may hold null and the next call
                // tries again.
                KvStore.get().putString(CacheKeys.imeiKey, imei);
            }
        }
        return imei;
    }

    /**
     * Checks the slot map, then the store under imeiKey plus the slot number (slot 1 uses imeiKey
     * + "1"), then TelephonyManager, and only below API 29. A failed read returns an empty string
     * and caches nothing, so the next call retries.
     */
    @SuppressLint("HardwareIds")
    public static String getImeiBySlot(int slot) {
        String imei = imeiCache.get(slot);
        if (TextUtils.isEmpty(imei) && Build.VERSION.SDK_INT < 29) {
            String key = CacheKeys.imeiKey + slot;
            String stored = KvStore.get().getString(key, null);
            if (!TextUtils.isEmpty(stored)) {
                imeiCache.put(slot, stored);
                return stored;
            }
            Context context = AppContext.getContext();
            if (Permissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
                try {
                    if (isSimReady(context, slot)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            imei = ((TelephonyManager) context
                                    .getSystemService(Context.TELEPHONY_SERVICE))
                                    .getImei(slot);
                        } else {
                            // Before API 26 the per-slot getImei is called by reflection.
                            Object obj2 = invokeTelephonyMethod(getImeiMethod, slot);
                            if (obj2 != null) {
                                imei = obj2.toString();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            if (TextUtils.isEmpty(imei)) {
                return "";
            }
            imeiCache.put(slot, imei);
            KvStore.get().putString(key, imei);
        }
        return imei;
    }

    /**
     * simState stays 0, which equals SIM_STATE_UNKNOWN, when reflection fails or returns a
     * non-numeric value, so the slot then counts as not ready.
     */
    public static boolean isSimReady(Context context, int slot) {
        int simState = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            simState = tm.getSimState(slot);
        } else {
            Object obj = invokeTelephonyMethod(getSimStateMethod, slot);
            if (obj != null) {
                try {
                    simState = Integer.parseInt(obj.toString());
                } catch (Exception ignored) {
                }

            }
        }
        return simState != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * Calls the public method of that name taking one int on the system TelephonyManager; a
     * missing method, a thrown exception or a null result all give null.
     */
    public static Object invokeTelephonyMethod(String methodName, int slot) {
        TelephonyManager tm = (TelephonyManager) AppContext.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Class<?> c = Class.forName(tm.getClass().getName());
            Method m = c.getMethod(methodName, int.class);
            m.setAccessible(true);
            Object obj = m.invoke(tm, slot);
            if (obj != null) {
                return obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads ANDROID_ID only while the cached value is empty, and stores whatever comes back.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        androidId = Settings.Secure.getString(AppContext.getContext()
                .getContentResolver(), Settings.Secure.ANDROID_ID);
        KvStore.get().putString(CacheKeys.androidIdKey, androidId);
        return androidId;
    }

    /**
     * Calls a static getOaid(Context) on a helper class found by name, so the helper is optional
     * at runtime. Other exceptions are printed and leave the flag set, which allows a retry.
     */
    public static String getOaid() {
        if (TextUtils.isEmpty(oaid) && oaidSupported) {
            Context context = AppContext.getContext();
            try {
                Class<?> clazz = Class.forName("oaid.core.OaidHelper");
                Method method = clazz.getMethod("getOaid", Context.class);
                oaid = (String) method.invoke(null, context);
            } catch (ClassNotFoundException
                    | InvocationTargetException
                    | NoSuchMethodException
                    | IllegalAccessException e) {
                oaidSupported = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return oaid;
    }

    public static String getAaid() {
        if (TextUtils.isEmpty(aaid) && aaidSupported) {
            // Returns without waiting for the task, and each call made while aaid is empty queues
            // another load.
            TaskExecutor.getInstance().execute(DeviceIds::loadAdvertisingId);
        }
        return aaid;
    }

    /**
     * Reflectively calls getAdvertisingIdInfo(Context), then getId on the result, and assigns that
     * to aaid; an exception thrown inside the client also clears aaidSupported.
     */
    public static void loadAdvertisingId() {
        Context context = AppContext.getContext();
        try {
            Class<?> clazz = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Method method = clazz.getMethod("getAdvertisingIdInfo", Context.class);

            Object info = method.invoke(null, context);

            Class<?> infoClazz = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");
            Method method2 = infoClazz.getMethod("getId");
            aaid = (String) method2.invoke(info);

        } catch (ClassNotFoundException
                | InvocationTargetException
                | NoSuchMethodException
                | IllegalAccessException e) {
            aaidSupported = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
