/*
 * Fetches the OAID from a vendor device-ID service through a bound AIDL interface. startRequest
 * binds only when the service package is installed. bindDeviceIdService converts the connected
 * binder with IDeviceIdService.Stub.asInterface and reads getOAID. A non-empty value goes to
 * notifySuccess, while a null interface, empty value, exception or bind error goes to retryOrFail
 * with code -1.
 */
package oaid.samsung;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import devicesupport.ServiceBinder;
import oaid.core.OaidProvider;

public class SamsungOaidProvider extends OaidProvider {

    @Override
    public void startRequest() {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo("com.samsung.android.deviceidservice", 0);
            if (info != null) {
                bindDeviceIdService();
                return;
            }
        } catch (Exception ignored) {
        }
        // Reached when getPackageInfo throws, as it does for an uninstalled package, or returns
        // null; this case alone uses code -4.
        retryOrFail(-4, "com.samsung.android.deviceidservice not found");
    }

    @Override
    public String getProviderName() {
        return "SamsungOaidProvider";
    }

    public final void bindDeviceIdService() {
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        // The callback runs once the bind completes, so results are always delivered
        // asynchronously.
        ServiceBinder.bind(context, intent, new ServiceBinder.Callback() {

            @Override
            public void onServiceConnected(IBinder binder) {
                IDeviceIdService service = IDeviceIdService.Stub.asInterface(binder);
                if (service == null) {
                    retryOrFail(-1, "IDeviceIdService is null");
                    return;
                }
                try {
                    String oaid = service.getOAID();
                    if (oaid == null || oaid.isEmpty()) {
                        retryOrFail(-1, "oaid is empty");
                    } else {
                        notifySuccess(oaid);
                    }
                } catch (Exception e) {
                    retryOrFail(-1, e.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                retryOrFail(-1, e.getMessage());
            }
        });
    }
}
