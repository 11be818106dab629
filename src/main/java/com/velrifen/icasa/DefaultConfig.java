/*
 * Lists the runtime permissions the app requests together, as one array passed to the permission
 * request at startup.
 */
package com.velrifen.icasa;

/**
 * 默认配置：启动时申请的权限（扫码、摄像头对讲、存储、蓝牙/WiFi 扫描所需定位）
 */
public class DefaultConfig {

    public static final String[] PERMS = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };
}
