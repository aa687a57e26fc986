/*
 * Fetches the OAID by binding to the creator package's MSA service and making one binder call that
 * returns a string. A non-empty answer goes to notifySuccess, and anything else goes through
 * retryOrFail: a failed bind as not found, an empty answer or a failed call as an unknown error.
 */
package freeme;

import android.content.Intent;
import android.os.IBinder;

import devicesupport.ServiceBinder;
import oaid.core.OaidManager;
import oaid.core.OaidProvider;

/**
 * Freeme OS OAID: the "com.android.creator" MSA service, IdsSupplier.getOAID (transaction 3).
 */
public class FreemeOaidProvider extends OaidProvider {

    public static final String PACKAGE = "com.android.creator";
    public static final String DESCRIPTOR = "com.android.creator.IdsSupplier";

    @Override
    public void startRequest() {
        // The action plus setPackage makes the intent explicit, which bindService requires.
        Intent intent = new Intent("android.service.action.msa");
        intent.setPackage(PACKAGE);
        ServiceBinder.bind(context, intent, new ServiceBinder.Callback() {
            @Override
            public void onConnected(IBinder service) {
                try {
                    // No arguments follow the interface token; this runs on the main thread where
                    // the connection is delivered, and the binding is dropped once this returns.
                    String oaid = ServiceBinder.transactForString(service, DESCRIPTOR, 3);
                    if (oaid == null || oaid.isEmpty()) {
                        retryOrFail(OaidManager.ERROR_UNKNOWN, "oaid is empty");
                    } else {
                        notifySuccess(oaid);
                    }
                } catch (Exception e) {
                    retryOrFail(OaidManager.ERROR_UNKNOWN, e.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                retryOrFail(OaidManager.ERROR_NOT_FOUND, e.getMessage());
            }
        });
    }

    @Override
    public String getProviderName() {
        return "FreemeOaidProvider";
    }
}
