/*
 * Binds to the Asus SupplementaryDID service and reads the OAID through a raw binder transaction.
 * The outcome is reported through the OaidProvider base: notifySuccess for a non-empty id, and
 * retryOrFail for anything else.
 */
package asus;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import devicesupport.ServiceBinder;
import oaid.core.OaidManager;
import oaid.core.OaidProvider;

/**
 * Asus OAID: the MSA "SupplementaryDID" service, method getOAID (transaction 3).
 */
public class AsusOaidProvider extends OaidProvider {

    public static final String PACKAGE = "com.asus.msa.SupplementaryDID";
    public static final String DESCRIPTOR = "com.asus.msa.SupplementaryDID.IDidAidlInterface";

    @Override
    public void startRequest() {
        Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
        // An explicit component points the intent at the service class inside the Asus package, in
        // addition to the action.
        intent.setComponent(new ComponentName(PACKAGE, PACKAGE + ".SupplementaryDIDService"));
        ServiceBinder.bind(context, intent, new ServiceBinder.Callback() {
            @Override
            public void onConnected(IBinder service) {
                try {
                    // Sends transaction code 3 under the interface descriptor and reads a string
                    // from the reply.
                    String oaid = ServiceBinder.transactForString(service, DESCRIPTOR, 3);
                    if (oaid == null || oaid.isEmpty()) {
                        retryOrFail(OaidManager.ERROR_UNKNOWN, "oaid is empty");
                    } else {
                        notifySuccess(oaid);
                    }
                } catch (Exception e) {
                    // A failed transaction is reported with ERROR_UNKNOWN, whereas a failed bind
                    // below is reported with ERROR_NOT_FOUND.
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
        return "AsusOaidProvider";
    }
}
