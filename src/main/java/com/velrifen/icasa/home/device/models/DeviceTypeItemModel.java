/*
 * Pairs a group name with its device kinds. The list is kept as passed, not copied, so later
 * changes by the caller show through getDeviceModels.
 */
package com.velrifen.icasa.home.device.models;

import java.util.List;

/**
 * A device group tab (name) with the device kinds it offers.
 */
public class DeviceTypeItemModel {
    private String name;
    private List<DeviceModel> deviceModels;

    public DeviceTypeItemModel(String name, List<DeviceModel> deviceModels) {
        this.name = name;
        this.deviceModels = deviceModels;
    }

    public String getName() {
        return name;
    }

    public List<DeviceModel> getDeviceModels() {
        return deviceModels;
    }
}
