/*
 * Declares string keys shared across the program. The named ones begin with a dollar sign and
 * stand for events such as login, logout, install, payment, app foreground and background, and
 * page show and hide. The constants named BLANK_KEY all hold the empty string.
 */
package app.keys;

/**
 * Interface fields are implicitly public, static and final, so each key is a compile-time constant
 * inlined into the classes that use it.
 */
public interface EventKeys {

    String BLANK_KEY_1 = "";

    String LOGIN = "$login";

    String BLANK_KEY_2 = "";

    String PAGE_CURRENT = "$pcur";

    String APP_FOREGROUND = "$app_foreground";

    String BLANK_KEY_3 = "";

    String APUT = "$aput";

    String BLANK_KEY_4 = "";

    String PAGE_HIDE = "$page_hide";

    String PAGE = "$page";

    String BLANK_KEY_5 = "";

    String BLANK_KEY_6 = "";

    String BLANK_KEY_7 = "";

    String BLANK_KEY_8 = "";

    String BRAND = "$brnd";

    String BLANK_KEY_9 = "";

    String BLANK_KEY_10 = "";

    String INSTALL = "$install";

    String PAGE_ITEM = "$pitem";

    String BLANK_KEY_11 = "";

    String BLANK_KEY_12 = "";

    String AVEC = "$avec";

    String BLANK_KEY_13 = "";

    String APP_BACKGROUND = "$app_background";

    String BLANK_KEY_14 = "";

    String BLANK_KEY_15 = "";

    String BLANK_KEY_16 = "";

    String PAGE_SHOW = "$page_show";

    String BLANK_KEY_17 = "";

    String LOGOUT = "$logout";

    String BLANK_KEY_18 = "";

    String PAYMENT = "$payment";
}
