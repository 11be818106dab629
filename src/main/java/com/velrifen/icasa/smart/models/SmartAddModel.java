/*
 * Immutable entry of the add condition or action device list, built only through from(). It holds
 * three display strings: the device type, the device name and the room name.
 */
package com.velrifen.icasa.smart.models;

/**
 * 添加条件/动作列表中的一个设备（类型、名称、房间）
 */
public class SmartAddModel {
    private String deviceType;
    private String deviceName;
    private String roomName;

    public static SmartAddModel from(String deviceType, String deviceName, String roomName) {
        SmartAddModel model = new SmartAddModel();
        model.deviceType = deviceType;
        model.deviceName = deviceName;
        model.roomName = roomName;
        return model;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getRoomName() {
        return roomName;
    }
}
