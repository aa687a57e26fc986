/*
 * Gets the Google Play services advertising id by binding to its identifier service and calling
 * transaction 1 on the returned binder. A null or empty id, or a failed transaction, goes to
 * retryOrFail with ERROR_UNKNOWN. A failed bind goes to retryOrFail with ERROR_NOT_FOUND. Success
 * is reported through notifySuccess.
 */
package app.oaid;

import android.content.Intent;
import android.os.IBinder;

import devicesupport.ServiceBinder;
import oaid.core.OaidManager;

/**
 * Google Play services advertising id, used as the OAID where Play services are installed:
 * IAdvertisingIdService.getId (transaction 1).
 */
public class OaidProvider extends oaid.core.OaidProvider {

    public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    @Override
    public void startRequest() {
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        // Setting the package restricts the implicit intent to the Play services package.
        intent.setPackage("com.google.android.gms");
        ServiceBinder.bind(context, intent, new ServiceBinder.Callback() {
            @Override
            public void onConnected(IBinder service) {
                try {
                    String id = ServiceBinder.transactForString(service, DESCRIPTOR, 1);
                    // An empty id is treated like a failure, so callers never receive "" as an
                    // OAID.
                    if (id == null || id.isEmpty()) {
                        retryOrFail(OaidManager.ERROR_UNKNOWN, "advertising id is empty");
                    } else {
                        notifySuccess(id);
                    }
                } catch (Exception e) {
                    retryOrFail(OaidManager.ERROR_UNKNOWN, e.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                // A bind that fails is reported as ERROR_NOT_FOUND, unlike the call failures
                // above.
                retryOrFail(OaidManager.ERROR_NOT_FOUND, e.getMessage());
            }
        });
    }

    @Override
    public String getProviderName() {
        return "GmsOaidProvider";
    }
}
