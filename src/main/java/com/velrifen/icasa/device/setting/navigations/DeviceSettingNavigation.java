/*
 * Callbacks the device settings view model uses to report toasts, deletion results and rename
 * results.
 */
package com.velrifen.icasa.device.setting.navigations;

public interface DeviceSettingNavigation {
    void toast(String msg);

    void onDeleteSuccess();

    void onDeleteFailed();

    void onRenameSuccess(String name);
}
