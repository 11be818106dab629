/*
 * Permission fragment, added with a transaction, that asks for DefaultConfig.PERMS through
 * EasyPermissions as soon as it is created. The system's results are passed to EasyPermissions,
 * which calls onPermissionsGranted or onPermissionsDenied. When request 124 ends with every
 * permission granted, it also calls the @AfterPermissionGranted(124) method. That method checks
 * again and notifies an IPermissions listener, if one was set. A permanent denial brings up a
 * dialog that leads to the app settings.
 */
package com.velrifen.icasa;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PermissionFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    private Activity activity;
    private IPermissions iPermissions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is captured here for the checks and toasts, so it stays null before
        // onCreate.
        activity = getActivity();
        showPermission();
    }

    public void showPermission() {
        if (!checkPermission(activity, DefaultConfig.PERMS)) {
            // Request code 124 must match @AfterPermissionGranted(124), or onAllGranted never runs
            // after a full grant.
            requestPermission(getString(R.string.permissions_msg), 124, DefaultConfig.PERMS);
        }
    }


    public boolean checkPermission(Activity activity, String[] permission) {
        return EasyPermissions.hasPermissions(activity, permission);
    }

    public void requestPermission(String content, int requestCode, String[] permission) {
        EasyPermissions.requestPermissions(this, content, requestCode, permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发到EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.v("gl", "onPermissionsGranted" + perms.size());
        Toast.makeText(activity, "用户授权成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.v("gl", "onPermissionsDenied" + perms.size());
        Toast.makeText(activity, "用户授权失败", Toast.LENGTH_LONG).show();
        // Set when the user asked not to be prompted again; the system dialog will no longer
        // appear, so the settings dialog is the only path left.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.permissions_title)
                    .setRationale(R.string.permissions_msg).build().show();
        }
    }

    @AfterPermissionGranted(124)
    private void onAllGranted() {
        // The view passed on may be null; allGranted hands it unchanged to the listener.
        allGranted(getView());
    }

    public void allGranted(View view) {
        // When some permission is still missing, the request is made again with the same code;
        // otherwise the listener runs, but only if setIPermissions was called.
        if (!checkPermission(activity, DefaultConfig.PERMS)) {
            requestPermission(getString(R.string.permissions_msg), 124, DefaultConfig.PERMS);
        } else if (iPermissions != null) {
            iPermissions.allGrantedAfter(view);
        }
    }

    public void setIPermissions(IPermissions iPermissions) {
        this.iPermissions = iPermissions;
    }

    public interface IPermissions {
        void allGrantedAfter(View view);
    }

}
