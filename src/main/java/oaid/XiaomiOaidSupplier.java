/*
 * Obtains the OAID by reflection on a class loaded by name, which may be absent on the device. The
 * static initializer looks up that class, creates an instance and finds its getOAID(Context)
 * method once per class load. It swallows any failure and leaves the unresolved fields null.
 * startRequest reports through the inherited retryOrFail or notifySuccess. It uses code -4 when
 * the class, instance or method is missing, and -1 when the call throws or returns a null, empty
 * or non-String result.
 */
package oaid;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.reflect.Method;

import oaid.core.OaidProvider;

/**
 * Xiaomi OAID 提供者实现
 *
 * 通过反射调用 IdProviderImpl 获取 OAID
 */
@SuppressLint("PrivateApi")
public class XiaomiOaidSupplier extends OaidProvider {
    public static Class<?> providerClass;

    public static Object providerInstance;

    public static Method getOaidMethod;

    public static final String NAME = "XiaomiOaidProvider";

    static {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
            getOaidMethod = providerClass.getMethod("getOAID", Context.class);
        } catch (Exception ignored) {}
    }

    @Override
    public void startRequest() {
        if (providerClass == null || providerInstance == null) {
            retryOrFail(-4, "Xiaomi IdProvider not exists");
            return;
        }
        if (getOaidMethod== null) {
            retryOrFail(-4, "Xiaomi getOAID method not exists");
            return;
        }
        try {
            Object result = getOaidMethod.invoke(providerInstance, context);
            String oaid = result instanceof String ? (String) result : null;
            if (oaid == null || oaid.isEmpty()) {
                retryOrFail(-1, "Xiaomi getOAID return empty");
                return;
            }
            notifySuccess(oaid);
        } catch (Exception e) {
            retryOrFail(-1, "Xiaomi getOAID method invoke failed");
        }
    }

    @Override
    public String getProviderName() {
        return NAME;
    }
}
