/*
 * Static logging front end that joins a shared decoded tag directly onto each caller tag, with no
 * separator. It sends the message to an optional delegate whenever that delegate reports it is
 * loggable, while the enabled flag separately gates local handling. Each level has four overloads:
 * with or without a Throwable, and with or without format arguments. The format overloads run
 * String.format on the message, so a specifier with no matching argument throws. The delegate
 * receives only the joined tag and the message, never the throwable.
 */
package app.util;

import android.util.Log;

import bridge.LogDelegate;
import decoding.StringDecoder;

/**
 * Only error output goes to the platform log; for the other levels the local branch
 * just builds the tag (and message) and the output goes to the delegate.
 */
public class AppLogger {

    /**
     * A plain static field that starts false, so nothing reaches android.util.Log until
     * setEnabled(true) is called.
     */
    public static boolean enabled;
    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null by default; while it is null, only the enabled branch does anything.
     */
    public static LogDelegate delegate;

    public static void setEnabled(boolean enabled) {
        AppLogger.enabled = enabled;
    }

    public static void setDelegate(LogDelegate delegate) {AppLogger.delegate = delegate;}

    /**
     * The throwable parameter is accepted so every level has the same signatures, but this method
     * does not pass it on.
     */
    public static void verbose(String targetTag, String message, Throwable throwable) {
        if (enabled)
            new StringBuilder().append(tag).append(targetTag);
        // isLoggable is asked on every call, so the delegate can switch its output on and off at
        // runtime without touching this class.
        if (delegate != null && delegate.isLoggable()) {
            delegate.v(tag + targetTag, message);
        }
    }

    /**
     * The message is formatted separately in each branch, so with both branches active
     * String.format runs twice.
     */
    public static void verbose(String targetTag, String message, Throwable throwable, Object... args) {
        if (enabled) {
            new StringBuilder().append(tag).append(targetTag);
            String.format(message, args);
        }
        if (delegate != null && delegate.isLoggable()) {
            delegate.v(tag + targetTag, String.format(message, args));
        }
    }

    public static void verbose(String targetTag, String message) {
        if (enabled)
            new StringBuilder().append(tag).append(targetTag);
        if (delegate != null && delegate.isLoggable()) {
            delegate.v(tag + targetTag, message);
        }
    }

    public static void verbose(String targetTag, String message, Object... args) {
        if (enabled) {
            new StringBuilder().append(tag).append(targetTag);
            String.format(message, args);
        }
        if (delegate != null && delegate.isLoggable()) {
            delegate.v(tag + targetTag, String.format(message, args));
        }
    }

    public static void debug(String targetTag, String message, Throwable throwable) {
        if (enabled)
            new StringBuilder().append(tag).append(targetTag);
        if (delegate != null && delegate.isLoggable()) {
            delegate.d(tag + targetTag, message);
        }
    }

    public static void debug(String targetTag, String message, Throwable throwable, Object... args) {
        if (enabled)
            debug(tag + targetTag, String.format(message, args), throwable);
        if (delegate != null && delegate.isLoggable()) {
            delegate.d(tag + targetTag, String.format(message, args));
        }
    }

    public static void debug(String targetTag, String message) {
        if (enabled)
            new StringBuilder().append(tag).append(targetTag);
        if (delegate != null && delegate.isLoggable()) {
            delegate.d(tag + targetTag, message);
        }
    }

    public static void debug(String targetTag, String message, Object... args) {
        if (enabled)
            debug(tag + targetTag, String.format(message, args));
        if (delegate != null && delegate.isLoggable()) {
            delegate.d(tag + targetTag, String.format(message, args));
        }
    }

    public static void info(String targetTag, String message, Throwable throwable) {
        if (enabled)
            new StringBuilder().append(tag).append(targetTag);
        if (delegate != null && delegate.isLoggable()) {
            delegate.i(tag + targetTag, message);
        }
    }

    public static void info(String targetTag, String message, Throwable throwable, Object... args) {
        if (enabled) {
            new StringBuilder().append(tag).append(targetTag);
            String.format(message, args);
        }
        if (delegate != null && delegate.isLoggable()) {
            delegate.i(tag + targetTag, String.format(message, args));
        }
    }

