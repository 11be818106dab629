/*
 * Thin wrappers over android.util.Log. The single-argument forms log under the fixed tag and the
 * two-argument forms under the caller's tag, with nothing filtered.
 */
package com.velrifen.icasa.utils;

import android.util.Log;

/**
 * App log, under the tag "iCasa" unless a tag is given.
 */
public class Loger {

    private static final String TAG = "iCasa";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
