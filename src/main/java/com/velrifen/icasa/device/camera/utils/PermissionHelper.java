/*
 * Checks runtime permissions and asks the user for the ones an activity still lacks.
 * requestPermission tests each permission through isHasPermission and shows the system prompt once
 * if any is missing.
 */
package com.velrifen.icasa.device.camera.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class PermissionHelper {

    /**
     * Before Android 6.0 (API 23) permissions are granted at install time, so this returns true
     * without checking.
     */
    private static boolean isHasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Activity activity, String[] permissions){
        // Asks when any of the given permissions is not granted yet
        boolean requestPermission = false;
        for(String permission : permissions){
            if(!isHasPermission(activity, permission)){
                requestPermission = true;
                break;
            }
        }

        if(requestPermission){
            // The whole array is requested, including entries already granted, and its length is
            // used as the request code.
            ActivityCompat.requestPermissions(activity, permissions, permissions.length);
        }
    }
}
