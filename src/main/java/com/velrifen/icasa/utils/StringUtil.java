package com.velrifen.icasa.utils;

import android.text.TextUtils;
import android.util.Patterns;

import com.velrifen.icasa.BaseApplication;

/**
 * Resource texts without a context at hand, and text checks.
 */
public class StringUtil {

    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return BaseApplication.getContext().getResources().getStringArray(resId);
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isEmail(String str) {
        return !TextUtils.isEmpty(str) && Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }
}
