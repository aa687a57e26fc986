package zte;

import android.content.Context;
import android.text.TextUtils;

import oaid.core.OaidManager;
import oaid.core.OaidProvider;

/**
 * ZTE OAID: the system's ZteDeviceIdentifyManager, reached through reflection because it is not
 * public API.
 */
public class ZteOaidProvider extends OaidProvider {

    @Override
    public void startRequest() {
        Object oaid;
        try {
            Class<?> managerClass = Class.forName("android.app.ZteDeviceIdentifyManager");
            Object manager = managerClass.getConstructor(Context.class).newInstance(context);
            oaid = managerClass.getMethod("getOAID", Context.class).invoke(manager, context);
        } catch (Exception e) {
            retryOrFail(OaidManager.ERROR_NOT_FOUND, "ZteDeviceIdentifyManager not found");
            return;
        }
        if (!(oaid instanceof String) || TextUtils.isEmpty((String) oaid)) {
            retryOrFail(OaidManager.ERROR_UNKNOWN, "oaid is empty");
            return;
        }
        notifySuccess((String) oaid);
    }

    @Override
    public String getProviderName() {
        return "ZteOaidProvider";
    }
}
