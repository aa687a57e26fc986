/*
 * Checks runtime permissions against the shared application context from AppContext, and answers
 * false when no context is available yet.
 */
package permissioncheck;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.util.AppContext;

/**
 * Runtime-permission checks against the application context.
 */
public class Permissions {

    /** True when every given permission is granted. */
    public static boolean isGranted(String... permissions) {
        Context context = AppContext.getContext();
        // A null array gives false, but an empty array passes the loop and returns true.
        if (context == null || permissions == null) return false;
        for (String permission : permissions) {
            // The first permission that is not granted ends the check.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
