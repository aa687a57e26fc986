/*
 * Ad placement kinds, each pairing an int code with a string label.
 */
package app.ad.model;

import androidx.annotation.RestrictTo;

/**
 * 0：UNKNOW
 * 1：ROLL
 * 2：BANNER
 * 3：SPLASH
 * 4：REWARD
 * 5：INNERNATIVEREWARD
 * 6：INTERSTITIAL
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public enum AdType {
    UNKNOW(0, "0"),
    ROLL(1, "1"),
    BANNER(2, "0"),
    SPLASH(3, "101"),
    REWARD(4, "0"),
    INNERNATIVEREWARD(5, "0"),
    INTERSTITIAL(6, "6"),
    FULL_SCREEN(7, "0");

    /**
     * Labels are not unique: UNKNOW, BANNER, REWARD, INNERNATIVEREWARD and FULL_SCREEN all use
     * "0", so a label cannot map back to a single type.
     */
    public String label;
    public int code;

    AdType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }
}
