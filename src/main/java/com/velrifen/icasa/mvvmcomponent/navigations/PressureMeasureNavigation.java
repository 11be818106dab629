/*
 * Lets the measuring view model report Bluetooth errors, a missing permission, a found meter and a
 * needed service restart to its screen.
 */
package com.velrifen.icasa.mvvmcomponent.navigations;

import android.bluetooth.BluetoothDevice;

import com.velrifen.icasa.device.base.BaseWithHttpNavigation;

/**
 * PressureMeasureViewModel's calls back into the measuring screen.
 */
public interface PressureMeasureNavigation extends BaseWithHttpNavigation {
    // 1: the phone has no Bluetooth
    void errStateCallback(int errType);

    void noBLEPermission();

    void findTargetDevice(BluetoothDevice device);

    void restartService();
}
