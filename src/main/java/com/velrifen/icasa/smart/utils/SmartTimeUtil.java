/*
 * Maps repeat codes to localized names read from the application's string resources: "0" to "6"
 * stand for Monday to Sunday and "7" for a one-time run. The single-code lookup is the base. The
 * array form applies it to each element, and the joined form builds one display line from those
 * names, collapsing any seven-element input into the every-day text. getWeek supplies the codes in
 * Sunday-first order, and getWeekName turns that order into names.
 */
package com.velrifen.icasa.smart.utils;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;

public class SmartTimeUtil {

    /**
     * Repeat codes are strings. The weekdays run from Monday "0" to Sunday "6", and the one-time
     * code comes after them at "7".
     */
    public static final String REPEAT_ONCE = "7";
    public static final String REPEAT_MONDAY = "0";
    public static final String REPEAT_TUESDAY = "1";
    public static final String REPEAT_WEDNESDAY = "2";
    public static final String REPEAT_THURSDAY = "3";
    public static final String REPEAT_FRIDAY = "4";
    public static final String REPEAT_SATURDAY = "5";
    public static final String REPEAT_SUNDAY = "6";

    /**
     * An unknown code gets the one-time name, because repeat keeps its execute_once default when
     * no case matches. A null field throws, because a switch on a String dereferences it.
     */
    public static String getRepeatName(String field) {
        int repeat = R.string.execute_once;
        switch (field) {
            case REPEAT_ONCE:
                repeat = R.string.execute_once;
                break;
            case REPEAT_MONDAY:
                repeat = R.string.monday;
                break;
            case REPEAT_TUESDAY:
                repeat = R.string.tuesday;
                break;
            case REPEAT_WEDNESDAY:
                repeat = R.string.wednesday;
                break;
            case REPEAT_THURSDAY:
                repeat = R.string.thursday;
                break;
            case REPEAT_FRIDAY:
                repeat = R.string.friday;
                break;
            case REPEAT_SATURDAY:
                repeat = R.string.saturday;
                break;
            case REPEAT_SUNDAY:
                repeat = R.string.sunday;
                break;
        }
        int
                finalRepeat = repeat;
        return BaseApplication.getContext().getString(finalRepeat);
    }

    /**
     * For null or empty input this returns null, not an empty array, so callers must check the
     * result before they iterate.
     */
    public static String[] getRepeatName(String[] fields) {
        if (fields == null || fields.length == 0) {
            return null;
        }
        String[] strings = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            strings[i] = getRepeatName(fields[i]);
        }
        return strings;
    }


    /**
     * Joins the names with split, or with " | " when split is null. For example, {"0","2"} gives
     * the Monday name, then " | ", then the Wednesday name. Null or empty input gives an empty
     * string.
     */
    public static String getRepeatName(String[] fields, String split) {
        if (fields == null || fields.length == 0) {
            return "";
        }
        // Only the length is checked, so any seven codes, duplicates included, produce the
        // every-day text.
        if (fields.length == 7) {
            return BaseApplication.getContext().getString(R.string.every_day);
        }
        String temp = " | ";
        if (split != null) {
            temp = split;
        }
        String[] strings = getRepeatName(fields);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < strings.length; i++) {
            String element = strings[i];
            buffer.append(element);
            if (i < strings.length - 1) {
                buffer.append(temp);
            }
        }
        return buffer.toString();
    }

    public static String[] getWeekName() {
        return getRepeatName(getWeek());
    }

    /**
     * Builds a new array on each call, so a caller that changes it does not affect later calls.
     */
    public static String[] getWeek() {
        return new String[]{REPEAT_SUNDAY, REPEAT_MONDAY, REPEAT_TUESDAY, REPEAT_WEDNESDAY
                , REPEAT_THURSDAY, REPEAT_FRIDAY, REPEAT_SATURDAY};
    }

}