    public static void info(String targetTag, String message) {
        if (enabled)
            new StringBuilder().append(tag).append(targetTag);
        if (delegate != null && delegate.isLoggable()) {
            delegate.i(tag + targetTag, message);
        }
    }

    public static void info(String targetTag, String message, Object... args) {
        if (enabled) {
            new StringBuilder().append(tag).append(targetTag);
            String.format(message, args);
        }
        if (delegate != null && delegate.isLoggable()) {
            delegate.i(tag + targetTag, String.format(message, args));
        }
    }

    public static void warn(String targetTag, String message, Throwable throwable) {
        if (enabled)
            new StringBuilder().append(tag).append(targetTag);
        if (delegate != null && delegate.isLoggable()) {
            delegate.w(tag + targetTag, message);
        }
    }

    public static void warn(String targetTag, String message, Throwable throwable, Object... args) {
        if (enabled) {
            new StringBuilder().append(tag).append(targetTag);
            String.format(message, args);
        }
        if (delegate != null && delegate.isLoggable()) {
            delegate.w(tag + targetTag, String.format(message, args));
        }
    }

    public static void warn(String targetTag, String message) {
        if (enabled)
            new StringBuilder().append(tag).append(targetTag);
        if (delegate != null && delegate.isLoggable()) {
            delegate.w(tag + targetTag, message);
        }
    }

    public static void warn(String targetTag, String message, Object... args) {
        if (enabled) {
            new StringBuilder().append(tag).append(targetTag);
            String.format(message, args);
        }
        if (delegate != null && delegate.isLoggable()) {
            delegate.w(tag + targetTag, String.format(message, args));
        }
    }

    public static void error(String targetTag, String message, Throwable throwable) {
        if (enabled)
            Log.e(tag + targetTag, message, throwable);
        if (delegate != null && delegate.isLoggable()) {
            delegate.e(tag + targetTag, message);
        }
    }

    public static void error(String targetTag, String message, Throwable throwable, Object... args) {
        // A null args array or a malformed format string makes String.format throw before either
        // output is written.
        if (enabled)
            Log.e(tag + targetTag, String.format(message, args), throwable);
        if (delegate != null && delegate.isLoggable()) {
            delegate.e(tag + targetTag, String.format(message, args));
        }
    }

    public static void error(String targetTag, String message) {
        if (enabled)
            Log.e(tag + targetTag, message);
        if (delegate != null && delegate.isLoggable()) {
            delegate.e(tag + targetTag, message);
        }
    }

    public static void error(String targetTag, String message, Object... args) {
        if (enabled)
            Log.e(tag + targetTag, String.format(message, args));
        if (delegate != null && delegate.isLoggable()) {
            delegate.e(tag + targetTag, String.format(message, args));
        }
    }

    public static void wtf(String targetTag, String message, Throwable throwable) {
        if (enabled)
            new StringBuilder().append(tag).append(targetTag);
        if (delegate != null && delegate.isLoggable()) {
            // The delegate's wtf is called with only the joined tag and the message; the throwable
            // is dropped.
            delegate.wtf(tag + targetTag, message);
        }
    }

    public static void wtf(String targetTag, String message, Throwable throwable, Object... args) {
        if (enabled) {
            new StringBuilder().append(tag).append(targetTag);
            String.format(message, args);
        }
        if (delegate != null && delegate.isLoggable()) {
            delegate.wtf(tag + targetTag, String.format(message, args));
        }
    }

    public static void wtf(String targetTag, String message) {
        if (enabled)
            new StringBuilder().append(tag).append(targetTag);
        if (delegate != null && delegate.isLoggable()) {
            delegate.wtf(tag + targetTag, message);
        }
    }

    public static void wtf(String targetTag, String message, Object... args) {
        if (enabled) {
            new StringBuilder().append(tag).append(targetTag);
            String.format(message, args);
        }
        if (delegate != null && delegate.isLoggable()) {
            delegate.wtf(tag + targetTag, String.format(message, args));
        }
    }

}
