/*
 * Callbacks the add-device view model raises toward its screen: adding, success, messages, each
 * scanned device, the end of a scan, and the result of the IP lookup (an address or none).
 */
package com.velrifen.icasa.home.device.navigations;

import com.velrifen.icasa.home.device.data.AddDeviceData;

/**
 * AddDeviceViewModel's calls back into the add-device screen.
 */
public interface AddDeviceNavigation {
    void onAddDevice();

    void onAddSuccess();

    void toast(String message);

    void onScanDeviceSuccess(AddDeviceData.ScanDevice scanDevice);

    void onScanDeviceComplete();

    void onGetIpAddress(String ipAddress);

    void onNoIpAddress();
}
