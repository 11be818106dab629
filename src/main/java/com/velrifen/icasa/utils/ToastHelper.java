package com.velrifen.icasa.utils;

import android.widget.Toast;

import com.velrifen.icasa.BaseApplication;

/**
 * Plain toasts on the application context.
 */
public class ToastHelper {

    public static void showShortMsg(int resId) {
        Toast.makeText(BaseApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShortMsg(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongMsg(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
