package com.prisavia.shimeji.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Display texts for list items.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /**
     * Shortens a "yyyy-MM-dd HH:mm[:ss]" time for the chat list: "HH:mm" today, "MM-dd" this
     * year, "yyyy-MM-dd" before. Other text is returned unchanged, null as "".
     */
    public static String formatTime(String time) {
        if (TextUtils.isEmpty(time)) return "";
        Date date;
        try {
            String pattern = time.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
            date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        if (date == null) return time;
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        String pattern;
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
