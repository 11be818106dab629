/*
 * Callback for binding a device: success, a failure message, or status text.
 */
package com.velrifen.icasa.device.camera.utils;

public interface BindDeviceCallBack {
    void onSuccess();
    void onFailed(String msg);
    void onStatus(String status);
}
