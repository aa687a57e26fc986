package common;

import android.os.Looper;
import android.text.TextUtils;

/**
 * Small checks used across the app: empty strings and the main thread.
 */
public class AppUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
