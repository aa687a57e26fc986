package app.util;

import android.text.TextUtils;

import java.util.Locale;

import app.bridge.StatusCodes;

/**
 * Classifies an ad network by name: returns the code whose StatusCodes.describeCode name occurs in
 * the given names, or -1 when none does.
 */
public class KeywordClassifier {

    public static final int UNKNOWN = -1;

    public static int keywordCode(String key, String className) {
        for (int code = StatusCodes.CODE_ZERO; code <= StatusCodes.CODE_30; code++) {
            String name = StatusCodes.describeCode(code);
            if (TextUtils.isEmpty(name)) continue;
            if (contains(key, name) || contains(className, name)) return code;
        }
        return UNKNOWN;
    }

    public static boolean contains(String text, String name) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT));
    }
}
