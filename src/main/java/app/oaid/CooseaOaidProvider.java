/*
 * Gets an OAID by calling a hidden obtainOaid method on the system KeyguardManager through
 * reflection. It reports the outcome to the OaidProvider base class: notifySuccess with a
 * non-empty string, or retryOrFail with a code. Code -4 covers a missing service or any reflection
 * or invocation exception. Code -1 covers a null or empty result.
 */
package app.oaid;

import android.app.KeyguardManager;
import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class CooseaOaidProvider extends oaid.core.OaidProvider {
    public static final String PROVIDER_NAME = "CooseaOaidProvider";

    @Override
    public String getProviderName() {
        return PROVIDER_NAME;
    }

    @Override
    public void startRequest() {
        // context is inherited from OaidProvider and must be set before startRequest runs.
        // Otherwise this line throws outside the try block below.
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager == null) {
            retryOrFail(-4, "KeyguardManager not found");
            return;
        }

        try {
            // obtainOaid is not public API, so it is reached through reflection
            Class<?> keyguardClass = keyguardManager.getClass();
            // getDeclaredMethod searches only the runtime class itself, not its superclasses. A
            // device whose KeyguardManager lacks this method throws NoSuchMethodException, which
            // ends in retryOrFail(-4).
            Method obtainOaidMethod = keyguardClass.getDeclaredMethod("obtainOaid");
            obtainOaidMethod.setAccessible(true);
            Object oaidObject = obtainOaidMethod.invoke(keyguardManager);

            if (oaidObject == null) {
                retryOrFail(-1, "OAID obtain failed");
                return;
            }
            // toString() is applied to the returned object, so any non-null return type is
            // accepted. TextUtils.isEmpty then rejects a result of length zero.
            String oaid = oaidObject.toString();
            if (TextUtils.isEmpty(oaid)) {
                retryOrFail(-1, "OAID is empty");
                return;
            }
            notifySuccess(oaid);
        } catch (Exception e) {
            retryOrFail(-4, "OAID obtain failed");
        }
    }
}
