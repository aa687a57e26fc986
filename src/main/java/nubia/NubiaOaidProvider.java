/*
 * Asks Nubia's identity content provider for the OAID through one ContentProviderClient call, then
 * passes it to notifySuccess or reports a failure code to retryOrFail.
 */
package nubia;

import android.content.ContentProviderClient;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import oaid.core.OaidManager;
import oaid.core.OaidProvider;

/**
 * Nubia OAID: the "cn.nubia.identity" content provider, call "getOAID" (code 0 and "id").
 */
public class NubiaOaidProvider extends OaidProvider {

    @Override
    public void startRequest() {
        Uri uri = Uri.parse("content://cn.nubia.identity/identity");
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
        // A null client means no provider answers this authority, so the failure is reported as
        // ERROR_NOT_FOUND before any call is made.
        if (client == null) {
            retryOrFail(OaidManager.ERROR_NOT_FOUND, "cn.nubia.identity not found");
            return;
        }
        // try-with-resources closes the acquired client after the call, whether the result is a
        // success, an empty value or an exception.
        try (ContentProviderClient closing = client) {
            Bundle bundle = closing.call("getOAID", null, null);
            // The id counts only when the bundle's code is 0; a missing code reads as -1, so a
            // bundle without it gives no OAID.
            String oaid = bundle != null && bundle.getInt("code", -1) == 0 ? bundle.getString("id") : null;
            if (TextUtils.isEmpty(oaid)) {
                retryOrFail(OaidManager.ERROR_UNKNOWN, "oaid is empty");
                return;
            }
            notifySuccess(oaid);
        } catch (Exception e) {
            retryOrFail(OaidManager.ERROR_UNKNOWN, e.getMessage());
        }
    }

    @Override
    public String getProviderName() {
        return "NubiaOaidProvider";
    }
}
