package com.velrifen.icasa.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts and the double-click guard.
 */
public class TimeUtil {

    public static final String FORMAT_Y_M_D_H_M_2 = "yyyy/MM/dd HH:mm";

    private static final long FAST_CLICK_MILLIS = 1000;
    private static long lastClickTime;

    /**
     * True when called again within a second of the last accepted call.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static String getStringFromTime(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * Null when the text does not fit the format.
     */
    public static Date getTimeFromString(String time, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String now() {
        return getStringFromTime(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The current year, "yyyy".
     */
    public static String nowY() {
        return getStringFromTime(new Date(), "yyyy");
    }

    /**
     * A Unix time stamp in seconds in the given format.
     */
    public static String formatStamp2Time(long stamp, String format) {
        return getStringFromTime(new Date(stamp * 1000), format);
    }
}
