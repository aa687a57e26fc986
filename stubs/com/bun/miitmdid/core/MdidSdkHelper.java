// Stands in for the MSA OAID SDK (com.bun.miitmdid, not served by Maven Central). It answers like
// the SDK on a device it does not support: no certificate is accepted and InitSdk returns
// 1008612 (INIT_ERROR_DEVICE_NOSUPPORT) without calling the listener.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static int InitSdk(Context context, boolean isSdkLogOn, boolean isGetOAID,
                              boolean isGetVAID, boolean isGetAAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }

    public static void requestOAIDPermission(Context context, IPermissionCallbackListener listener) {
    }
}
