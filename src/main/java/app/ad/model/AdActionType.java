/*
 * Ad action kinds, each carrying a fixed integer code; the codes are sparse, so no ordinal equals
 * its code.
 */
package app.ad.model;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public enum  AdActionType {
    UNKNOWN(-1),
    DEFAULT(0),
    DIRECT_DOWNLOAD(11),
    DEEPLINK(14),
    REGISTRATION(67)
    ;

    public final int code;

    AdActionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
