/*
 * Named tap or gesture areas for ad clicks, each with a string key and a bit mask that hasFlag1,
 * hasFlag2 and hasFlag4 query.
 */
package app.ad.model;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public enum ClickArea {
    CLICK_AREA_PLAYER("player", 3),
    BUTTON("button", 3),
    //全屏
    SWITCH_FULL_SCREEN("switch_full", 0),
    GRAPHIC("graphic", 3),
    LAYER_BUTTON("layer_button", 3),
    LAYER_GRAPHIC("layer_graphic", 3),
    NEGATIVE("negative", 8),
    CLOSE("close", 8),
    EXT_AREA_CLOSE("area_close", 0),
    //半屏的借口
    HALF_WEBVIEW("half_webview", 3),
    //摇一摇
    SHAKE("shark", 3),
    //扭一扭
    TWIST("twist", 3),
    DIRECT_ACTION_BTN("direct_action", 3),
    DOWN_CONFIRM_ACTION_BTN("confirm_action", 0),
    DOWN_CONFIRM_DETAIL_BTN("confirm_detail", 0),
    BACKGROUND("background", 3),
    REWARD_GIFT("reward_gift", 5);

    public final String key;
    /**
     * A value of 3 sets bits 1 and 2 and 5 sets bits 1 and 4, while 0 and 8 set none of the three
     * bits the helpers test.
     */
    public final int flags;

    ClickArea(String key, int flags) {
        this.key = key;
        this.flags = flags;
    }

    public String getKey() {
        return key;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Each hasFlag test masks a single bit; for REWARD_GIFT (5), hasFlag1 and hasFlag4 are true
     * and hasFlag2 is false.
     */
    public boolean hasFlag1() {
        return (flags & 1) != 0;
    }

    public boolean hasFlag2() {
        return (flags & 2) != 0;
    }

    public boolean hasFlag4() {
        return (flags & 4) != 0;
    }
}
