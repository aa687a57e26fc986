package vivo;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import oaid.core.OaidManager;
import oaid.core.OaidProvider;

/**
 * Vivo OAID: the "com.vivo.vms.IdProvider" content provider, path IdentifierId/OAID (column
 * "value").
 */
public class VivoOaidProvider extends OaidProvider {

    @Override
    public void startRequest() {
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                retryOrFail(OaidManager.ERROR_NOT_FOUND, "vivo IdProvider not found");
                return;
            }
            int index = cursor.getColumnIndex("value");
            String oaid = index < 0 ? null : cursor.getString(index);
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
        return "VivoOaidProvider";
    }
}
