/*
 * Reads the OAID from a system setting, trying the global table first and the secure table only
 * when that value is null or empty. An empty result is passed to retryOrFail as not found, and a
 * read that throws is passed on as an unknown error.
 */
package honor;

import android.provider.Settings;
import android.text.TextUtils;

import oaid.core.OaidManager;
import oaid.core.OaidProvider;

/**
 * Honor OAID: the "oaid" value Honor's system keeps in Settings.Global (older builds:
 * Settings.Secure).
 */
public class HonorOaidProvider extends OaidProvider {

    @Override
    public void startRequest() {
        try {
            String oaid = Settings.Global.getString(context.getContentResolver(), "oaid");
            if (TextUtils.isEmpty(oaid)) {
                oaid = Settings.Secure.getString(context.getContentResolver(), "oaid");
            }
            if (TextUtils.isEmpty(oaid)) {
                retryOrFail(OaidManager.ERROR_NOT_FOUND, "honor oaid setting not found");
                return;
            }
            notifySuccess(oaid);
        } catch (Exception e) {
            retryOrFail(OaidManager.ERROR_UNKNOWN, e.getMessage());
        }
    }

    @Override
    public String getProviderName() {
        return "HonorOaidProvider";
    }
}
