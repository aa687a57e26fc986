/*
 * Gets the OAID by binding to HeyTap's IdentifyService and, once connected, making one raw binder
 * transaction with the app's package name and certificate hash. Results come back through
 * ServiceBinder.Callback: a connection leads to notifySuccess, or to retryOrFail with
 * ERROR_UNKNOWN; a bind error leads to ERROR_NOT_FOUND.
 */
package oppo;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;

import java.security.MessageDigest;

import devicesupport.ServiceBinder;
import oaid.core.OaidManager;
import oaid.core.OaidProvider;

/**
 * Oppo / OnePlus / realme OAID: the HeyTap "openid" service, IOpenID.getSerID(package, SHA-1 of
 * the app's signing certificate, "OUID") (transaction 1).
 */
public class OppoOaidProvider extends OaidProvider {

    public static final String PACKAGE = "com.heytap.openid";
    public static final String DESCRIPTOR = "com.heytap.openid.IOpenID";

    @Override
    public void startRequest() {
        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
        // The explicit component ties the intent to the HeyTap package, so the action resolves
        // only to that service.
        intent.setComponent(new ComponentName(PACKAGE, PACKAGE + ".IdentifyService"));
        ServiceBinder.bind(context, intent, new ServiceBinder.Callback() {
            @Override
            public void onConnected(IBinder service) {
                try {
                    // Arguments go in the order package, certificate hash, "OUID" for transaction
                    // 1; signatureSha1 can throw, and that lands in the catch below.
                    String oaid = ServiceBinder.transactForString(service, DESCRIPTOR, 1,
                            context.getPackageName(), signatureSha1(), "OUID");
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

    @SuppressWarnings("deprecation")
    private String signatureSha1() throws Exception {
        // Only the first signing certificate is hashed, so an app with several signers sends just
        // that one.
        Signature[] signatures = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
        StringBuilder hex = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits, and masking with 0xff turns a
        // negative byte such as -1 into 255, printed "ff", so a 20-byte SHA-1 gives 40 characters.
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    @Override
    public String getProviderName() {
        return "OppoOaidProvider";
    }
}
