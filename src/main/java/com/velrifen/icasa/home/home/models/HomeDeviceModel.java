/*
 * An immutable home-page device tile holding a name, a type and a room name, plus two flags set
 * only through the constructor. The class comment reads selected as the online state, and myDevice
 * is carried separately.
 */
package com.velrifen.icasa.home.home.models;

/**
 * 首页设备格子：名称、类型、所在房间，selected 表示在线
 */
public class HomeDeviceModel {
    private String name;
    private String type;
    private String roomName;
    private boolean selected;
    private boolean myDevice;

    public HomeDeviceModel(String name, String type, String roomName, boolean selected, boolean myDevice) {
        this.name = name;
        this.type = type;
        this.roomName = roomName;
        this.selected = selected;
        this.myDevice = myDevice;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getRoomName() {
        return roomName;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isMyDevice() {
        return myDevice;
    }
}
