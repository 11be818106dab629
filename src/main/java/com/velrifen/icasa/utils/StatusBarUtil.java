/*
 * Changes the status bar through the activity's window. The background colour is set together with
 * the flag that makes the window draw system bars. Icon contrast is switched with the
 * light-status-bar flag on the decor view. Each call ORs its bits into the existing flags or masks
 * them out, so unrelated flags are kept.
 */
package com.velrifen.icasa.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon mode: light mode gives dark icons for a light bar, dark mode light
 * icons.
 */
public class StatusBarUtil {

    /**
     * @param colorId a colour resource id, as every caller passes
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        setColor(activity, ContextCompat.getColor(activity, colorId));
    }

    private static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Without this flag the window does not draw the status bar background, so the colour
        // would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Lets the content lay out under the status bar, which then shows through the transparent
        // colour.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setColor(activity, Color.TRANSPARENT);
    }

    public static void setStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Clears only the light bit and leaves the layout flags set by setStatusBarTransparent.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Alias of setStatusBarLightMode with the same effect.
     */
    public static void StatusBarLightMode(Activity activity) {
        setStatusBarLightMode(activity);
    }

    /**
     * Alias of setStatusBarDarkMode with the same effect.
     */
    public static void StatusBarDarkMode(Activity activity) {
        setStatusBarDarkMode(activity);
    }
}
