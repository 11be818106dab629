/*
 * Holds the state of the add-device form plus the list of device groups it offers. from builds the
 * groups once from DeviceType.DEVICE_GROUP.device_groups and their string-array resources. The
 * other fields start as null or 0 and are filled by setters as the user picks a type, a gateway
 * and a name.
 */
package com.velrifen.icasa.home.device.models;

import android.content.Context;

import com.velrifen.icasa.constants.DeviceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Form of the add-device screen and the device groups it offers.
 */
public class AddDeviceModel {
    /**
     * Initialised here so it is never null; only from adds to it, and the getter returns the live
     * list.
     */
    private List<DeviceTypeItemModel> deviceTypeItemModels = new ArrayList<>();
    private String type;
    private String name;
    private String address;
    private String hostId;
    private String hostName;
    private String softVer;
    private String hardVer;
    /**
     * Stays 0 until setPanelKeyNum is called.
     */
    private int panelKeyNum;

    /**
     * Each group's name array holds the group name first, then one name per device type.
     */
    public static AddDeviceModel from(Context context) {
        AddDeviceModel model = new AddDeviceModel();
        for (DeviceType.DEVICE_GROUP group : DeviceType.DEVICE_GROUP.device_groups) {
            String[] names = context.getResources().getStringArray(group.nameResId);
            List<DeviceModel> devices = new ArrayList<>();
            // For example, a group with 2 types needs a name array of at least 3 entries: names[1]
            // goes to types[0] and names[2] to types[1]. A shorter array throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < group.types.length; i++) {
                devices.add(new DeviceModel(names[i + 1], group.types[i]));
            }
            // Groups keep the order of device_groups.
            model.deviceTypeItemModels.add(new DeviceTypeItemModel(names[0], devices));
        }
        return model;
    }

    public List<DeviceTypeItemModel> getDeviceTypeItemModels() {
        return deviceTypeItemModels;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getSoftVer() {
        return softVer;
    }

    public void setSoftVer(String softVer) {
        this.softVer = softVer;
    }

    public String getHardVer() {
        return hardVer;
    }

    public void setHardVer(String hardVer) {
        this.hardVer = hardVer;
    }

    public int getPanelKeyNum() {
        return panelKeyNum;
    }

    public void setPanelKeyNum(int panelKeyNum) {
        this.panelKeyNum = panelKeyNum;
    }
}
