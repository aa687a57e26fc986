// Stands in for the MSA OAID SDK permission callback (com.bun.miitmdid, not served by Maven
// Central).
package com.bun.miitmdid.interfaces;

import java.util.List;

public interface IPermissionCallbackListener {
    void onGranted(String[] grPermission);

    void onDenied(List<String> dePermissions);

    void onAskAgain(List<String> asPermissions);
}
