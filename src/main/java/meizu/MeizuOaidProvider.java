/*
 * Reads the device's OAID from Flyme's openidsdk content provider in one synchronous query, then
 * passes the value to notifySuccess or an error code and message to retryOrFail.
 */
package meizu;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import oaid.core.OaidManager;
import oaid.core.OaidProvider;

/**
 * Meizu OAID: the Flyme "openidsdk" content provider, queried for "oaid" (column "value").
 */
public class MeizuOaidProvider extends OaidProvider {

    @Override
    public void startRequest() {
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        // The selection-argument array names "oaid" as the value asked for, and try-with-resources
        // closes the cursor on every path, including the early returns.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{"oaid"}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                retryOrFail(OaidManager.ERROR_NOT_FOUND, "openidsdk not found");
                return;
            }
            // getColumnIndex gives -1 when there is no "value" column, which is treated like an
            // empty OAID instead of reading index -1.
            int index = cursor.getColumnIndex("value");
            String oaid = index < 0 ? null : cursor.getString(index);
            if (TextUtils.isEmpty(oaid)) {
                retryOrFail(OaidManager.ERROR_UNKNOWN, "oaid is empty");
                return;
            }
            notifySuccess(oaid);
        } catch (Exception e) {
            // Any exception ends in ERROR_UNKNOWN with its message, which may be null.
            retryOrFail(OaidManager.ERROR_UNKNOWN, e.getMessage());
        }
    }

    @Override
    public String getProviderName() {
        return "MeizuOaidProvider";
    }
}
