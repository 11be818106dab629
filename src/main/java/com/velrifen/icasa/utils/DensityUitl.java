/*
 * Delegates to ScreenUtils.dip2px, so both give the same rounded pixel count.
 */
package com.velrifen.icasa.utils;

import android.content.Context;

/**
 * dp to px (same as ScreenUtils.dip2px).
 */
public class DensityUitl {

    public static int dip2px(Context context, float dp) {
        return ScreenUtils.dip2px(context, dp);
    }
}
