/*
 * Thin wrapper over Android's Log that prefixes every tag with icvss- and joins the message parts
 * without separators.
 */
package com.brivaro.icvss.utils;

import android.util.Log;

/**
 * SDK logger: the message parts are joined into one line.
 */
public class ELog {
    private static final String PREFIX = "icvss-";

    public static void v(String tag, Object... parts) {
        Log.v(PREFIX + tag, join(parts));
    }

    public static void d(String tag, Object... parts) {
        Log.d(PREFIX + tag, join(parts));
    }

    public static void i(String tag, Object... parts) {
        Log.i(PREFIX + tag, join(parts));
    }

    public static void w(String tag, Object... parts) {
        Log.w(PREFIX + tag, join(parts));
    }

    public static void e(String tag, Object... parts) {
        Log.e(PREFIX + tag, join(parts));
    }

    private static String join(Object[] parts) {
        StringBuilder sb = new StringBuilder();
        // Each part goes through StringBuilder.append, so null becomes null and other objects
        // their toString; for example (port , 80) logs port 80.
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
