/*
 * Keeps one process-wide application context. The context is filled lazily, either from a context
 * passed to init or from an Application that the nested holder finds by reflection. getContext
 * calls init(null) while the field is empty, so the holder's reflective lookup is the fallback
 * when nobody has called init with a real context. Once the field is set it is never replaced. The
 * privacy status is handed to a callback synchronously.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

import decoding.StringDecoder;

public class AppContext {

    @SuppressLint("StaticFieldLeak")
    public static volatile Context context;

    public static Context getContext() {
        // If init still finds nothing (the holder's application is null), this returns null and
        // tries again on the next call.
        if (context == null) init(null);
        return context;
    }

    /**
     * Being synchronized and checking for null first means the first non-null assignment wins;
     * later calls with another context change nothing.
     */
    public synchronized static void init(Context context) {
        if (AppContext.context == null) {
            if (context != null) {
                // Stores the application-level context, so passing an activity does not keep that
                // activity alive in this static field.
                AppContext.context = context.getApplicationContext();
            } else if (ApplicationHolder.getApplication() != null) {
                try {
                    // Any exception is swallowed and the field stays null.
                    AppContext.context = ApplicationHolder.getApplication().getApplicationContext();
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Calls back at once with whether the user has agreed to the privacy policy
     * (settings.FeatureGate).
     */
    public static void whenPrivacyGranted(PrivacyCallback callback) {
        callback.onResult(settings.FeatureGate.isPrivacyAgreed());
    }

    public interface PrivacyCallback {
        void onResult(boolean isGranted);
    }

    public static class ApplicationHolder {

        public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

        @SuppressLint("StaticFieldLeak")
        public static volatile Application application;

        // Resolves the application reflectively from the object returned by getApplicationOwner().
        static {
            try {
                Object owner = getApplicationOwner();
                // If getApplicationOwner returned null, owner.getClass() throws here; the catch
                // below logs it and application stays null.
                application = (Application) owner.getClass().getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(owner);
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable throwable) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
            }
        }

        /**
         * Loads a class by its decoded name and invokes a public no-argument static method on it;
         * on any failure it logs under tag and returns null.
         */
        public static Object getApplicationOwner() {
            Object owner = null;
            try {
                Class<?> ownerClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method accessor = ownerClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                accessor.setAccessible(true);
                owner = accessor.invoke(null);
            } catch (Throwable throwable) {
                AppLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
            }
            return owner;
        }

        public static Application getApplication() {
            return application;
        }

    }
}
