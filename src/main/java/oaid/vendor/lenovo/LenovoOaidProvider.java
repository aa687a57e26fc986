/*
 * Fetches the OAID from a Lenovo device-id system service. startRequest checks that the service
 * package is installed and, if so, binds to it through ServiceBinder. The connected binder is
 * wrapped as IDeviceidInterface and queried with getOAID. Each failure path goes through
 * retryOrFail, so it is retried with the base class's delay and limit, and only a non-empty value
 * reaches notifySuccess.
 */
package oaid.vendor.lenovo;

import android.content.Intent;
import android.os.IBinder;

import devicesupport.ServiceBinder;
import oaid.core.OaidManager;
import oaid.core.OaidProvider;

/**
 * Lenovo OAID 提供者
 */
public class LenovoOaidProvider extends OaidProvider {

    @Override
    public void startRequest() {
        try {
            // For a missing package getPackageInfo throws NameNotFoundException rather than
            // returning null; the catch sends that case to the not-found path below.
            if (context.getPackageManager().getPackageInfo("com.zui.deviceidservice",
                    0) != null) {
                bindDeviceIdService();
                // Returning here leaves the outcome to the bind callbacks; falling through means
                // the package lookup failed.
                return;
            }
        } catch (Exception e) {
            // 未安装时按未找到处理
        }
        retryOrFail(OaidManager.ERROR_NOT_FOUND,
                "com.zui.deviceidservice not found");
    }

    public final void bindDeviceIdService() {
        Intent intent = new Intent();
        // An explicit component of package plus class name makes the bind target that one service.
        intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice" + ".DeviceidService");
        ServiceBinder.bind(context, intent, new ServiceBinder.Callback() {
            @Override
            public void onError(Exception e) {
                // e.getMessage() may be null and is passed on unchanged as the error text.
                failServiceError(LenovoOaidProvider.this, OaidManager.ERROR_UNKNOWN,
                        e.getMessage());
            }

            @Override
            public void onConnected(IBinder service) {
                IDeviceidInterface deviceidInterface = IDeviceidInterface.Stub.asInterface(service);
                // Standard AIDL asInterface returns null for a null binder; that case is reported
                // as not found and retried.
                if (deviceidInterface == null) {
                    failIdentifierNull(LenovoOaidProvider.this, OaidManager.ERROR_NOT_FOUND,
                            "IDeviceidInterface is null");
                    return;
                }
                try {
                    String oaid = deviceidInterface.getOAID();
                    // Only null and empty values are rejected here; when the callback is an
                    // OaidAggregator, its isValidOaid check applies the remaining rules.
                    if (oaid == null || oaid.isEmpty()) {
                        failEmptyOaid(LenovoOaidProvider.this, OaidManager.ERROR_UNKNOWN,
                                "oaid is empty");
                        return;
                    }
                    succeed(LenovoOaidProvider.this, oaid);
                } catch (Exception e) {
                    failException(LenovoOaidProvider.this, OaidManager.ERROR_UNKNOWN,
                            e.getMessage());
                }
            }
        });
    }

    /**
     * Each failure helper calls retryOrFail with the given code and message, so every failure path
     * counts toward the same retry budget.
     */
    public static void failIdentifierNull(LenovoOaidProvider provider, int errorCode,
                                          String message) {
        provider.retryOrFail(errorCode, message);
    }

    public static void failServiceError(LenovoOaidProvider provider, int errorCode,
                                        String message) {
        provider.retryOrFail(errorCode, message);
    }

    public static void failEmptyOaid(LenovoOaidProvider provider, int errorCode,
                                     String message) {
        provider.retryOrFail(errorCode, message);
    }

    /**
     * The success path needs no retry, so it goes straight to notifySuccess with the value as
     * received.
     */
    public static void succeed(LenovoOaidProvider provider, String oaid) {
        provider.notifySuccess(oaid);
    }

    public static void failException(LenovoOaidProvider provider, int errorCode,
                                     String message) {
        provider.retryOrFail(errorCode, message);
    }

    @Override
    public String getProviderName() {
        return "LenovoOaidProvider";
    }
}
