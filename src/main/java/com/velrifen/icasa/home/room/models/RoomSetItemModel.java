/*
 * One device row in the room-settings list, holding the device's identity (deviceId, hostId,
 * address), its type and title, the room it is in, a state string and a checked flag. checked
 * marks whether the device belongs to the room being edited. After construction, only checked and
 * state change, through their setters, so the list can update rows in place.
 */
package com.velrifen.icasa.home.room.models;

/**
 * 房间设置中的一个设备：勾选表示放入该房间
 */
public class RoomSetItemModel {
    private String type;
    private String title;
    private String roomName;
    private String deviceId;
    private String state;
    private String address;
    private String hostId;
    private String roomId;
    private boolean checked;
    private String deviceState;

    public RoomSetItemModel(String type, String title, String roomName, String deviceId, String state, String address, String hostId, String roomId, boolean checked) {
        this.type = type;
        this.title = title;
        this.roomName = roomName;
        this.deviceId = deviceId;
        this.state = state;
        this.address = address;
        this.hostId = hostId;
        this.roomId = roomId;
        this.checked = checked;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public String getHostId() {
        return hostId;
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only this object changes, so moving the device into or out of a room happens only when the
     * list is later read and saved.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDeviceState() {
        return deviceState;
    }
}
