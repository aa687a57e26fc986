/*
 * Gets the OAID on Coolpad devices by checking that the vendor's device ID support package is
 * installed, binding its DeviceIdService and asking the returned IDeviceIdManager for the OAID of
 * the calling package. Every failure goes to retryOrFail, with -1 for an empty result and -4 for a
 * missing package, a null interface or an exception; a non-empty OAID goes to notifySuccess.
 */
package app.oaid3;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import devicesupport.ServiceBinder;
import oaid.core.OaidProvider;

public class CoolpadOaidProvider extends OaidProvider {

    @Override
    public String getProviderName() {
        return "CoolpadProvider";
    }

    @Override
    public void startRequest() {
        try {
            // A missing package makes getPackageInfo throw, and the empty catch sends that case to
            // the same not-found failure as a null result.
            if (context.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0) != null) {
                bindDeviceIdService();
                return;
            }
        } catch (Exception ignored) {
        }
        retryOrFail(-4, "com.coolpad.deviceidsupport not found");
    }

    public final void bindDeviceIdService() {
        Intent intent = new Intent();
        ComponentName component = new ComponentName("com.coolpad.deviceidsupport", "com.coolpad.deviceidsupport.DeviceIdService");
        intent.setComponent(component);
        ServiceBinder.bind(context, intent, new ServiceBinder.BindCallback() {
            @Override
            public void onConnected(IBinder service) {
                IDeviceIdManager manager = IDeviceIdManager.Stub.asInterface(service);
                if (manager == null) {
                    retryOrFail(-4, "IDeviceIdManager is null");
                    return;
                }
                try {
                    String oaid = manager.getOAID(context.getPackageName());
                    if (oaid == null || oaid.isEmpty()) {
                        retryOrFail(-1, "oaid is empty");
                        return;
                    }

                    notifySuccess(oaid);
                } catch (Exception e) {
                    retryOrFail(-4, e.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                retryOrFail(-4, e.getMessage());
            }
        });
    }
}
